/*
 * Stand-in for the platform's PDF renderer (android.graphics.pdf.PdfRenderer), a native renderer that Robolectric's
 * device lacks (it fails taking the file descriptor). These Robolectric shadows (set up in
 * src/test/resources/robolectric.properties) read the document's pages and their sizes (each /Type /Page and its
 * MediaBox, in points) and "render" a page as a white sheet of that size: the app's check image screen opens the
 * PDF, pages through it and shows the bitmap, but no PDF content is drawn.
 */
package stubs.pdf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;

import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@Implements(PdfRenderer.class)
public class PdfRendererShadow {
    private static final Pattern PAGE = Pattern.compile("/Type\\s*/Page[^s](?:[^>]*?/MediaBox\\s*\\[\\s*([-\\d.]+)\\s+([-\\d.]+)\\s+([-\\d.]+)\\s+([-\\d.]+))?");
    private final List<int[]> pages = new ArrayList<>();
    private boolean open;

    @Implementation
    protected void __constructor__(ParcelFileDescriptor input) throws IOException {
        String text;
        try (FileInputStream in = new FileInputStream(input.getFileDescriptor())) {
            text = new String(in.readAllBytes(), StandardCharsets.ISO_8859_1);
        }
        if (!text.startsWith("%PDF")) throw new IOException("not a PDF document");
        Matcher m = PAGE.matcher(text);
        while (m.find()) {
            int w = m.group(1) == null ? 612 : Math.round(Float.parseFloat(m.group(3)) - Float.parseFloat(m.group(1)));
            int h = m.group(1) == null ? 792 : Math.round(Float.parseFloat(m.group(4)) - Float.parseFloat(m.group(2)));
            pages.add(new int[]{w, h});
        }
        open = true;
    }

    @Implementation
    protected int getPageCount() {
        return pages.size();
    }

    @Implementation
    protected PdfRenderer.Page openPage(int index) {
        if (!open || index < 0 || index >= pages.size()) throw new IllegalArgumentException("Invalid page index");
        PdfRenderer.Page page = Shadow.newInstanceOf(PdfRenderer.Page.class);
        PageShadow shadow = Shadow.extract(page);
        shadow.index = index;
        shadow.size = pages.get(index);
        return page;
    }

    @Implementation
    protected void close() {
        open = false;
    }

    @Implements(PdfRenderer.Page.class)
    public static class PageShadow {
        int index;
        int[] size;

        @Implementation
        protected int getIndex() {
            return index;
        }

        @Implementation
        protected int getWidth() {
            return size[0];
        }

        @Implementation
        protected int getHeight() {
            return size[1];
        }

        @Implementation
        protected void render(Bitmap destination, Rect destClip, Matrix transform, int renderMode) {
            destination.eraseColor(Color.WHITE);
        }

        @Implementation
        protected void close() {
        }
    }
}
