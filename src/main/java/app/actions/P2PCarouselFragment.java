package app.actions;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welriren.mobilebanking.controllers.fragments.NewBaseFragment;
import com.welriren.mobilebanking.views.BaseView;
import com.welriren.mobilebanking.views.FeatureContent;
import com.mtb.mbanking.sc.retail.prod.R;

import e2.x0_2;

import app.binding.payments.IntroBaseBinding;
import o2.c_2;

// Fragment representing a single carousel page in the P2P intro carousel
public class P2PCarouselFragment extends NewBaseFragment {

    // Binding for view elements
    public IntroBaseBinding binding;

    // Inflate the fragment's view
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated here and its root is returned.
        binding = (IntroBaseBinding) c_2.a(R.layout.p2p_carousel_screen, inflater, container);
        return binding.d;
    }

    // Set up view content after inflation
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Retrieve the FeatureContent object passed as argument
        if (g_2 != null && g_2.containsKey("item")) {
            // The "item" argument must hold a FeatureContent, or the cast throws.
            FeatureContent item = (FeatureContent) g_2.getSerializable("item");

            if (item != null) {
                // Set the image, title, and description from the feature content
                binding.imageView.setImageResource(item.getImageResId());
                binding.welcomeText.setText(item.getTitle());

                // Extra view setup for the welcome text
                x0_2.o(binding.welcomeText, true);

                binding.subText.setText(item.getSubtitle());
            }
        }
    }

    // No custom BaseView used in this fragment
    @Override
    public final BaseView getBaseView() {
        return null;
    }
}
