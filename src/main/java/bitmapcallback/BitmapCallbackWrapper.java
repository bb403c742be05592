/*
 * Adapts a Function1 so it receives its argument cast to Bitmap and always returns
 * UnitValue.INSTANCE. Both kind branches do the same thing, and a non-Bitmap argument throws
 * ClassCastException.
 */
package bitmapcallback;

import android.graphics.Bitmap;

import kotlin.jvm.functions.Function1;

import kotlin.support.UnitValue;

public final class BitmapCallbackWrapper implements Function1 {

  public final int kind;

  public final Function1 callback;

  public BitmapCallbackWrapper(int i, Function1 function1) {
    this.kind = i;
    this.callback = function1;
  }

  @Override
  public final Object invoke(Object obj) {
    int i = this.kind;
    Bitmap bitmap = (Bitmap) obj;
    switch (i) {
      case 0:
        callback.invoke(bitmap);
        return UnitValue.INSTANCE;
      default:
        callback.invoke(bitmap);
        return UnitValue.INSTANCE;
    }
  }
}
