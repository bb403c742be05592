/*
 * Builds and runs the payee details form for adding or editing a payee. The constructor inflates
 * and binds the layout, loads state names from an asset JSON into the spinner, and pre-fills
 * fields from the fragment arguments. Which pre-fill path runs depends on whether the arguments
 * carry an "action" key, a "payeeData" bundle or both, and that choice also sets actionMode. Next
 * validates every required field, stores the entries as a PayeeModelObject on payeeData and posts
 * a PayeeRequest on the default EventBus. Back posts the same bundle with another code. stateNames
 * is shared by loading, pre-filling and submission to translate between JSON keys and spinner
 * labels.
 */
package com.welriren.mobilebanking.views.billpay;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanlazo.misnap.workflow.fragment.MultiModeTextWatcher;
import com.welriren.mobilebanking.controllers.activities.BaseActivity;
import com.welriren.mobilebanking.controllers.adapter.billpay.StateListAdapter;
import com.welriren.mobilebanking.controllers.fragments.billpay.SixFactorDetailsFragment;
import com.welriren.mobilebanking.model.SearchLocationModel;
import com.welriren.mobilebanking.model.billpay.AddPayeeDataBundle;
import com.welriren.mobilebanking.model.billpay.PayeeAddress;
import com.welriren.mobilebanking.model.billpay.PayeeModelObject;
import com.welriren.mobilebanking.views.BaseView;
import com.welriren.mobilebanking.views.CustomEditText;
import com.welriren.mobilebanking.views.CustomTextViewWithTooltip;
import com.welriren.mobilebanking.views.IPageLevelError;
import com.welriren.mobilebanking.views.IView;
import com.mtb.mbanking.sc.retail.prod.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import app.events3.PayeeRequest;
import app.network.TraceHelper;
import app.ui.AppUtils;
import app.ui.MaskedDigitsKeyListener;
import app.ui.UiUtils;

import watchers.AlertCategory;

import unnamed.ErrorLogger;

/**
 * Acts as its own focus, editor-action and page-level-error listener, so one instance handles
 * field focus changes, the city keyboard action and the request to focus the first error.
 */
public class SixFactorDetailsFragmentView extends BaseView implements IView, View.OnFocusChangeListener, IPageLevelError, TextView.OnEditorActionListener {

    /**
     * Inflated layout that every bound view, the Context and the hosting BaseActivity are reached
     * through.
     */
    public final View rootView;
    /**
     * Number of failed checks from the last next tap. It is reset at the start of each validation
     * and picks singular or plural wording in the error popup.
     */
    public int errorCount = 0;
    /**
     * Category, days to pay and payee id are only filled from a "payee_list" payee in the
     * constructor, and are copied unchanged into the submitted payload.
     */
    public String category;
    /**
     * Sent as the PayeeRequest mode. It also selects the add or edit wording of the cancel dialog,
     * and stays "addPayee" when the fragment has no arguments.
     */
    public String actionMode = "addPayee";


    /**
     * Bundle carried between steps of the flow. It is replaced from the arguments by
     * populateFromBundle and created on demand before submission.
     */
    public AddPayeeDataBundle payeeData;

    public int daysToPay = 0;
    public int payeeId;

    @BindView(R.id.payeeName) CustomEditText payeeName;
    @BindView(R.id.city_editText) CustomEditText city;
    @BindView(R.id.account_number) CustomEditText accountNumber;
    @BindView(R.id.address_editText) CustomEditText address;
    @BindView(R.id.address2_editText) CustomEditText address2EditText;
    @BindView(R.id.nickname_editText) CustomEditText nickName;
    @BindView(R.id.zip_editText) CustomEditText zipCode;
    @BindView(R.id.state_spinner)
    AppCompatSpinner stateSpinner;
    @BindView(R.id.cityError) AppCompatTextView cityError;
    @BindView(R.id.paymentDelivery) AppCompatTextView paymentDelivery;
    @BindView(R.id.accountNumberError) AppCompatTextView accountNumberError;
    @BindView(R.id.addressError) AppCompatTextView addressError;
    @BindView(R.id.stateError) AppCompatTextView stateError;
    @BindView(R.id.btn_cancel_transaction) AppCompatTextView cancelButton;
    @BindView(R.id.payeeNameError) AppCompatTextView payeeNameError;
    @BindView(R.id.ZipCodeError) AppCompatTextView zipCodeError;

    @BindView(R.id.next_btn) AppCompatButton nextButton;
    @BindView(R.id.back_btn) AppCompatButton backButton;
    @BindView(R.id.chkbox)
    AppCompatCheckBox checkBox;

    @BindView(R.id.payee_favorites) CustomTextViewWithTooltip favoritesTooltip;
    @BindView(R.id.paperCheckIcon) CustomTextViewWithTooltip paperCheckToolTip;

    /**
     * Raw map from each JSON key to its display name, for example key K to label L. Labels fill
     * the spinner and keys are what the payee address stores as its state.
     */
    public final HashMap stateNames;

    public SixFactorDetailsFragmentView(LayoutInflater inflater, ViewGroup container, SixFactorDetailsFragment fragmentInstance) {
        rootView = inflater.inflate(R.layout.add_payee_detail_view, container, false);
        // Fills the @BindView fields from rootView; every later use of those views depends on this
        // running first.
        unbinder = ButterKnife.bind(this, this.rootView);

        // Spinner entries: position 0 is the "State" hint, followed by each JSON value in the
        // order the JSONObject iterates its keys.
        final ArrayList<String> statesList = new ArrayList<>();
        // add hint for spinner
        statesList.add("State");
        stateNames = new HashMap();

        try {
            String json = null;
            try {
                // Reads the whole asset into one buffer sized by available(), then decodes it as
                // UTF-8.
                InputStream is = rootView.getContext().getAssets().open("states_us.json");

                int size = is.available();

                byte[] buffer = new byte[size];

                is.read(buffer);

                is.close();

                json = new String(buffer, "UTF-8");


            } catch (IOException ex) {
                // A read failure is only printed, so json can stay null when it reaches the
                // JSONObject constructor below.
                ex.printStackTrace();

            }

            // Each key/value pair adds the value as a spinner label and records the key-to-label
            // mapping. A JSONException stops the loop, leaving whatever was added so far.
            JSONObject jsonObject = new JSONObject(json);
            Iterator<?> keys = jsonObject.keys();
            while (keys.hasNext()) {
                String key = (String) keys.next();
                String value = jsonObject.getString(key);
                statesList.add(value);
                stateNames.put(key, value);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        ArrayAdapter<String> adapter = new StateListAdapter(rootView.getContext(), statesList);
        stateSpinner.setAdapter(adapter);

        stateSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // TraceHelper.exit sits in finally so it runs even if the selection handling
                // throws.
                TraceHelper.enter(view);
                try {
                    // hide the error once a real state is chosen
                    if (!parent.getSelectedItem().toString().equalsIgnoreCase("State")) {
                        if (stateError.getVisibility() == View.VISIBLE)
                            stateError.setVisibility(View.GONE);
                    }
                } finally {
                    TraceHelper.exit();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // With no arguments nothing is pre-filled and actionMode keeps its default.
        if ((fragmentInstance.getArguments() != null)) {
            Bundle ele = fragmentInstance.getArguments();
            // This branch handles arguments that carry an action but no payeeData, so the
            // payeeData assignment below always creates a new empty bundle and the fields are
            // filled directly from the "payee_list" payee.
            if (ele.containsKey("action") && !ele.containsKey("payeeData")) {

                actionMode = "editSixFactorPayee";
                if (ele.containsKey("payeeData")) {
                    payeeData = (AddPayeeDataBundle) ele.getSerializable("payeeData");
                } else
                    payeeData = new AddPayeeDataBundle();

                PayeeModelObject payeeObj = (PayeeModelObject) ele.getSerializable("payee_list");
                if (payeeObj != null) {
                    payeeName.setText(payeeObj.getName());
                    if (payeeName.getText().length() > 0) {
                        // Moves the cursor to the end of the pre-filled name.
                        payeeName.setSelection(payeeName.getText().length());
                    }
                    accountNumber.setText(payeeObj.getAccountNumber());
                    address.setText(payeeObj.getPayeeAddress().getAddress1());
                    address2EditText.setText(payeeObj.getPayeeAddress().getAddress2());
                    city.setText(payeeObj.getPayeeAddress().getCity());
                    // Get the selected state and set the position in spinner
                    String selectedState = (String) stateNames.get(payeeObj.getPayeeAddress().getState());
                    int index = adapter.getPosition(selectedState);
                    stateSpinner.setSelection(index);
                    zipCode.setText(payeeObj.getPayeeAddress().getZipCode());
                    nickName.setText((payeeObj.getNickName()));
                    checkBox.setChecked(payeeObj.getIsFavorite());
                    daysToPay = payeeObj.getDaysToPay();
                    payeeId = payeeObj.getPayeeId();
                    category = payeeObj.getCatgeory();
                }

            } else if (ele.containsKey("action") && ele.containsKey("payeeData")) {
                // means this is edit 6 factor
                actionMode = "editSixFactorPayee";
                if (ele.getString("action").equalsIgnoreCase("edit")) {
                    PayeeModelObject payeeObj = (PayeeModelObject) ele.getSerializable("payee_list");
                    if (payeeObj != null) {
                        payeeId = payeeObj.getPayeeId();
                    }
                }
                // Edit with a saved bundle: only payeeId is taken from the "payee_list" payee, and
                // only when action equals "edit" ignoring case. Everything else comes from
                // populateFromBundle.
                populateFromBundle(statesList, ele);
            } else if (!ele.containsKey("action") && ele.containsKey("payeeData")) {
                // A payeeData bundle without an action means adding a payee, restoring the fields
                // from that bundle.
                actionMode = "addPayee";
                populateFromBundle(statesList, ele);
            }
        }

        payeeName.setOnFocusChangeListener(this);
        // The payee name goes through AddPayeeHelper.ExcludeFilter and is capped at 32 characters.
        payeeName.setFilters(new InputFilter[]{new AddPayeeHelper.ExcludeFilter(), new InputFilter.LengthFilter(32)});
        payeeName.addTextChangedListener(new MultiModeTextWatcher(4,payeeNameError));
        payeeName.setAllowPaste(true);

        address.setOnFocusChangeListener(this);
        address.setAllowPaste(true);

        city.setOnFocusChangeListener(this);
        // Lets onEditorAction see the IME action fired from the city field.
        city.setOnEditorActionListener(this);
        city.setAllowPaste(true);


        accountNumber.setOnFocusChangeListener(this);
        accountNumber.setAllowPaste(true);

        zipCode.setOnFocusChangeListener(this);
        zipCode.setAllowPaste(true);
        // The zip field is capped at 10 characters and also filtered by MaskedDigitsKeyListener.
        zipCode.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10), new MaskedDigitsKeyListener(1)});
        zipCode.addTextChangedListener(new AlertCategory(zipCodeError));


        nickName.setAllowPaste(true);
        address2EditText.setAllowPaste(true);


        // The context is cast to BaseActivity here, so this view must be inflated inside a
        // BaseActivity.
        AddPayeeHelper.attachTouchListeners(rootView, (BaseActivity) rootView.getContext());
        accountNumber.addTextChangedListener(new MultiModeTextWatcher(4,accountNumberError));
        address.addTextChangedListener(new MultiModeTextWatcher(4,addressError));
        city.addTextChangedListener(new MultiModeTextWatcher(4,cityError));

        favoritesTooltip.setmTooltipKey("AddPayeeDetailsFavorite");
        favoritesTooltip.setTitleEnabled(true);

        paperCheckToolTip.setmTooltipKey("MPaymentDeliveryMethodPaper");
        paperCheckToolTip.setTitleEnabled(true);
        String deliveryMethodText = this.rootView.getContext().getResources().getString(R.string.add_payee_paper_check);
        // The delivery-method string resource is parsed as HTML so its markup renders in the
        // tooltip text.
        paperCheckToolTip.setText(Html.fromHtml(deliveryMethodText));
    }

    /**
     * Checks the fields in layout order. Each failure shows its inline error, sets the field error
     * and increments errorCount. Submission only happens when every check passes.
     */
    @OnClick(R.id.next_btn)
    public void handleNextButton() {
        boolean validInputs = true;
        errorCount = 0;
        // Closes any popup still open from an earlier attempt before the new result is shown.
        UiUtils.closePopup2();
        Context context = rootView.getContext();

        String payeeNameValue = payeeName.getText().toString().trim();
        // The trimmed name must be non-empty and must contain neither '%' nor '~'. A name of only
        // spaces is cleared and reported as empty rather than as special characters.
        if (TextUtils.isEmpty(payeeNameValue) || payeeNameValue.contains("%") || payeeNameValue.contains("~")) {
            payeeNameError.setVisibility(View.VISIBLE);
            validInputs = false;
            errorCount++;
            if (TextUtils.isEmpty(payeeNameValue)) {
                payeeName.setText("");
                ErrorLogger.setErrorText(rootView, R.string.manual_payee_name_empty, payeeNameError);
                payeeName.setError(context.getString(R.string.manual_payee_name_empty));
            } else {
                ErrorLogger.setErrorText(rootView, R.string.special_characters_error, payeeNameError);
                payeeName.setError(context.getString(R.string.special_characters_error));
            }
        } else {
            payeeNameError.setVisibility(View.GONE);
            payeeName.setError(null);
        }
        // The account number is checked untrimmed, so a value of only spaces counts as present,
        // unlike the address and city checks that trim first.
        if (TextUtils.isEmpty(accountNumber.getText().toString())) {
            accountNumberError.setVisibility(View.VISIBLE);
            accountNumber.setError(context.getString(R.string.six_factor_account_number_empty));
            validInputs = false;
            errorCount++;
        } else {
            accountNumberError.setVisibility(View.GONE);
            accountNumber.setError(null);
        }
        if (TextUtils.isEmpty(address.getText().toString().trim())) {
            addressError.setVisibility(View.VISIBLE);
            address.setError(context.getString(R.string.payee_address_empty));
            validInputs = false;
            errorCount++;
        } else {
            addressError.setVisibility(View.GONE);
            address.setError(null);
        }

        if (TextUtils.isEmpty(city.getText().toString().trim())) {
            cityError.setVisibility(View.VISIBLE);
            city.setError(city.getContext().getString(R.string.payee_city_empty));
            validInputs = false;
            errorCount++;
        } else {
            cityError.setVisibility(View.GONE);
            city.setError(null);
        }

        // The spinner still showing the position-0 "State" hint counts as no state chosen. No
        // field error is set because the spinner is not a text field.
        if ((stateSpinner.getSelectedItem().toString()).equalsIgnoreCase("State")) {
            stateError.setVisibility(View.VISIBLE);
            validInputs = false;
            errorCount++;
        } else {
            stateError.setVisibility(View.GONE);
        }

        // One isZipCode check covers both cases. The message then depends on whether the field is
        // empty or holds an invalid value.
        if (!AppUtils.isZipCode(zipCode.getText().toString())) {
            validInputs = false;
            errorCount++;
            zipCodeError.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(zipCode.getText().toString())) {
                ErrorLogger.setErrorText(rootView, R.string.payee_zip_code_empty, zipCodeError);
                zipCode.setError(context.getString(R.string.payee_zip_code_empty));
            } else {
                ErrorLogger.setErrorText(rootView, R.string.payee_zip_code_invalid, zipCodeError);
                zipCode.setError(context.getString(R.string.payee_zip_code_invalid));
            }
        } else {
            zipCodeError.setVisibility(View.GONE);
            zipCode.setError(null);
        }

        if (validInputs) {

            // Builds the submitted payee from the current field values plus payeeId, category and
            // daysToPay carried over from pre-filling.
            PayeeModelObject sixfactorPayLoad = new PayeeModelObject();
            sixfactorPayLoad.setPayeeId(payeeId);
            sixfactorPayLoad.setCatgeory(category);
            sixfactorPayLoad.setName(payeeName.getText().toString());
            sixfactorPayLoad.setAccountNumber(accountNumber.getText().toString());
            PayeeAddress payeeAddress = new PayeeAddress();

            String primaryAddress = address.getText().toString().trim();
            String secondAddress = address2EditText.getText().toString().trim();
            payeeAddress.setAddress1(primaryAddress);
            // fullAddress joins the two trimmed lines with one space. For example, "10 Main St"
            // and "Apt 2" become "10 Main St Apt 2". With an empty second line it is just the
            // first line.
            if (TextUtils.isEmpty(secondAddress))
                payeeAddress.setFullAddress(primaryAddress);
            else
                payeeAddress.setFullAddress(primaryAddress + " " + secondAddress);
            payeeAddress.setAddress2(secondAddress);
            payeeAddress.setCity(city.getText().toString().trim());
            // Setting shortcode of the selected state
            for (Map.Entry<String, String> entry : ((Set<Map.Entry<String, String>>) stateNames.entrySet())) {
                if (entry.getValue().equalsIgnoreCase(stateSpinner.getSelectedItem().toString())) {
                    payeeAddress.setState(entry.getKey());
                    break;
                }
            }


            payeeAddress.setZipCode(zipCode.getText().toString());
            sixfactorPayLoad.setPayeeAddress(payeeAddress);
            sixfactorPayLoad.setNickName(nickName.getText().toString().trim());
            sixfactorPayLoad.setIsFavorite(checkBox.isChecked());
            // The spinner position is stored as well, so populateFromBundle can restore the
            // selection by index without mapping the name again.
            sixfactorPayLoad.setStateIndex(stateSpinner.getSelectedItemPosition());
            sixfactorPayLoad.setDaysToPay(daysToPay);

            //stores entered 6 factor details to the object
            if (payeeData == null)
                payeeData = new AddPayeeDataBundle();
            payeeData.setSixFactorPayloadData(sixfactorPayLoad);
            // Mode plus code 23 and the updated bundle go out on the default EventBus. What
            // happens next depends on the subscriber.
            PayeeRequest event = new PayeeRequest(actionMode, 23, payeeData);
            EventBus.getDefault().post(event);
        } else {
            // errorCount only chooses the wording. For example, 3 gives "There are 3 errors that
            // need…" and 1 gives "There is 1 error that needs…".
            if (errorCount > 1) {
                UiUtils.showErrorPopup(rootView.getContext(), AddPayeeHelper.toolbar,
                        "There are " + errorCount + " errors that need to be fixed before you can proceed to the next step.",
                        ErrorLogger.getString(rootView, R.string.link_first_error),
                        true,
                        false);
            } else {
                UiUtils.showErrorPopup(rootView.getContext(), AddPayeeHelper.toolbar,
                        "There is " + errorCount + " error that needs to be fixed before you can proceed to the next step.",
                        ErrorLogger.getString(rootView, R.string.link_first_error),
                        true,
                        false);
            }
        }
    }

    /**
     * Replaces payeeData with the bundle's "payeeData" entry and fills the form from it. A saved
     * six-factor payload is preferred. Otherwise three-factor data and a location model are used.
     * A null entry leaves the fields untouched.
     */
    public final void populateFromBundle(ArrayList<String> statesList, Bundle bundle) {

        payeeData = (AddPayeeDataBundle) bundle.getSerializable("payeeData");
        if (payeeData != null) {
            // A "reset" key drops any saved six-factor payload and blanks the form, so the
            // three-factor and location branch below runs.
            if (bundle.containsKey("reset")) {
                payeeData.setSixFactorPayloadData(null);
                clearFields();
            }

            if (payeeData.getSixFactorPayloadData() == null) {
                if (payeeData.getThreeFactorPayloadData() != null) {
                    accountNumber.setText(payeeData.getThreeFactorPayloadData().getAccountNumber());
                    zipCode.setText(payeeData.getThreeFactorPayloadData().getZipCode());
                    checkBox.setChecked(payeeData.getThreeFactorPayloadData().getIsFavorite());
                    nickName.setText(payeeData.getThreeFactorPayloadData().getNickName());
                    // On reset the name is not copied from three-factor data, although the other
                    // three-factor fields are.
                    if (!bundle.containsKey("reset"))
                        payeeName.setText(payeeData.getThreeFactorPayloadData().getName());
                    // Clearing the three-factor data after copying means it fills the form only
                    // once. A later call with the same bundle finds only the six-factor data saved
                    // on next.
                    payeeData.setThreeFactorPayloadData(null);

                }

                SearchLocationModel searchLocationModel = payeeData.getLocationModel();
                // Only the first search result's location details are read. A null or empty
                // results list skips location filling.
                if (searchLocationModel != null && !(searchLocationModel.getResultsList() == null || searchLocationModel.getResultsList().isEmpty())) {
                    List<SearchLocationModel.LocationDetails> locationDetailList = searchLocationModel.getResultsList().get(0).getLocationDetailsList();
                    String state="";
                    for (SearchLocationModel.LocationDetails locationDetails : locationDetailList) {
                        // Within each detail, the first type matching "locality" sets the city and
                        // the first matching "administrative_area_level_1" sets the state short
                        // name. When several details match, the later ones overwrite earlier ones.
                        for (String type : locationDetails.getTypes()) {
                            if (type.equalsIgnoreCase("locality")) {
                                city.setText(locationDetails.getShort_name());
                                break;
                            } else {
                                if (type.equalsIgnoreCase("administrative_area_level_1")) {
                                    state = locationDetails.getShort_name();
                                    break;
                                }
                            }

                        }
                    }
                    // A short name found as a stateNames key becomes its display label. For
                    // example, key K becomes label L, and statesList.indexOf(L) gives its spinner
                    // index, where index 0 is the hint.
                    if (stateNames.containsKey(state))
                        state = (String) stateNames.get(state);
                    if (!TextUtils.isEmpty(state))
                        stateSpinner.setSelection(statesList.indexOf(state));

                    // An empty or unlisted state blanks every field, including those just copied
                    // from three-factor data and the city set above.
                    if (!statesList.contains(state)) {
                        clearFields();
                    }
                }

            } else {
                PayeeModelObject payeePayload = payeeData.getSixFactorPayloadData();
                payeeName.setText(payeePayload.getName());
                accountNumber.setText(payeePayload.getAccountNumber());
                address.setText(payeePayload.getPayeeAddress().getAddress1());
                address2EditText.setText(payeePayload.getPayeeAddress().getAddress2());
                city.setText(payeePayload.getPayeeAddress().getCity());
                zipCode.setText(payeePayload.getPayeeAddress().getZipCode());
                nickName.setText(payeePayload.getNickName());
                checkBox.setChecked(payeePayload.getIsFavorite());
                // The spinner is restored by the stored position, which relies on the state list
                // having the same order as when the payload was saved.
                stateSpinner.setSelection(payeePayload.getStateIndex());

            }

        }
    }

    /**
     * Blanks every input and moves the spinner back to the "State" hint at position 0. Error views
     * are left as they are.
     */
    public final void clearFields() {
        payeeName.setText("");
        city.setText("");
        zipCode.setText("");
        stateSpinner.setSelection(0);
        accountNumber.setText("");
        address.setText("");
        address2EditText.setText("");
        nickName.setText("");
        checkBox.setChecked(false);
    }


    /**
     * Only asks for confirmation, with add or edit wording chosen by actionMode. Any follow-up
     * action depends on the dialog.
     */
    @OnClick(R.id.btn_cancel_transaction)
    public void handleCancelButton() {
        if( actionMode.equalsIgnoreCase("addPayee")){
            UiUtils.showYesNoDialog((BaseActivity) rootView.getContext(), ErrorLogger.getString(rootView,R.string.add_payee_cancel_alert_title),
                    rootView.getContext().getResources().getString(R.string.add_payee_cancel_alert_message));
        }else{
            UiUtils.showYesNoDialog((BaseActivity) rootView.getContext(), ErrorLogger.getString(rootView,R.string.edit_payee_cancel_alert_title),
                    rootView.getContext().getResources().getString(R.string.edit_payee_cancel_alert_message));
        }
    }

    @OnClick(R.id.back_btn)
    public void handleBackButton() {
        // Posts code 22 with payeeData as it stands. Edits made since the last successful next are
        // not saved into it here.
        PayeeRequest event = new PayeeRequest(actionMode, 22, payeeData);
        EventBus.getDefault().post(event);
    }


    /**
     * Only reacts when a field loses focus with non-empty text. It hides an inline error the user
     * has since fixed, without revalidating the other fields.
     */
    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        String text = ((CustomEditText) v).getText().toString();
        if (!hasFocus && !TextUtils.isEmpty(text)) {
            switch (v.getId()) {
                case R.id.payeeName:
                    // A payee name that still contains '%' or '~' keeps its error showing.
                    if (!text.contains("%") && !text.contains("~")) {
                        if (payeeNameError.getVisibility() == View.VISIBLE) {
                            payeeNameError.setVisibility(View.GONE);
                            payeeName.setError(null);
                        }
                    }
                    break;
                case R.id.city_editText:
                    if (cityError.getVisibility() == View.VISIBLE) {
                        cityError.setVisibility(View.GONE);
                        city.setError(null);
                    }
                    break;

                case R.id.account_number:
                    if (accountNumberError.getVisibility() == View.VISIBLE) {
                        accountNumberError.setVisibility(View.GONE);
                        accountNumber.setError(null);
                    }
                    break;

                case R.id.address_editText:
                    if (addressError.getVisibility() == View.VISIBLE) {
                        addressError.setVisibility(View.GONE);
                        address.setError(null);
                    }
                    break;

                case R.id.zip_editText:
                    // A valid zip hides its error. An invalid zip with an error already showing
                    // gets its message refreshed. An invalid zip with no error showing stays
                    // silent until the next tap.
                    if (AppUtils.isZipCode(text)) {
                        if (zipCodeError.getVisibility() == View.VISIBLE) {
                            zipCodeError.setVisibility(View.GONE);
                            zipCode.setError(null);
                        }
                    } else if (zipCodeError.getVisibility() == View.VISIBLE) {
                        if (TextUtils.isEmpty(text)) {
                            ErrorLogger.setErrorText(rootView, R.string.payee_zip_code_empty, zipCodeError);
                            zipCode.setError(rootView.getContext().getString(R.string.payee_zip_code_empty));
                        } else {
                            ErrorLogger.setErrorText(rootView, R.string.payee_zip_code_invalid, zipCodeError);
                            zipCode.setError(rootView.getContext().getString(R.string.payee_zip_code_invalid));
                            break;
                        }
                    }

            }
        }
    }

    @Override
    public final void focusFirstError() {
        BaseActivity activityContext = (BaseActivity) rootView.getContext();
        View focusedView = activityContext.getCurrentFocus();

        if (focusedView != null) {
            focusedView.clearFocus();
        }
        // Uses the scroll view shared through AddPayeeHelper.scrollView, so it must be set before
        // this runs.
        ScrollView Scrollview =  AddPayeeHelper.scrollView;


            if (payeeNameError.getVisibility() == View.VISIBLE) {
                Scrollview.smoothScrollTo(0, payeeName.getTop());
                payeeName.requestFocus();
                payeeName.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
                UiUtils.showSoftKeyboard(activityContext);
            } else if (accountNumberError.getVisibility() == View.VISIBLE) {
                Scrollview.smoothScrollTo(0, accountNumber.getTop());
                accountNumber.requestFocus();
                accountNumber.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
                UiUtils.showSoftKeyboard(activityContext);
            } else if (addressError.getVisibility() == View.VISIBLE) {
                Scrollview.scrollTo(0, address.getTop());
                address.requestFocus();
                address.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
                UiUtils.showSoftKeyboard(activityContext);
            } else if (cityError.getVisibility() == View.VISIBLE) {
                Scrollview.smoothScrollTo(0, city.getTop());
                city.requestFocus();
                city.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
                UiUtils.showSoftKeyboard(activityContext);
            } else if (stateError.getVisibility() == View.VISIBLE) {
                // The spinner gets only a scroll and an accessibility event; it is not given input
                // focus and no keyboard is shown.
                Scrollview.smoothScrollTo(0, stateSpinner.getTop());
                stateSpinner.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
            } else if (zipCodeError.getVisibility() == View.VISIBLE) {
                // The zip field is focused without scrolling to it first.
                zipCode.requestFocus();
                zipCode.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
                UiUtils.showSoftKeyboard(activityContext);
            }

    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Pressing Next on the city field hides the soft keyboard.
        if (actionId == EditorInfo.IME_ACTION_NEXT && v.getId() == R.id.city_editText) {
            BaseActivity baseActivity = (BaseActivity) rootView.getContext();
            UiUtils.hideSoftKeyboard2(baseActivity);
        }
        // Returning false leaves the event unconsumed, so the default Next handling still runs
        // after the keyboard is hidden.
        return false;
    }
}
