package binding;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * The click listener of the hand-written *_ViewBinding classes: ButterKnife's runtime listener, which drops a
 * second click in the same frame and calls doClick(View). Some bindings name their handler onDebouncedClick.
 */
public abstract class DebouncedClickListener extends DebouncingOnClickListener {
    @Override
    public void doClick(View view) {
        onDebouncedClick(view);
    }

    public void onDebouncedClick(View view) {
    }
}
