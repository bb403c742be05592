/*
 * Activation-code screen for a newly added phone number or email address. The constructor inflates
 * and binds the layout, limits the code field to six digits, and fills the help text from the
 * fragment's "phone_number" or "email" argument. Next validates the code and posts an
 * AlertSettingsRequest with code 2029 and the entered digits. Resend, once confirmed, clears the
 * field and posts 2027. While the view is registered between onShow and onHide, an incoming 2038
 * event shows its message as an error. Cancel asks for confirmation with this view as the dialog
 * listener; onPositiveAction then sets the activity result and finishes the activity.
 */
package com.welriren.mobilebanking.views.alertsettings;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welriren.mobilebanking.controllers.DialogActionListener;
import com.welriren.mobilebanking.controllers.activities.alertsettings.AddContactActivity;
import com.welriren.mobilebanking.controllers.fragments.alertsettings.ActivateContactFragment;
import com.welriren.mobilebanking.views.BaseView;
import com.welriren.mobilebanking.views.CustomEditText;
import com.welriren.mobilebanking.views.IView;
import com.mtb.mbanking.sc.retail.prod.R;

import spans.PrivacyNoticeSpan;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import api.service.CallbackAdapter;

import app.events3.AlertSettingsRequest;
import app.ui.UiUtils;

public class ActivateContactFragmentView extends BaseView implements IView, DialogActionListener,
                                                                     TextView.OnEditorActionListener {

    @BindView(value = R.id.tv_help_activate_1)
    AppCompatTextView tvHelpActivate1;
    @BindView(value = R.id.tv_help_activate_2)
    AppCompatTextView tvHelpActivate2;
    @BindView(value = R.id.tv_help_activate_3)
    AppCompatTextView tvHelpActivate3;
    @BindView(value = R.id.edt_activation_code)
    CustomEditText edtActivationCode;
    @BindView(value = R.id.tv_activation_code_error)
    AppCompatTextView tvActivationCodeError;

    @BindView(value = R.id.tv_data_rate_disclosure)
    AppCompatTextView dataRateDisclosure;

    /**
     * The layout is inflated with attachToRoot false, so the caller must add rootView to the
     * parent itself.
     */
    public final View rootView;

    public final ActivateContactFragment fragment;

    public ActivateContactFragmentView(LayoutInflater inflater, ViewGroup parent,
                                       ActivateContactFragment fragment) {
        rootView = inflater.inflate(R.layout.fragment_activate_phone_number, parent, false);
        // Binding has to come before any use of the @BindView fields below; before this call they
        // are still null.
        unbinder = ButterKnife.bind(this, rootView);

        this.fragment = fragment;
        // The watcher only hides the error label once the field becomes non-empty; it never shows
        // the label.
        edtActivationCode.addTextChangedListener(new CustomTextWatcher());
        // at most six characters, digits only
        edtActivationCode.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6),
                new InputFilter() {
                    @Override
                    public CharSequence filter(CharSequence source, int start, int end,
                                               Spanned dest, int dstart, int dend) {
                        // Any non-digit in the inserted range rejects the whole insertion by
                        // returning an empty replacement, while null accepts the text unchanged.
                        // For example, pasting "12a4" inserts nothing, and pasting "1234" inserts
                        // all four digits.
                        for (int index = start; index < end; index++) {
                            if (!Character.isDigit(source.charAt(index))) {
                                return "";
                            }
                        }
                        return null;
                    }
                }});
        edtActivationCode.setOnEditorActionListener(this);
        String value = "";
        // phone_number is checked first, so it wins when both keys are present. Only the email
        // branch swaps the second help line and hides the data-rate disclosure.
        if (fragment.getArguments().containsKey("phone_number")) {
            value = fragment.getArguments().getString("phone_number");
        } else if (fragment.getArguments().containsKey("email")) {
            value = fragment.getArguments().getString("email");
            tvHelpActivate2.setText(fragment.getActivity().getResources().
                    getString(R.string.activate_email_help_text2));
            dataRateDisclosure.setVisibility(View.GONE);
        }

        // The chosen phone number or email is formatted into the first help line.
        tvHelpActivate1.setText(fragment.getActivity().getResources().
                getString(R.string.activate_help_text1, value));
        final AppCompatTextView view = tvHelpActivate3;
        UiUtils.addClickableSpan(view, "Digital Services Agreement",
                new CallbackAdapter(view));
        UiUtils.addClickableSpan(view, "Privacy Notice",
                new PrivacyNoticeSpan(view));

        // A touch on the background hides the keyboard and clears focus, and returning false still
        // lets the touch reach other handlers.
        if (!(rootView instanceof AppCompatEditText)) {
            rootView.setOnTouchListener(new View.OnTouchListener() {
                public boolean onTouch(View v, MotionEvent event) {
                    UiUtils.hideSoftKeyboard2(ActivateContactFragmentView.this.fragment.getActivity());
                    v.clearFocus();
                    return false;
                }
            });
        }
    }

    /**
     * Without a "verify" argument the activity returns RESULT_OK. With "verify" it returns 11, but
     * only if the intent has a fromInterstitial extra; otherwise no result is set. The activity
     * finishes in every case.
     */
    @Override
    public void onPositiveAction() {
        UiUtils.hideSoftKeyboard2(fragment.getActivity());
        if (!fragment.getArguments().containsKey("verify")) {
            fragment.getActivity().setResult(Activity.RESULT_OK, fragment.getActivity().getIntent());
        }
        else{
            if (fragment.getActivity().getIntent().hasExtra("fromInterstitial")) {
                fragment.getActivity().setResult(11, fragment.getActivity().getIntent());
            }
        }
        fragment.getActivity().finish();
    }


    @Override
    public void onShow() {
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    @Override
    public void onHide() {
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    /**
     * Declining the cancel dialog leaves the screen as it is.
     */
    @Override
    public void onNegativeAction() {
        //do nothing
    }

    /**
     * The cancel message depends on whether the hosting AddContactActivity is in email mode, so
     * the fragment's activity must be an AddContactActivity. This view is passed as the dialog's
     * action listener.
     */
    @OnClick({R.id.ll_cancel})
    public void onCancelButtonClick() {
        UiUtils.hideSoftKeyboard2(fragment.getActivity());
        Resources mResources = fragment.getActivity().getResources();
        String message = ((AddContactActivity) fragment.getActivity()).isEmailProfile ?
                         mResources.getString(R.string.add_email_cancel_msg) :
                         mResources.getString(R.string.add_phone_cancel_msg);
        UiUtils.showCharSequenceDialog(fragment.getActivity(),
                mResources.getString(R.string.add_phone_cancel_dialog_title),
                message,
                mResources.getString(R.string.btn_text_yes),
                mResources.getString(R.string.btn_text_no),
                ActivateContactFragmentView.this);
    }

    @OnClick({R.id.tv_next})
    public void onNextButtonClick() {
        // Taps arriving too quickly after a previous one are dropped, so repeated taps cannot post
        // duplicate 2029 requests.
        if (isRapidClick()) {
            return;
        }
        UiUtils.closePopup2();
        UiUtils.hideSoftKeyboard2(fragment.getActivity());
        // The empty check trims the text, but the length check uses the raw text. Because the
        // filters allow at most six digits, only exactly six passes. For example, "123" gets the
        // too-short error, while "123456" is posted with code 2029.
        if (TextUtils.isEmpty(edtActivationCode.getText().toString().trim())) {
            showActivationCodeError(fragment.getActivity().getResources().
                    getString(R.string.error_msg_noactivation_code));
        } else if (edtActivationCode.getText().toString().length() < 6) {
            showActivationCodeError(fragment.getActivity().getResources().
                    getString(R.string.error_msg_activation_code_lesser));
        } else {
            tvActivationCodeError.setVisibility(View.GONE);
            EventBus.getDefault().post(new AlertSettingsRequest(2029,
                    edtActivationCode.getText().toString()));
        }
    }

    @OnClick({R.id.tv_resend_code})
    public void onResendCodeClick() {
        UiUtils.hideSoftKeyboard2(fragment.getActivity());
        Resources mResources = fragment.getActivity().getResources();
        String msgStr = ((AddContactActivity) fragment.getActivity()).isEmailProfile ?
                        mResources.getString(R.string.message_alert_resend_email_activation_code) :
                        mResources.getString(R.string.message_alert_resend_activation_code);
        AlertDialog.Builder alertDlg = new AlertDialog.Builder(fragment.getActivity());
        alertDlg.setTitle(mResources.getString(R.string.header_alert_resend_activation_code));
        // The dialog cannot be cancelled, so only one of its two buttons closes it.
        alertDlg.setMessage(msgStr).setCancelable(false)
                .setPositiveButton(mResources.getString(R.string.positive_btn_resend_alert),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int whichButton) {
                                // Confirming a resend clears the old code, its focus and the error
                                // label before posting 2027, which carries no code.
                                edtActivationCode.setText("");
                                edtActivationCode.clearFocus();
                                tvActivationCodeError.setVisibility(View.GONE);
                                EventBus.getDefault().post(new AlertSettingsRequest(2027));
                                dialog.dismiss();
                            }
                        })
                .setNegativeButton(mResources.getString(R.string.neagative_btn_resend_alert),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                dialog.dismiss();
                            }
                        });
        AlertDialog alert = alertDlg.create();
        alert.show();
    }

    /**
     * Only afterTextChanged does any work; the other two callbacks are left empty.
     */
    public class CustomTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (s.length() > 0) {
                tvActivationCodeError.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The error text is both displayed and announced for accessibility. Focus and the keyboard
     * then return to the code field so it can be corrected straight away.
     */
    public final void showActivationCodeError(String input) {
        tvActivationCodeError.setVisibility(TextView.VISIBLE);
        tvActivationCodeError.setText(input);
        tvActivationCodeError.announceForAccessibility(input);
        edtActivationCode.requestFocus();
        UiUtils.showSoftKeyboard(fragment.getActivity());
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent keyEvent) {
        // keyEvent can be null for IME actions, so it is checked before reading its key code.
        // Either Enter or the Done action clears focus and hides the keyboard.
        if ((keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER)
                || (actionId == EditorInfo.IME_ACTION_DONE)) {
            view.clearFocus();
            UiUtils.hideSoftKeyboard2(fragment.getActivity());
            // Returning true consumes the action, so the editor takes no default step of its own.
            return true;
        }
        return false;
    }

    /**
     * This subscription is not sticky, so a 2038 event reaches the view only while it is
     * registered between onShow and onHide.
     */
    @Subscribe
    public void onEvent(AlertSettingsRequest event) {
        // Code 2038 shows the event's message with the same steps as showActivationCodeError; any
        // other code is ignored.
        if (event.code == 2038) {
            tvActivationCodeError.setVisibility(TextView.VISIBLE);
            tvActivationCodeError.setText(event.message);
            tvActivationCodeError.announceForAccessibility(tvActivationCodeError.getText());
            edtActivationCode.requestFocus();
            UiUtils.showSoftKeyboard(fragment.getActivity());
        }
    }


}
