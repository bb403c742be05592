/*
 * Drives the contact-email step of a flow hosted in a BSAActivity. The constructor inflates the
 * layout, binds the views, attaches a watcher to both email fields and refills them from the
 * fragment's "email" argument. The watcher shows the confirm field and hides the matching error as
 * soon as either field holds text. Tapping Next validates both fields and, on failure, shows
 * per-field messages and a summary popup. On success it stores the email in the arguments bundle
 * and hands it to the fragment's switcher; Cancel asks for confirmation before navigating back.
 */
package com.welriren.mobilebanking.views.bsa;

import android.app.AlertDialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welriren.mobilebanking.controllers.ISwitchFragment;
import com.welriren.mobilebanking.controllers.activities.bsa.BSAActivity;
import com.welriren.mobilebanking.controllers.adapter.Payments.PaymentTextUtils;
import com.welriren.mobilebanking.controllers.fragments.bsa.CustomerContactFragment;
import com.welriren.mobilebanking.views.BaseView;
import com.welriren.mobilebanking.views.CustomEditText;
import com.welriren.mobilebanking.views.IPageLevelError;
import com.welriren.mobilebanking.views.IView;
import com.mtb.mbanking.sc.retail.prod.R;

import app.logging.Logger;

import app.ui.UiUtils;

import unnamed.ErrorLogger;

public class CustomerContactFragmentView extends BaseView implements IView, IPageLevelError {

    static {
        // Runs once, when the class is first loaded, before any instance exists.
        Logger.initLogger("CustomerContactFragmentView");
    }

    @BindView(R.id.regulatory_msg)
    AppCompatTextView tvRegulatoryMsg;
    @BindView(R.id.edt_customer_email)
    CustomEditText editCustomerEmail;
    @BindView(R.id.edt_confirm_email)
    CustomEditText editConfirmEmail;
    @BindView(R.id.tv_email_error)
    AppCompatTextView tvEmailError;
    @BindView(R.id.tv_confirm_email_error)
    AppCompatTextView tvConfirmEmailError;
    @BindView(R.id.tv_customer_mobile)
    AppCompatTextView tvCustomerMobile;
    @BindView(R.id.tv_customer_mobile_2)
    public AppCompatTextView tvCustomerMobile2;

    /**
     * Root of the inflated layout; most string and resource lookups in this class go through its
     * context.
     */
    public final View rootView;
    public final CustomerContactFragment fragment;
    /**
     * Null until the fragment supplies arguments or Next succeeds; after a successful Next it
     * holds the "email" key that the constructor reads back.
     */
    public Bundle arguments;
    /**
     * Trimmed contents of the first email field as of the last Next tap.
     */
    public String email;
    /**
     * Counts failed checks, not visible messages, and is reset at the start of each Next tap.
     */
    public int errorCount = 0;

    public CustomerContactFragmentView(LayoutInflater inflater, ViewGroup parent, CustomerContactFragment customerContactFragment) {
        rootView = inflater.inflate(R.layout.fragment_customer_contact, parent, false);
        // Only the root itself is excluded from accessibility; the fields and error texts inside
        // it stay reachable.
        rootView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
        // Must run before any bound field is touched below, because until then those fields are
        // still null.
        unbinder = ButterKnife.bind(this, rootView);
        fragment = customerContactFragment;

        UiUtils.setLinkedText(tvRegulatoryMsg, ErrorLogger.getString(rootView, R.string.regulatory_msg_2), rootView.getContext());

        // The watchers are attached before the saved email is restored, so the setText calls below
        // fire them and reveal the confirm field.
        editCustomerEmail.addTextChangedListener(new CustomTextWatcher(editCustomerEmail));
        editConfirmEmail.addTextChangedListener(new CustomTextWatcher(editConfirmEmail));


        if (customerContactFragment.getArguments() != null) {
            arguments = customerContactFragment.getArguments();
            String savedEmail = arguments.getString("email");
            // A missing or empty saved value leaves both fields as the layout defines them.
            if (!TextUtils.isEmpty(savedEmail)) {
                editCustomerEmail.setText(savedEmail);
                editConfirmEmail.setText(savedEmail);
            }
        }
    }

    @OnClick(R.id.btn_cancel)
    public void handleButtonClick() {
        // The dialog cannot be dismissed by tapping outside it, so the user must pick one of the
        // two buttons. "Yes" casts the host activity to BSAActivity, which throws
        // ClassCastException under any other activity.
        new AlertDialog.Builder(fragment.getActivity())
                .setTitle(rootView.getContext().getResources().getString(R.string.cancel_button_header_msg))
                .setMessage(rootView.getContext().getResources().getString(R.string.cancel_button_popup_msg))
                .setCancelable(false)
                .setPositiveButton("Yes, cancel", (dialog, which) -> ((BSAActivity) fragment.getActivity()).navigateBack(true))
                .setNegativeButton("No, don't cancel", (dialog, which) -> dialog.dismiss())
                .create()
                .show();
    }

    @OnClick(R.id.btn_next)
    public void handleNextButtonClick() {
        boolean isValid = true;
        UiUtils.closePopup2();
        // Reset here because the field keeps its value from the previous tap.
        errorCount = 0;
        email = editCustomerEmail.getText().toString().trim();
        String confirmEmail = editConfirmEmail.getText().toString().trim();

        if (!email.equalsIgnoreCase(confirmEmail) && editConfirmEmail.getVisibility() == View.VISIBLE) {
            isValid = false;
            tvEmailError.setVisibility(View.VISIBLE);
            PaymentTextUtils.setTextFromResource(rootView, R.string.mismatch_email_error, tvEmailError);
            tvEmailError.setContentDescription(rootView.getContext().getString(R.string.mismatch_email_error));
            errorCount++;
            tvConfirmEmailError.setVisibility(View.VISIBLE);
            PaymentTextUtils.setTextFromResource(rootView, R.string.mismatch_email_error, tvConfirmEmailError);
            tvConfirmEmailError.setContentDescription(rootView.getContext().getString(R.string.mismatch_email_error));
            errorCount++;
        }
        // Later checks write into the same error views, so the last message set wins. For "abc"
        // against "abd", tvEmailError ends up showing the invalid-format text while errorCount
        // reaches 4 (2 for the mismatch, 1 for each bad format).
        if (!TextUtils.isEmpty(email) && !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            isValid = false;
            tvEmailError.setVisibility(View.VISIBLE);
            PaymentTextUtils.setTextFromResource(rootView, R.string.invalid_email_error, tvEmailError);
            tvEmailError.setContentDescription(rootView.getContext().getString(R.string.invalid_email_error));
            errorCount++;
        }
        // The format and empty checks on the confirm field apply only while it is visible, so a
        // hidden confirm field never blocks Next.
        if (!TextUtils.isEmpty(confirmEmail) && !Patterns.EMAIL_ADDRESS.matcher(confirmEmail).matches()) {
            if (editConfirmEmail.getVisibility() == View.VISIBLE) {
                isValid = false;
                tvConfirmEmailError.setVisibility(View.VISIBLE);
                PaymentTextUtils.setTextFromResource(rootView, R.string.invalid_email_error, tvConfirmEmailError);
                tvConfirmEmailError.setContentDescription(rootView.getContext().getString(R.string.invalid_email_error));
                errorCount++;
            }
        }

        // Empty input skips the format check above and gets the email_error text here instead.
        if (TextUtils.isEmpty(email)) {
            isValid = false;
            tvEmailError.setVisibility(View.VISIBLE);
            PaymentTextUtils.setTextFromResource(rootView, R.string.email_error, tvEmailError);
            tvEmailError.setContentDescription(rootView.getContext().getString(R.string.email_error));
            errorCount++;
        }

        if (TextUtils.isEmpty(confirmEmail)) {
            if (editConfirmEmail.getVisibility() == View.VISIBLE) {
                isValid = false;
                tvConfirmEmailError.setVisibility(View.VISIBLE);
                PaymentTextUtils.setTextFromResource(rootView, R.string.email_error, tvConfirmEmailError);
                tvConfirmEmailError.setContentDescription(rootView.getContext().getString(R.string.email_error));
                errorCount++;
            }
        }

        if (isValid) {
            // Null when the fragment started without arguments.
            if (arguments == null) {
                arguments = new Bundle();
            }
            // This is the same key the constructor reads, so building this view again with these
            // arguments refills both fields.
            arguments.putString("email", email);
            ISwitchFragment fragmentSwitcher = fragment.fragmentSwitcher;
            // If there is no switcher, a valid tap does nothing visible.
            if (fragmentSwitcher != null)
                fragmentSwitcher.switchFragment(3, arguments);
        } else {
            // The wording picks plural or singular. errorCount is at least 1 in this branch,
            // because every path that clears isValid also increments it.
            if (errorCount > 1) {
                errorCount = 2;
                String errMsg = "There are " + errorCount + " errors that need to be fixed before you can proceed to the next step.";
                showError(errMsg, true, false);
            } else if (errorCount == 1) {
                String errMsg = "There is " + errorCount + " error that needs to be fixed before you can proceed to the next step.";
                showError(errMsg, true, false);
            }
        }
    }

    /**
     * Shows the error popup anchored to the host BSAActivity's toolbar, with the link_first_error
     * text; the cast requires the host to be a BSAActivity.
     */
    public final void showError(String msg, boolean isScroll, boolean isBackPress) {
        UiUtils.showErrorPopup(fragment.getActivity(), ((BSAActivity) fragment.getActivity()).bsaView.toolbar, msg,
                fragment.getActivity().getResources().getString(R.string.link_first_error), true, false);
    }

    /**
     * An inner class, so it can reach the outer view's fields; there is one instance per email
     * field, and the two are told apart by reference.
     */
    public class CustomTextWatcher implements TextWatcher {

        public final AppCompatEditText editText;

        public CustomTextWatcher(AppCompatEditText editText) {
            this.editText = editText;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Deleting text back to empty triggers nothing here, so the confirm field stays
            // visible and no error returns until the next Next tap.
            if (s.length() > 0) {
                // Comparing references against the bound field decides which error to hide; both
                // branches show the confirm field.
                if (editText == editCustomerEmail) {
                    editConfirmEmail.setVisibility(View.VISIBLE);
                    tvEmailError.setVisibility(View.GONE);
                } else {
                    editConfirmEmail.setVisibility(View.VISIBLE);
                    tvConfirmEmailError.setVisibility(View.GONE);
                }
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }
}
