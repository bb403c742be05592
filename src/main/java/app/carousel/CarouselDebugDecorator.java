/*
 * Draws debug keyline markers on a carousel RecyclerView: for each keyline it draws a vertical
 * line at x 0 from a layout-manager value down to the bottom edge minus padding, in a colour
 * blended from magenta and blue.
 */
package app.carousel;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.carousel.CarouselLayoutManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.wrapper.ItemDecorationBase;
import app.wrapper.LayoutManagerBase;

import res.ExecuteTask;

public final class CarouselDebugDecorator extends ItemDecorationBase {
   public final List keylines = Collections.unmodifiableList(new ArrayList());
   public final Paint paint = new Paint();

   public CarouselDebugDecorator() {
      this.paint.setStrokeWidth(5.0F);
      this.paint.setColor(Color.MAGENTA);
   }

   @Override
   public final void drawKeylines(Canvas canvas, RecyclerView recyclerView) {
      // The width from the dimension resource replaces the 5-pixel width set in the constructor on
      // every draw.
      this.paint.setStrokeWidth(recyclerView.getResources().getDimension(ExecuteTask.m3_carousel_debug_keyline_width));

      for(KeylineEntry keyline : (List<KeylineEntry>)this.keylines) {
         // blends magenta towards blue with a ratio of 0
         float inverseRatio = 1.0F - 0.0F;
         // With ratio 0 each channel is 0 times blue plus 1 times magenta, so the paint is plain
         // magenta: alpha 255, red 255, green 0, blue 255.
         float alpha = Color.alpha(Color.BLUE) * 0.0F + Color.alpha(Color.MAGENTA) * inverseRatio;
         float red = Color.red(Color.BLUE) * 0.0F + Color.red(Color.MAGENTA) * inverseRatio;
         float green = Color.green(Color.BLUE) * 0.0F + Color.green(Color.MAGENTA) * inverseRatio;
         float blue = Color.blue(Color.BLUE) * 0.0F + Color.blue(Color.MAGENTA) * inverseRatio;
         this.paint.setColor(Color.argb((int)alpha, (int)red, (int)green, (int)blue));
         float top = (float)((CarouselLayoutManager)recyclerView.getLayoutManager()).J();
         // Both casts require the RecyclerView to use a CarouselLayoutManager.
         LayoutManagerBase layoutManager = (CarouselLayoutManager)recyclerView.getLayoutManager();
         canvas.drawLine(0.0F, top, 0.0F, (float)(layoutManager.height - layoutManager.getPaddingBottom()), this.paint);
      }

   }
}
