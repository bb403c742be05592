/*
 * Drives a payee detail form that collects an account number, ZIP code, nickname and favourite
 * flag, either for a new payee or to edit an existing one. The constructor inflates and binds the
 * layout, reads the fragment arguments to choose action, and prefills through fillForEdit or
 * fillFromPayeeData; those methods also set payeeDataBundle and, for edits, payeeId, category and
 * daysToPay. handleNextButton validates the account number and ZIP code. It then either copies the
 * form into the bundle and posts a PayeeRequest on the default EventBus, or shows a page-level
 * error. scrollToFirstError then moves to the first visible error. Navigation happens only through
 * these posted requests; the view never switches screens itself.
 */
package com.welriren.mobilebanking.views.billpay;

import android.os.Bundle;
import android.text.Html;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanlazo.misnap.workflow.fragment.MultiModeTextWatcher;
import com.welriren.mobilebanking.controllers.activities.BaseActivity;
import com.welriren.mobilebanking.controllers.fragments.billpay.ThreeFactorDetailsFragment;
import com.welriren.mobilebanking.model.billpay.AddPayeeDataBundle;
import com.welriren.mobilebanking.model.billpay.PayeeModelObject;
import com.welriren.mobilebanking.views.BaseView;
import com.welriren.mobilebanking.views.CustomEditText;
import com.welriren.mobilebanking.views.CustomTextViewWithTooltip;
import com.welriren.mobilebanking.views.IPageLevelError;
import com.welriren.mobilebanking.views.IView;
import com.mtb.mbanking.sc.retail.prod.R;

import org.greenrobot.eventbus.EventBus;

import app.events3.PayeeRequest;
import app.ui.AppUtils;
import app.ui.MaskedDigitsKeyListener;
import app.ui.UiUtils;

import watchers.AlertCategory;

import unnamed.ErrorLogger;

public class ThreeFactorDetailsFragmentView extends BaseView implements IView, IPageLevelError {

    /**
     * Its Context is cast to BaseActivity in several places, so this view must sit inside a
     * BaseActivity or those casts throw ClassCastException.
     */
    public final View rootView;
    /**
     * Set only by fillForEdit, along with category and daysToPay. On the add path they keep 0,
     * null and 0 and are copied into the model that way on Next.
     */
    public int payeeId;
    public String category;
    @BindView(R.id.next_btn)
    AppCompatButton nextButton;
    @BindView(R.id.back_btn)
    AppCompatButton backButton;
    @BindView(R.id.btn_cancel_transaction)
    AppCompatTextView cancelButton;
    @BindView(R.id.account_number)
    CustomEditText accountNumber;
    @BindView(R.id.zip_editText)
    CustomEditText zipCodeEditText;
    @BindView(R.id.accountNumberError)
    AppCompatTextView accountNumberError;
    @BindView(R.id.zipCodeError)
    AppCompatTextView zipCodeError;
    @BindView(R.id.chkbox)
    AppCompatCheckBox checkBox;
    @BindView(R.id.accountNickname)
    CustomEditText nickName;
    @BindView(R.id.accountNumberInputLayout)
    LinearLayout accountNumberInputLayout;
    @BindView(R.id.zipInputLayout)
    LinearLayout zipInputLayout;
    @BindView(R.id.accountnumber_layout)
    LinearLayout accountNumberLayout;
    @BindView(R.id.zipcode_layout)
    LinearLayout zipcodeLayout;
    @BindView(R.id.account_number_electronic)
    CustomEditText accountNumberElectronic;
    @BindView(R.id.zip_editText_electronic)
    CustomEditText zipCodeElectronic;
    @BindView(R.id.lbl_account_number_electronic)
    AppCompatTextView lblaccountNumberElectronic;
    @BindView(R.id.lbl_zipcode_electronic)
    AppCompatTextView lblzipCodeElectronic;
    @BindView(R.id.paymentDeliveryMethodLayout)
    LinearLayout paymentDeliveryMethod;
    @BindView(R.id.electronicIcon)
    CustomTextViewWithTooltip electronicToolTip;
    @BindView(R.id.addPayeeDeliveryHelpText)
    AppCompatTextView addPayeeDeliveryHelpText;
    @BindView(R.id.payee_favorites)
    CustomTextViewWithTooltip favoritesTooltip;
    @BindView(R.id.payeeName)
    AppCompatTextView payeeName;
    /**
     * Number of failed checks from the last Next press: reset at its start, and at most 2 because
     * only two fields are checked.
     */
    public int errorCount = 0;
    /**
     * Passed along in every PayeeRequest. It is assigned only in the two fill methods, and
     * handleNextButton stores the entered payee into it.
     */
    public AddPayeeDataBundle payeeDataBundle;
    /**
     * Either "addPayee" or "editThreeFactorPayee". It chooses the cancel alert text and the
     * edit-mode layout, and is sent as the request action.
     */
    public String action = "addPayee";
    public int daysToPay =0;

    public ThreeFactorDetailsFragmentView(LayoutInflater inflater, ViewGroup container,
                                          ThreeFactorDetailsFragment fragment) {
        rootView = inflater.inflate(R.layout.payee_select_detail_view,
                container, false);
        // Binding has to happen before any bound field is touched, including inside the fill
        // methods called just below.
        unbinder = ButterKnife.bind(this, rootView);

        Bundle extras = fragment.getArguments();
        // Only action: edit, and fillForEdit reads "payee_list". Both keys: edit, but prefilled as
        // an edit only when the "action" value is "edit", otherwise from the bundle. Only
        // payeeData: add, prefilled from the bundle. Neither key: nothing is filled and action
        // stays "addPayee".
        if (extras != null) {
            if ((extras.containsKey("action")) && (!extras.containsKey("payeeData"))) {
                action = "editThreeFactorPayee";
                fillForEdit(extras);
            } else if ((extras.containsKey("action")) && (extras.containsKey("payeeData"))) {
                action = "editThreeFactorPayee";
                String edit = extras.getString("action");
                if (!TextUtils.isEmpty(edit) && edit.equalsIgnoreCase("edit"))
                    fillForEdit(extras);
                else
                    fillFromPayeeData(extras);
            } else if (!extras.containsKey("action") && (extras.containsKey("payeeData"))) {
                action = "addPayee";
                fillFromPayeeData(extras);
            }

        }

        // extras cannot be null here, because action only leaves "addPayee" inside the null check
        // above.
        if (!TextUtils.isEmpty(action) && action.equalsIgnoreCase("editThreeFactorPayee")) {

            // In edit mode the editable inputs are hidden and disabled "electronic" copies show
            // the account number and ZIP code instead.
            PayeeModelObject payee = (PayeeModelObject) extras.getSerializable("payee_list");
            paymentDeliveryMethod.setVisibility(View.VISIBLE);
            addPayeeDeliveryHelpText.setVisibility(View.GONE);
            electronicToolTip.setmTooltipKey("MPaymentDeliveryMethodElectronic");
            electronicToolTip.setTitleEnabled(true);
            electronicToolTip.setText(Html.fromHtml(rootView.getContext().getResources().getString(R.string.lbl_edit_payee_electronic)));

            accountNumberLayout.setVisibility(View.VISIBLE);
            zipcodeLayout.setVisibility(View.VISIBLE);
            accountNumberInputLayout.setVisibility(View.GONE);
            zipInputLayout.setVisibility(View.GONE);
            if (payee != null) {
                accountNumberElectronic.setText(payee.getAccountNumber());
                zipCodeElectronic.setText(payee.getPayeeAddress().getZipCode());
            } else {
                // With no "payee_list" object (an edit that arrived with payeeData), the values
                // come from the editable fields, which the fill methods above have already set.
                accountNumberElectronic.setText(accountNumber.getText());
                zipCodeElectronic.setText(zipCodeEditText.getText());
            }
            accountNumberElectronic.setEnabled(false);
            zipCodeElectronic.setEnabled(false);
        }

        accountNumber.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Only hides a visible error once the field loses focus with some text; it never
                // shows the error.
                if (!hasFocus) {
                    String text = ((CustomEditText) v).getText().toString();
                    if (!TextUtils.isEmpty(text)) {
                        if (accountNumberError.getVisibility() == View.VISIBLE) {
                            accountNumberError.setVisibility(View.GONE);
                        }
                    }
                }
            }
        });
        accountNumber.setAllowPaste(true);
        // Paste is allowed here and on the nickname and ZIP fields.
        accountNumber.addTextChangedListener(new MultiModeTextWatcher(4, accountNumberError));


        nickName.setAllowPaste(true);
        zipCodeEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // This listener never makes the error visible. For an invalid ZIP it only switches
                // an already shown message between the empty and invalid wording.
                if (!hasFocus) {
                    String zipCode = ((CustomEditText) v).getText().toString();
                    boolean validZipCode = AppUtils.isZipCode(zipCode);
                    if (validZipCode) {
                        if (zipCodeError.getVisibility() == View.VISIBLE) {
                            zipCodeError.setVisibility(View.GONE);
                        }
                    } else {
                        if (zipCodeError.getVisibility() == View.VISIBLE) {
                            if (TextUtils.isEmpty(zipCode)) {
                                ErrorLogger.setErrorText(rootView,
                                        R.string.payee_zip_code_empty,
                                        zipCodeError);
                            } else {
                                ErrorLogger.setErrorText(rootView,
                                        R.string.payee_zip_code_invalid,
                                        zipCodeError);
                            }
                        }
                    }
                }
            }
        });
        zipCodeEditText.setAllowPaste(true);
        // Filters apply in array order; the first caps the ZIP code at 10 characters.
        zipCodeEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10), new MaskedDigitsKeyListener(1)});
        zipCodeEditText.addTextChangedListener(new AlertCategory(zipCodeError));
        favoritesTooltip.setmTooltipKey("AddPayeeDetailsFavorite");
        favoritesTooltip.setTitleEnabled(true);
        AddPayeeHelper.attachTouchListeners(rootView, (BaseActivity) rootView.getContext());
    }

    @OnClick(R.id.btn_cancel_transaction)
    public void handleCancelButton() {
        // Any action other than "addPayee", compared without case, gets the edit-payee alert
        // texts.
        if (action.equalsIgnoreCase("addPayee"))
            UiUtils.showCancelAlert(
                    (BaseActivity) rootView.getContext(),
                    ErrorLogger.getString(rootView, R.string.add_payee_cancel_alert_title),
                    rootView.getContext().getResources().getString(R.string.add_payee_cancel_alert_message));
        else
            UiUtils.showCancelAlert(
                    (BaseActivity) rootView.getContext(),
                    ErrorLogger.getString(rootView, R.string.edit_payee_cancel_alert_title),
                    rootView.getContext().getResources().getString(R.string.edit_payee_cancel_alert_message));
    }

    @OnClick(R.id.next_btn)
    public void handleNextButton() {
        // Both the counter and the shared error state are reset, so this press reports only its
        // own failures.
        errorCount = 0;
        UiUtils.resetErrorState();
        boolean validAccountNumber = false;
        boolean validZipCode = false;
        String zipCode = zipCodeEditText.getText().toString();
        // The account number is checked only for emptiness here; its format is not checked.
        if (TextUtils.isEmpty(accountNumber.getText().toString())) {
            errorCount++;
            accountNumberError.setVisibility(View.VISIBLE);

            validAccountNumber = false;
        } else {
            accountNumberError.setVisibility(View.GONE);
            validAccountNumber = true;
        }

        // ZIP validity comes from AppUtils.isZipCode; on failure the message tells an empty field
        // from a non-empty invalid one.
        boolean boolValidZipCode = AppUtils.isZipCode(zipCode);
        if (!boolValidZipCode) {
            errorCount++;
            zipCodeError.setVisibility(View.VISIBLE);
            validZipCode = false;

            if (TextUtils.isEmpty(zipCode)) {
                ErrorLogger.setErrorText(rootView, R.string.payee_zip_code_empty, zipCodeError);
            } else {
                ErrorLogger.setErrorText(rootView, R.string.payee_zip_code_invalid, zipCodeError);
            }

        } else {
            zipCodeError.setVisibility(View.GONE);
            validZipCode = true;
        }

        // Name, account number, ZIP code, nickname and favourite come from the form; payeeId,
        // category and daysToPay come from the fields set during prefill.
        if (validAccountNumber && validZipCode) {
            PayeeModelObject m = new PayeeModelObject();
            m.setPayeeId(payeeId);
            m.setCatgeory(category);
            m.setName(payeeName.getText().toString());
            m.setAccountNumber(accountNumber.getText().toString());
            m.setZipCode(zipCodeEditText.getText().toString());
            // Only the nickname is trimmed; the account number and ZIP code are sent exactly as
            // typed.
            m.setNickName(nickName.getText().toString().trim());
            m.setIsFavorite(checkBox.isChecked());
            m.setDaysToPay(daysToPay);
            payeeDataBundle.setThreeFactorPayloadData(m);
            // Next posts 23 with the current action and bundle, and Back posts 22, so subscribers
            // can tell the two apart.
            PayeeRequest pay = new PayeeRequest(action, 23, payeeDataBundle);
            EventBus.getDefault().post(pay);
        } else {
            // Example: an empty account number with ZIP "123" gives errorCount 2 and "There are 2
            // errors ..."; a bad ZIP alone gives "There is 1 error ...".
            if (errorCount > 1) {
                UiUtils.showPageLevelError(
                        rootView.getContext(),
                        AddPayeeHelper.toolbar,
                        ("There are " + "" + errorCount + " errors that need to be " +
                                "fixed before you can proceed to the next step."),
                        ErrorLogger.getString(rootView,
                                R.string.link_first_error),
                        true,
                        false);
            } else {
                UiUtils.showPageLevelError(
                        rootView.getContext(),
                        AddPayeeHelper.toolbar,
                        ("There is " + "" + errorCount + " error that needs to be fixed" +
                                " before you can proceed to the next step."),
                        ErrorLogger.getString(rootView,
                                R.string.link_first_error),
                        true,
                        false);
            }
        }

    }

    @OnClick(R.id.back_btn)
    public void handleBackButton() {
        // Back does no validation and does not copy the form into the bundle, so values typed on
        // this screen are not in the posted bundle.
        PayeeRequest pay = new PayeeRequest(action, 22, payeeDataBundle);
        EventBus.getDefault().post(pay);
    }

    /**
     * Reads the static AddPayeeHelper.scrollView. The account number error is checked before the
     * ZIP error, and only the first visible one is handled.
     */
    public final void scrollToFirstError() {
        ScrollView scrollView = AddPayeeHelper.scrollView;
        if (accountNumberError.getVisibility() == View.VISIBLE) {
            // The view holding focus is cleared before the account field requests focus, and the
            // focus event is then sent for accessibility services.
            View currentFocus = ((BaseActivity) rootView.getContext()).getCurrentFocus();
            if (currentFocus != null) {
                currentFocus.clearFocus();
            }
            scrollView.scrollTo(0, accountNumber.getTop());
            accountNumber.requestFocus();
            accountNumber.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
            UiUtils.onErrorFieldFocused((BaseActivity) rootView.getContext());
        } else if (zipCodeError.getVisibility() == View.VISIBLE) {
            scrollView.scrollTo(0, zipCodeEditText.getTop());
            // In the ZIP branch only the account number field's focus is cleared, not whichever
            // view currently holds focus.
            accountNumber.clearFocus();
            zipCodeEditText.requestFocus();
            zipCodeEditText.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
            UiUtils.onErrorFieldFocused((BaseActivity) rootView.getContext());
        }
    }

    public final void fillFromPayeeData(Bundle extras) {
        // payeeDataBundle ends up null when "payeeData" holds nothing, and every field is then
        // cleared by the else branch below.
        payeeDataBundle = (AddPayeeDataBundle) extras
                .getSerializable("payeeData");


        PayeeModelObject payee;
        payee = payeeDataBundle != null ? payeeDataBundle
                .getThreeFactorPayloadData() : null;
        if (payee != null) {
            payeeName.setText(payee.getName());
            // With "reset" present the payee name is kept, but the account number, ZIP code,
            // nickname and favourite are cleared.
            if (extras.containsKey("reset")) {
                accountNumber.setText("");
                nickName.setText("");
                zipCodeEditText.setText("");
                checkBox.setChecked(false);

            } else {
                accountNumber.setText(payee.getAccountNumber());
                zipCodeEditText.setText(payee.getZipCode());
                nickName.setText(payee.getNickName());
                checkBox.setChecked(payee.getIsFavorite());
            }
        } else {
            accountNumber.setText("");
            nickName.setText("");
            zipCodeEditText.setText("");
            checkBox.setChecked(false);
        }
    }

    /**
     * Prefills for editing from one of two sources: the bundle under "payeeData" or a bare payee
     * under "payee_list". In both, the account number and ZIP code are locked and focus goes to
     * the nickname.
     */
    public final void fillForEdit(Bundle extras) {
        PayeeModelObject payee = null;

        if (extras.containsKey("payeeData")) {
            payeeDataBundle = (AddPayeeDataBundle) extras
                    .getSerializable("payeeData");

            payee = payeeDataBundle != null ? payeeDataBundle
                    .getThreeFactorPayloadData() : null;
            if (payee != null) {
                payeeName.setText(payee.getName());
                accountNumber
                        .setText(payee.getAccountNumber());
                accountNumber.setEnabled(false);
                zipCodeEditText.setText(payee.getZipCode());
                zipCodeEditText.setEnabled(false);
                nickName.setText(payee.getNickName());
                nickName.requestFocus();
                checkBox.setChecked(payee.getIsFavorite());
                // These three values have no input field, so they are kept here and sent back by
                // handleNextButton.
                daysToPay = payee.getDaysToPay();
                payeeId = payee.getPayeeId();
                category = payee.getCatgeory();
            }
        } else {
            // A fresh bundle is created because "payee_list" carries only a payee, and
            // handleNextButton later stores the edited payee into it.
            payeeDataBundle = new AddPayeeDataBundle();
            payee = (PayeeModelObject) extras.getSerializable("payee_list");
            if (payee != null) {
                payeeName.setText(payee.getName());
                accountNumber
                        .setText(payee.getAccountNumber());
                accountNumber.setEnabled(false);
                // This source holds the ZIP code inside the payee address, unlike the bundle
                // branch, which reads it from the payee directly.
                zipCodeEditText.setText(payee.getPayeeAddress().getZipCode());
                zipCodeEditText.setEnabled(false);
                nickName.setText(payee.getNickName());
                nickName.requestFocus();
                checkBox.setChecked(payee.getIsFavorite());
                daysToPay = payee.getDaysToPay();
                payeeId = payee.getPayeeId();
                category = payee.getCatgeory();
            }
        }
    }
}
