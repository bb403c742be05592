package transition;

import android.graphics.Rect;
import android.util.Property;
import android.view.View;

/**
 * The transitions' view properties, written from transition.ViewUtils: kind 5 a view's transition alpha, kind 6 its
 * clip bounds.
 */
public final class ViewProperty extends Property<View, Object> {
    public final int kind;

    public ViewProperty(Class type, String name, int kind) {
        super(type, name);
        this.kind = kind;
    }

    @Override
    public Object get(View view) {
        return kind == 5 ? (Object) ViewUtils.IMPL.getTransitionAlpha(view) : view.getClipBounds();
    }

    @Override
    public void set(View view, Object value) {
        if (kind == 5) {
            ViewUtils.IMPL.setTransitionAlpha(view, (Float) value);
        } else {
            view.setClipBounds((Rect) value);
        }
    }
}
