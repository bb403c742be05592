package app.binding;

import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import binding.LayoutBinding;

/**
 * The failover layout's views that FailoverBindingFunction binds, in its argument order.
 */
public final class FailoverBinding implements LayoutBinding {

    public final MaterialButton autoButton;
    public final FrameLayout failoverHeader;
    public final MaterialTextView failoverMessageRetry;
    public final LinearLayout failuresListContainer;
    public final MaterialButton manualButton;

    public FailoverBinding(MaterialButton autoButton, FrameLayout failoverHeader, MaterialTextView failoverMessageRetry,
                           LinearLayout failuresListContainer, MaterialButton manualButton) {
        this.autoButton = autoButton;
        this.failoverHeader = failoverHeader;
        this.failoverMessageRetry = failoverMessageRetry;
        this.failuresListContainer = failuresListContainer;
        this.manualButton = manualButton;
    }
}
