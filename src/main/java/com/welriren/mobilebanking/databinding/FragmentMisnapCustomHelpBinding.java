package com.welriren.mobilebanking.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.mtb.mbanking.sc.retail.prod.R;

/** View binding of layout fragment_misnap_custom_help. */
public final class FragmentMisnapCustomHelpBinding {
    public final View root;
    public final ImageView helpImage;
    public final Button cancelButton;
    public final Button continueButton;

    private FragmentMisnapCustomHelpBinding(View root, ImageView helpImage, Button cancelButton, Button continueButton) {
        this.root = root;
        this.helpImage = helpImage;
        this.cancelButton = cancelButton;
        this.continueButton = continueButton;
    }

    public View getRoot() {
        return root;
    }

    public static FragmentMisnapCustomHelpBinding bind(View root) {
        return new FragmentMisnapCustomHelpBinding(root, root.findViewById(R.id.helpImage),
                root.findViewById(R.id.cancelButton), root.findViewById(R.id.continueButton));
    }
}
