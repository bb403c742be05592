package com.welriren.mobilebanking.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.mtb.mbanking.sc.retail.prod.R;

/** View binding of layout fragment_misnap_custom_failover. */
public final class FragmentMisnapCustomFailoverBinding {
    public final View root;
    public final ImageView failoverImage;
    public final Button retryButton;
    public final Button cancelButton;
    public final Button retryManualButton;

    private FragmentMisnapCustomFailoverBinding(View root, ImageView failoverImage, Button retryButton,
            Button cancelButton, Button retryManualButton) {
        this.root = root;
        this.failoverImage = failoverImage;
        this.retryButton = retryButton;
        this.cancelButton = cancelButton;
        this.retryManualButton = retryManualButton;
    }

    public View getRoot() {
        return root;
    }

    public static FragmentMisnapCustomFailoverBinding bind(View root) {
        return new FragmentMisnapCustomFailoverBinding(root, root.findViewById(R.id.failoverImage),
                root.findViewById(R.id.retryButton), root.findViewById(R.id.cancelButton),
                root.findViewById(R.id.retryManualButton));
    }
}
