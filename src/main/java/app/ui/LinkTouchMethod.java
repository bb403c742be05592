/*
 * Link movement method that consumes touch down and up events landing at or after the end of the
 * text and passes all other events to LinkMovementMethod.
 */
package app.ui;

import android.text.Layout;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.view.MotionEvent;
import android.widget.TextView;

public final class LinkTouchMethod extends LinkMovementMethod {
    public static LinkTouchMethod instance;

    @Override
    public final boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        // Action 0 is ACTION_DOWN and 1 is ACTION_UP. Padding and scroll shift the touch point
        // into layout coordinates before the line and character offset are looked up.
        int action = event.getAction();
        Layout layout;
        // Touches that land past the end of the text are consumed so they don't reach a link
        if(((action == 1) || (action == 0)) && ((layout = widget.getLayout()).getOffsetForHorizontal(layout.getLineForVertical(((int) event.getY()) - widget.getTotalPaddingTop() + widget.getScrollY()), ((int) event.getX()) - widget.getTotalPaddingLeft() + widget.getScrollX()) >= widget.getText().length()))
            return true;
        return(super.onTouchEvent(widget, buffer, event));
    }
}
