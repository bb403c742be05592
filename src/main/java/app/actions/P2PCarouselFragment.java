package app.actions;

import androidx.databinding.DataBindingUtil;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welriren.mobilebanking.controllers.fragments.NewBaseFragment;
import com.welriren.mobilebanking.views.BaseView;
import com.welriren.mobilebanking.views.FeatureContent;
import com.mtb.mbanking.sc.retail.prod.R;

import androidx.core.view.ViewCompat;

import app.binding.payments.IntroBaseBinding;

// Fragment representing a single carousel page in the P2P intro carousel
public class P2PCarouselFragment extends NewBaseFragment {

    // Binding for view elements
    public IntroBaseBinding binding;

    // Inflate the fragment's view
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated here and its root is returned.
        binding = (IntroBaseBinding) DataBindingUtil.inflate(inflater, R.layout.p2p_carousel_screen, container, false);
        return binding.getRoot();
    }

    // Set up view content after inflation
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Retrieve the FeatureContent object passed as argument
        if (getArguments() != null && getArguments().containsKey("item")) {
            // The "item" argument must hold a FeatureContent, or the cast throws.
            FeatureContent item = (FeatureContent) getArguments().getSerializable("item");

            if (item != null) {
                // Set the image, title, and description from the feature content
                binding.imageView.setImageResource(item.getImageResId());
                binding.welcomeText.setText(item.getSubText1());

                // Extra view setup for the welcome text
                ViewCompat.setAccessibilityHeading(binding.welcomeText, true);

                binding.subText.setText(item.getSubText2());
            }
        }
    }

    // No custom BaseView used in this fragment
    @Override
    public final BaseView getBaseView() {
        return null;
    }
}
