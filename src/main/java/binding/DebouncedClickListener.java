package binding;

import butterknife.internal.DebouncingOnClickListener;

/**
 * The click listener of the hand-written *_ViewBinding classes: ButterKnife's runtime listener, which drops a
 * second click in the same frame and calls doClick(View).
 */
public abstract class DebouncedClickListener extends DebouncingOnClickListener {
}
