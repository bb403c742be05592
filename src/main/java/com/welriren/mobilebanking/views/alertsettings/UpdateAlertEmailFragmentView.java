/*
 * Lets the user type a new alert email address twice and submit it. The constructor shows the
 * current address from the "value" argument and hides each field's error once that field has text.
 * It also walks the view tree so that touches outside the text fields hide the soft keyboard.
 * saveAction checks both entries in a fixed order and focuses the field with the problem. Only
 * when both are valid and equal ignoring case does it post an AlertSettingsRequest with code 2006
 * and the new address. Each UpdateProfileActivity cast assumes the layout was inflated with that
 * activity as its context.
 */
package com.welriren.mobilebanking.views.alertsettings;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welriren.mobilebanking.controllers.activities.alertsettings.UpdateProfileActivity;
import com.welriren.mobilebanking.controllers.fragments.alertsettings.UpdateAlertEmailFragment;
import com.welriren.mobilebanking.model.alertsettings.AlertDeliverySettingsModel;
import com.welriren.mobilebanking.views.BaseView;
import com.welriren.mobilebanking.views.CustomEditText;
import com.welriren.mobilebanking.views.IView;
import com.mtb.mbanking.sc.retail.prod.R;

import app.events3.AlertSettingsRequest;
import app.ui.UiUtils;

import org.greenrobot.eventbus.EventBus;

public class UpdateAlertEmailFragmentView extends BaseView implements IView {
    public final View rootView;
    @BindView(R.id.tv_current_email)
    AppCompatTextView currentEmail;
    @BindView(R.id.edt_new_email)
    CustomEditText newEmailEditText;
    @BindView(R.id.edt_re_enter_email)
    CustomEditText reEnterEmailEditText;
    @BindView(R.id.tv_new_email_error)
    AppCompatTextView newEmailError;
    @BindView(R.id.tv_re_enter_email_error)
    AppCompatTextView reEnterEmailError;

    public UpdateAlertEmailFragmentView(LayoutInflater layoutInflater, ViewGroup container, UpdateAlertEmailFragment profileFragment) {
        this.rootView = layoutInflater.inflate(R.layout.update_email_fragment_view, container, false);
        this.unbinder = ButterKnife.bind(this, rootView);

        Bundle arguments = profileFragment.getArguments();
        if (arguments != null) {
            if (arguments.containsKey("value")) {
                // A missing or null model leaves the current-email text at its layout default.
                AlertDeliverySettingsModel model = (AlertDeliverySettingsModel) arguments.get(
                        "value");

                if (model != null) {
                    currentEmail.setText(model.getValue());
                }
            }
        }

        newEmailEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
                // nothing
            }

            @Override
            public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
                // nothing
            }

            @Override
            public void afterTextChanged(final Editable s) {
                // The error hides only when text is present; clearing the field does not show it
                // again, since that happens only on save.
                if (s.length() > 0) {
                    newEmailError.setVisibility(View.GONE);
                }
            }
        });

        reEnterEmailEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
                // nothing
            }

            @Override
            public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
                // nothing
            }

            @Override
            public void afterTextChanged(final Editable s) {
                if (s.length() > 0) {
                    reEnterEmailError.setVisibility(View.GONE);
                }
            }
        });

        // Set up touch listener for non-text box views to hide keyboard.
        setupTouchListeners(rootView);
    }

    @OnClick(R.id.btn_back)
    public void cancelAction() {
        ((UpdateProfileActivity) rootView.getContext()).setResult(Activity.RESULT_CANCELED);
        ((UpdateProfileActivity) rootView.getContext()).finish();
    }

    public final void setupTouchListeners(View view) {

        // Every view except a CustomEditText, containers included, gets the listener. Returning
        // false leaves the touch unconsumed, so the view's own handling still runs.
        if (!(view instanceof CustomEditText)) {
            view.setOnTouchListener(new View.OnTouchListener() {
                public boolean onTouch(View v, MotionEvent event) {
                    UiUtils.hideSoftKeyboard2((UpdateProfileActivity) rootView.getContext());
                    return false;
                }
            });
        }
        // The recursion covers the tree as it is at construction time; views added later get no
        // listener.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View innerView = ((ViewGroup) view).getChildAt(i);
                setupTouchListeners(innerView);
            }
        }
    }

    @OnClick(R.id.btn_save)
    public void saveAction() {
        // Both entries are trimmed, so surrounding spaces never affect the emptiness, format or
        // match checks.
        final String newEmail = newEmailEditText.getText().toString().trim();
        final String reEmail = reEnterEmailEditText.getText().toString().trim();
        final Resources resources = rootView.getResources();

        if ((TextUtils.isEmpty(newEmail) && TextUtils.isEmpty(reEmail))
                || (TextUtils.isEmpty(newEmail) && !TextUtils.isEmpty(reEmail))
                || (TextUtils.isEmpty(newEmail) && !UiUtils.isValidEmail(reEmail))) {

            newEmailError.setText(resources.getString(R.string.alerts_email_empty));
            newEmailError.setVisibility(View.VISIBLE);
            newEmailEditText.requestFocus();
            newEmailEditText.setSelection(newEmailEditText.getText().length());
            reEnterEmailError.setVisibility(View.GONE);
            UiUtils.showSoftKeyboard((UpdateProfileActivity) rootView.getContext());

        } else if ((!TextUtils.isEmpty(newEmail) && UiUtils.isValidEmail(newEmail))
                && TextUtils.isEmpty(reEmail)) {

            // Reached when the new address is valid but the re-entry is empty.
            reEnterEmailError.setText(resources.getString(R.string.alerts_email_empty));
            reEnterEmailError.setVisibility(View.VISIBLE);
            reEnterEmailEditText.requestFocus();
            reEnterEmailEditText.setSelection(reEnterEmailEditText.getText().length());
            UiUtils.showSoftKeyboard((UpdateProfileActivity) rootView.getContext());

        } else if ((!UiUtils.isValidEmail(newEmail) && !UiUtils.isValidEmail(reEmail))
                || (!UiUtils.isValidEmail(newEmail) && UiUtils.isValidEmail(reEmail))
                || (!UiUtils.isValidEmail(newEmail) && TextUtils.isEmpty(reEmail))) {

            // Reached when the new address is non-empty but fails isValidEmail, whatever the
            // re-entry holds, e.g. "abc". The message goes through Html.fromHtml, so markup in the
            // string resource is rendered.
            newEmailError.setText(Html.fromHtml(resources.getString(R.string.alerts_email_incorrect_format)));
            newEmailError.setVisibility(View.VISIBLE);
            newEmailEditText.requestFocus();
            newEmailEditText.setSelection(newEmailEditText.getText().length());
            reEnterEmailError.setVisibility(View.GONE);
            UiUtils.showSoftKeyboard((UpdateProfileActivity) rootView.getContext());

        } else if (UiUtils.isValidEmail(newEmail) && !UiUtils.isValidEmail(reEmail)) {

            // Reached when the new address is valid and the re-entry is non-empty but invalid.
            reEnterEmailError.setText(Html.fromHtml(resources.getString(R.string.alerts_email_incorrect_format)));
            reEnterEmailError.setVisibility(View.VISIBLE);
            reEnterEmailEditText.requestFocus();
            reEnterEmailEditText.setSelection(reEnterEmailEditText.getText().length());
            UiUtils.showSoftKeyboard((UpdateProfileActivity) rootView.getContext());

        } else if (!newEmail.equalsIgnoreCase(reEmail)) {

            reEnterEmailError.setText(resources.getString(R.string.alerts_email_mismatch));
            reEnterEmailError.setVisibility(View.VISIBLE);
            reEnterEmailEditText.requestFocus();
            reEnterEmailEditText.setSelection(reEnterEmailEditText.getText().length());
            UiUtils.showSoftKeyboard((UpdateProfileActivity) rootView.getContext());

        } else {

            newEmailError.setVisibility(View.GONE);
            reEnterEmailError.setVisibility(View.GONE);

            // The address is read again from the new-email field and trimmed, so it is sent as
            // typed, letter case included, and not taken from the re-entry.
            final AlertSettingsRequest request = new AlertSettingsRequest(new AlertSettingsRequest(
                    2006, newEmailEditText.getText().toString().trim()));
            EventBus.getDefault().post(request);
        }
    }
}
