/*
 * Builds the change-passcode screen and validates its three passcode fields before asking the
 * activity to run the save. A "tempScreen" extra equal to "Expiry" (case-insensitive) switches the
 * screen to expiry mode, which changes the top message, the first field's hint, its empty-field
 * error text and the code sent with the request. Text watchers clear each field's error as the
 * user types; submit either counts empty fields and shows an error popup or posts an ErrorResponse
 * event through callService. focusFirstError and showSaveError are called from outside to move
 * focus to the first reported error and to report a failed save.
 */
package com.welriren.mobilebanking.views.login;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import app.events3.ErrorResponse;
import app.ui.UiUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.welriren.mobilebanking.controllers.activities.BaseActivity;
import com.welriren.mobilebanking.controllers.activities.login.ChangePasscodeActivity;
import com.welriren.mobilebanking.controllers.adapter.Payments.PaymentTextUtils;
import com.welriren.mobilebanking.views.BaseView;
import com.welriren.mobilebanking.views.IView;
import com.mtb.mbanking.sc.retail.prod.R;

import org.greenrobot.eventbus.EventBus;

import colors.ColorUtils;

public class ChangePasscodeView extends BaseView implements IView {

    @BindView(R.id.tv_top_msg)
    AppCompatTextView tvTopMessage;
    @BindView(R.id.til_current_passcode)
    TextInputLayout currentPasscodeTIL;
    @BindView(R.id.edt_temp_passcode)
    AppCompatEditText edtTemporaryPasscode;
    @BindView(R.id.edt_new_passcode)
    AppCompatEditText edtNewPasscode;
    @BindView(R.id.edt_re_enter_passcode)
    AppCompatEditText edtReEnterNewPasscode;
    @BindView(R.id.limitations_characters)
    AppCompatTextView lblLimitCharacters;
    @BindView(R.id.tv_wrong_passcode_error)
    AppCompatTextView tvNewPasscodeError;
    @BindView(R.id.tv_empty_current_passcode_error)
    AppCompatTextView tvTemporaryPasscodeError;
    @BindView(R.id.tv_wrong_re_enter_passcode_error)
    AppCompatTextView tvreEnterNewPasscodeError;
    @BindView(R.id.change_scrol)
    ScrollView mScrollview;
    @BindView(R.id.view_header)
    AppBarLayout viewHeader;
    public final Context context;
    public final ChangePasscodeActivity activity;
    /**
     * Decides both the labels set in the constructor and the request code chosen on submit.
     */
    public boolean expiryMode = false;
    public final View rootView;

    public ChangePasscodeView(LayoutInflater inflater) {
        rootView = inflater.inflate(R.layout.activity_reset_passcode, null);
        context = rootView.getContext();
        activity = (ChangePasscodeActivity) rootView.getContext();
        unbinder = ButterKnife.bind(this, rootView);

        Toolbar toolbar = rootView.findViewById(R.id.toolbar);
        activity.setSupportActionBar(toolbar);
        activity.getSupportActionBar().setTitle(activity.getResources().getString(R.string.title_change_passcode));

        // Reads the intent extras without a null check, so the activity is expected to be started
        // with extras attached.
        Bundle bundle = activity.getIntent().getExtras();
        String source = bundle.getString("tempScreen");
        if (source != null) {
            String tempScreenName = bundle.getString("tempScreen");
            // Only the exact word Expiry in any letter case turns on expiry mode; any other value,
            // or no value, keeps the temporary-passcode wording.
            if (tempScreenName != null && tempScreenName.equalsIgnoreCase("Expiry")) {
                expiryMode = true;
            }
        }
        // add field validation
        edtTemporaryPasscode.addTextChangedListener(new CommonTextWatcher(edtTemporaryPasscode));
        edtNewPasscode.addTextChangedListener(new CommonTextWatcher(edtNewPasscode));
        edtReEnterNewPasscode.addTextChangedListener(new CommonTextWatcher(edtReEnterNewPasscode));
        if (expiryMode) {
            tvTopMessage.setText(activity.getResources().getString(R.string.expiry_passcode_description));
            currentPasscodeTIL.setHint(activity.getResources().getString(R.string.current_passcode));
        } else {
            tvTopMessage.setText(activity.getResources().getString(R.string.change_passcode_description));
            currentPasscodeTIL.setHint(activity.getResources().getString(R.string.temporary_passscode));
        }

    }

    @OnClick(R.id.btn_back)
    public void handleCancelChanges() {
        UiUtils.closePopup2();
        UiUtils.hideSoftKeyboard(activity);
        activity.finish();
    }

    /**
     * One watcher per passcode field; the field it was built with decides which error label it
     * clears.
     */
    public class CommonTextWatcher implements TextWatcher {
        public final AppCompatEditText editText;

        public CommonTextWatcher(AppCompatEditText editView) {
            editText = editView;
        }

        public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        }

        public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        }

        /**
         * Non-empty input resets the underline to the accent colour, undoing the red tint from a
         * failed submit. The temporary field's error is hidden only when that label is showing;
         * the other two labels are hidden whenever their field is showing.
         */
        public final void afterTextChanged(Editable editable) {
            if (editable.toString().length() > 0) {
                editText.setSupportBackgroundTintList(ColorStateList.valueOf(ColorUtils.getColor(context, R.color.colorAccentRetail)));
            }
            if(editText == edtTemporaryPasscode && tvTemporaryPasscodeError.isShown()){
                tvTemporaryPasscodeError.setVisibility(View.GONE);
            }
            if (editText == edtNewPasscode && edtNewPasscode.isShown()) {
                tvNewPasscodeError.setVisibility(View.GONE);
            }
            if (editText == edtReEnterNewPasscode && edtReEnterNewPasscode.isShown()) {
                tvreEnterNewPasscodeError.setVisibility(View.GONE);
            }
        }
    }

    @SuppressLint("RestrictedApi")
    @OnClick(R.id.btn_submit)
    public void handleSaveChanges() {
        UiUtils.closePopup2();
        edtTemporaryPasscode.clearFocus();
        edtNewPasscode.clearFocus();
        edtReEnterNewPasscode.clearFocus();
        final String temporaryPasscode = edtTemporaryPasscode.getText().toString().trim();
        final String newPasscode = edtNewPasscode.getText().toString().trim();
        final String reEnteredPasscode = edtReEnterNewPasscode.getText().toString().trim();
        int errors = 0;

        // reset all error messages
        tvTemporaryPasscodeError.setVisibility(View.GONE);
        tvNewPasscodeError.setVisibility(View.GONE);
        tvreEnterNewPasscodeError.setVisibility(View.GONE);

        // check mandatory fields
        if (TextUtils.isEmpty(temporaryPasscode)) {
            errors++;
            tvTemporaryPasscodeError.setVisibility(View.VISIBLE);
            // In expiry mode the label's text is replaced with the current-passcode message;
            // otherwise it keeps the text it already has.
            if (expiryMode)
                tvTemporaryPasscodeError.setText(activity.getResources().getString(R.string.current_passcode_error));
            edtTemporaryPasscode.setSupportBackgroundTintList(ColorStateList.valueOf(ColorUtils.getColor(context, android.R.color.holo_red_dark)));
        }


        if (TextUtils.isEmpty(newPasscode)) {
            errors++;
            tvNewPasscodeError.setVisibility(View.VISIBLE);
            edtNewPasscode.setSupportBackgroundTintList(ColorStateList.valueOf(ColorUtils.getColor(context, android.R.color.holo_red_dark)));
        }

        if (TextUtils.isEmpty(reEnteredPasscode)) {
            errors++;
            tvreEnterNewPasscodeError.setVisibility(View.VISIBLE);
            edtReEnterNewPasscode.setSupportBackgroundTintList(ColorStateList.valueOf(ColorUtils.getColor(context, android.R.color.holo_red_dark)));
        }
        String errorText ="";
        if (errors > 0) {

            // The error count is joined to the fixed prefix and suffix; for example, leaving the
            // new and re-entered fields empty gives errors = 2 and the sentence "There are 2
            // errors ...".
            errorText = PaymentTextUtils.concatIntWithSuffix(errors, "There are ", " errors that need to be fixed before you can proceed to the next step.");
            UiUtils.showErrorPopup(activity,viewHeader, errorText, activity.getResources().getString(R.string.link_first_error), true, true);

        } else {
            //action for call SavePasscode Service form view.
            ((BaseActivity) rootView.getContext()).callService(() -> {
                // 111 marks a temporary-passcode change and 112 an expiry change; the event
                // carries the current passcode, that code, the new passcode and the re-entry in
                // that order.
                int codeType = 111;
                if (expiryMode)
                    codeType = 112;

                EventBus.getDefault().post(new ErrorResponse(temporaryPasscode, codeType, newPasscode, reEnteredPasscode));
                return 1;
            }, true);
        }

    }

    /**
     * Checks the error labels in form order and handles only the first visible one. It makes that
     * field focusable, clears then requests focus, and scrolls it to the top of the scroll view,
     * then shows the keyboard and closes the popup.
     */
    public final void focusFirstError() {
        if (tvTemporaryPasscodeError.isShown()) {
            edtTemporaryPasscode.setFocusable(true);
            edtTemporaryPasscode.setFocusableInTouchMode(true);
            edtTemporaryPasscode.clearFocus();
            edtTemporaryPasscode.requestFocus();
            mScrollview.scrollTo(0, edtTemporaryPasscode.getTop());
        } else if (tvNewPasscodeError.isShown()) {
            edtNewPasscode.setFocusable(true);
            edtNewPasscode.setFocusableInTouchMode(true);
            edtNewPasscode.clearFocus();
            edtNewPasscode.requestFocus();
            mScrollview.scrollTo(0, edtNewPasscode.getTop());
        } else if (tvreEnterNewPasscodeError.isShown()) {
            edtReEnterNewPasscode.setFocusable(true);
            edtReEnterNewPasscode.setFocusableInTouchMode(true);
            edtReEnterNewPasscode.clearFocus();
            edtReEnterNewPasscode.requestFocus();
            mScrollview.scrollTo(0, edtReEnterNewPasscode.getTop());
        }
        UiUtils.showSoftKeyboard(activity);
        UiUtils.closePopup2();
    }

    //display save passcode error using the error code.
    public final void showSaveError(final int errorCode, final String errorMsg) {
        // Error 40159 gets a popup whose final flag is false; every other code passes true. Either
        // way the new and re-entered fields are emptied while the current passcode is kept.
        if (errorCode == 40159) {
            UiUtils.showErrorPopup(context, viewHeader, errorMsg, "", false, false);
        }else{
            UiUtils.showErrorPopup(context, viewHeader, errorMsg, "", false, true);
        }
        edtNewPasscode.setText("");
        edtReEnterNewPasscode.setText("");
    }

}
