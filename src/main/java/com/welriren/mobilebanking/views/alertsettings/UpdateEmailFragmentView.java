package com.welriren.mobilebanking.views.alertsettings;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.welriren.mobilebanking.controllers.fragments.alertsettings.UpdateEmailFragment;
import com.welriren.mobilebanking.model.alertsettings.AlertDeliverySettingsModel;
import com.welriren.mobilebanking.views.BaseView;
import com.welriren.mobilebanking.views.CustomEditText;
import com.welriren.mobilebanking.views.IView;
import com.mtb.mbanking.sc.retail.prod.R;

import org.greenrobot.eventbus.EventBus;

import app.events3.AlertSettingsRequest;
import app.ui.UiUtils;

/**
 * The new primary e-mail address, typed twice (layout update_email_fragment_view). Save checks that both are given,
 * well formed and the same, then posts the change (2006) behind the Zelle token look-up (2063) of AlertsBaseFragment;
 * Cancel closes the screen.
 */
public class UpdateEmailFragmentView extends BaseView implements IView {
    public final View rootView;
    public final UpdateEmailFragment fragment;
    public final CustomEditText newEmail, reEnterEmail;
    public final AppCompatTextView newEmailError, reEnterEmailError;

    public UpdateEmailFragmentView(LayoutInflater inflater, ViewGroup container, UpdateEmailFragment fragment) {
        this.fragment = fragment;
        rootView = inflater.inflate(R.layout.update_email_fragment_view, container, false);
        newEmail = rootView.findViewById(R.id.edt_new_email);
        reEnterEmail = rootView.findViewById(R.id.edt_re_enter_email);
        newEmailError = rootView.findViewById(R.id.tv_new_email_error);
        reEnterEmailError = rootView.findViewById(R.id.tv_re_enter_email_error);
        Bundle arguments = fragment.getArguments();
        if (arguments != null && arguments.get("value") instanceof AlertDeliverySettingsModel) {
            ((TextView) rootView.findViewById(R.id.tv_current_email)).setText(((AlertDeliverySettingsModel) arguments.get("value")).getValue());
        }
        rootView.findViewById(R.id.btn_save).setOnClickListener(v -> saveAction());
        rootView.findViewById(R.id.btn_back).setOnClickListener(v -> fragment.getActivity().finish());
    }

    public final void saveAction() {
        String email = newEmail.getText().toString().trim();
        String again = reEnterEmail.getText().toString().trim();
        newEmailError.setVisibility(View.GONE);
        reEnterEmailError.setVisibility(View.GONE);
        if (TextUtils.isEmpty(email)) {
            showError(newEmail, newEmailError, rootView.getResources().getString(R.string.alerts_email_empty));
        } else if (!UiUtils.isValidEmail(email)) {
            showError(newEmail, newEmailError, Html.fromHtml(rootView.getResources().getString(R.string.alerts_email_incorrect_format)));
        } else if (TextUtils.isEmpty(again)) {
            showError(reEnterEmail, reEnterEmailError, rootView.getResources().getString(R.string.alerts_email_empty));
        } else if (!email.equalsIgnoreCase(again)) {
            showError(reEnterEmail, reEnterEmailError, rootView.getResources().getString(R.string.alerts_email_mismatch));
        } else {
            EventBus.getDefault().post(new AlertSettingsRequest(new AlertSettingsRequest(2006, email)));
        }
    }

    private void showError(CustomEditText field, AppCompatTextView errorView, CharSequence message) {
        errorView.setText(message);
        errorView.setVisibility(View.VISIBLE);
        field.requestFocus();
    }
}
