/*
 * Stand-in for the bank's REST back end: the pictures of demo checks it keeps (a plain drawing of a check: border,
 * lines, and a dark band whose length stands for the amount), as base64 PNG like the captured images the app uploads.
 */
package stubs.bank;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.Base64;

final class Images {
    private Images() {
    }

    static String check(int amountMark) {
        BufferedImage image = new BufferedImage(480, 200, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(0xE8F1EC));
        g.fillRect(0, 0, 480, 200);
        g.setColor(new Color(0x1B4D3E));
        g.drawRect(8, 8, 463, 183);
        g.drawLine(24, 60, 300, 60);
        g.drawLine(24, 150, 456, 150);
        g.fillRect(340, 44, Math.max(10, Math.min(116, amountMark)), 18);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return Base64.getEncoder().encodeToString(out.toByteArray());
    }
}
