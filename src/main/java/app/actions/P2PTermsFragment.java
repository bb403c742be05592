package app.actions;

import androidx.databinding.DataBindingUtil;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import android.view.View;
import android.view.ViewGroup;

import com.welriren.mobilebanking.controllers.fragments.NewBaseFragment;
import com.welriren.mobilebanking.p2p.presentation.activity.P2PEnrollmentActivity;
import com.welriren.mobilebanking.views.BaseView;
import com.welriren.mobilebanking.controllers.adapter.Payments.PaymentTextUtils;
import com.mtb.mbanking.sc.retail.prod.R;

import java.util.Objects;

import formatting.CurrencyFormatter;
import app.prefs.AppSession;
import app.binding.payments.P2pDsaBaseBinding;
import app.ui.UiUtils;

// Fragment showing P2P terms and conditions or ineligibility info
public class P2PTermsFragment extends NewBaseFragment {

    // Binding for view elements
    public P2pDsaBaseBinding binding;

    // Inflate and setup the fragment view
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // Inflate layout binding
        binding = (P2pDsaBaseBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_p2p_dsa, container, false);

        // Determine which adobe page to report based on ineligibility flag
        if (getArguments() != null && getArguments().containsKey("Not_eligible")) {
            // Only the presence of "Not_eligible" is checked, not its value.
            adobePageName = "p2pEnrollNotEligible";
        } else {
            adobePageName = "p2pEnrollTnC";
        }

        return binding.getRoot();
    }

    // Updates toolbar state and announces the title
    @Override
    public final void onResume() {
        super.onResume();

        // String to hold toolbar title
        String toolbarTitle;

        // Get menu item to manage visibility in the toolbar
        MenuItem item = ((P2PEnrollmentActivity) requireActivity()).closeMenuItem;

        // Set title and toolbar state depending on eligibility
        if (getArguments() != null && getArguments().containsKey("Not_eligible")) {
            toolbarTitle = getResources().getString(R.string.send_money_with_zelle);
            toolbarTitle = String.valueOf(CurrencyFormatter.format(toolbarTitle));

            // Get and set title
            ActionBar bar = ((P2PEnrollmentActivity) requireActivity()).getSupportActionBar();
            // Throws if the host has no support action bar.
            Objects.requireNonNull(bar).setTitle(toolbarTitle);

            // Hide menu item if exists
            if (item != null) {
                item.setVisible(false);
            }
        } else {
            // Make menu item visible if exists
            if (item != null) {
                item.setVisible(true);
            }

            // Set default toolbar title
            toolbarTitle = getResources().getString(R.string.title_p2p_tnc);
            ((P2PEnrollmentActivity) requireActivity()).enrollmentView.step = 1;
            ((P2PEnrollmentActivity) requireActivity()).enrollmentView.titleView.setText(R.string.title_p2p_tnc);
        }

        // Announce the title for accessibility
        ((View) requireActivity().getWindow().getDecorView().findViewById(R.id.tb_p2p_enrollment).getParent())
                .announceForAccessibility(toolbarTitle);
    }

    // Called after view creation
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // If ineligible, configure UI for ineligible flow
        if (getArguments() != null && getArguments().containsKey("Not_eligible")) {
            // Hide confirm button layout
            binding.buttonLayout.setVisibility(View.GONE);

            // Show ineligibility back button and warning image
            binding.ineligibleBackButton.setVisibility(View.VISIBLE);
            binding.warningImage.setVisibility(View.VISIBLE);
            binding.backButton.setVisibility(View.GONE);

            // Change confirm button text to "Back"
            binding.confirmButton.setText(R.string.back);

            // Get eligibility message depending on user type
            String ineligibleMsg;
            // A USER_TYPE of "R" in any case gets the retail message; any other value gets the
            // business one.
            if (AppSession.getString("USER_TYPE").equalsIgnoreCase("R")) {
                ineligibleMsg = getString(R.string.p2p_eligiblity_error_msg_retail);
            } else {
                ineligibleMsg = getString(R.string.p2p_eligiblity_error_msg_business);
            }

            // Calculate positions for clickable links within the message
            int cAccStart = ineligibleMsg.length() + 1;
            // Built text is message, "\n", checking link, "\n\n", saving link. With lengths 20, 16
            // and 15, this span is 21 to 37, end exclusive.
            int cAccEnd = cAccStart + getString(R.string.p2p_checking_account_link).length();
            SpannableStringBuilder builder = new SpannableStringBuilder(
                PaymentTextUtils.newBuilderWithStrings(ineligibleMsg, "\n")
                    .append(getString(R.string.p2p_checking_account_link))
                    .append("\n\n")
                    .append(getString(R.string.p2p_saving_account_link))
                    .toString()
            );

            builder.setSpan(new LinkSpan(this, 0), cAccStart, cAccEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            int sAccStart = ineligibleMsg.length() + 1;
            // Skips the two newlines after the checking link; with the same lengths the saving
            // span runs 39 to 54, the full text length.
            int sAccMid = sAccStart + getString(R.string.p2p_checking_account_link).length() + 2;
            int sAccEnd = sAccMid + getString(R.string.p2p_saving_account_link).length();
            builder.setSpan(new LinkSpan(this, 1), sAccMid, sAccEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            binding.messageText.setText(builder);
            // The movement method is needed for the spans to receive clicks.
            binding.messageText.setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            // Show confirm button layout for normal terms
            binding.buttonLayout.setVisibility(View.VISIBLE);

            // Hide ineligibility UI elements
            binding.ineligibleBackButton.setVisibility(View.GONE);
            binding.warningImage.setVisibility(View.GONE);

            // Add clickable links for policies
            UiUtils.addClickableSpan(binding.messageText, "Digital Services Agreement", new PolicyLinkAction(this, 0));
            UiUtils.addClickableSpan(binding.messageText, getString(R.string.lbl_privacy_notice), new PolicyLinkAction(this, 1));
        }

        // Set button click listeners
        binding.backButton.setOnClickListener(new EnrollButtonListener(this, 0));
        binding.ineligibleBackButton.setOnClickListener(new EnrollButtonListener(this, 1));
        binding.confirmButton.setOnClickListener(new EnrollButtonListener(this, 2));
    }

    // No custom baseView is needed for this fragment
    @Override
    public final BaseView getBaseView() {
        return null;
    }
}
