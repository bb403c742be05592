/*
 * Drives the first step of a check deposit: it inflates the details layout, binds its widgets with
 * ButterKnife and collects an amount, a destination account and the front and back check images.
 * With fragment arguments it restores the amount, account position and limits from the Bundle and
 * the images and accounts from MCDCache; without them it shows progress and posts a
 * DepositRequest, and the public updateAccountSpinner and updateDepositLimit fill the account list
 * and limit. Touch, focus and editor-action listeners switch the amount text between formatted
 * currency and plain digits. nextButtonClick validates through validateStepOne, which counts
 * problems in errorCount, then posts a DepositSummary on the EventBus, and navigateToReview hands
 * the same state to the next fragment in a Bundle.
 */
package com.welriren.mobilebanking.views.deposit;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.accessibility.AccessibilityEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanlazo.misnap.core.MiSnapSettings;
import com.lanlazo.misnap.core.FlowType;
import com.lanlazo.misnap.workflow.MiSnapWorkflowStep;
import com.welriren.mobilebanking.controllers.ISwitchFragment;
import com.welriren.mobilebanking.controllers.activities.deposit.MCDActivity;
import com.welriren.mobilebanking.controllers.adapter.Payments.PaymentTextUtils;
import com.welriren.mobilebanking.controllers.fragments.deposit.MCDDetailsFragment;
import com.welriren.mobilebanking.model.deposit.DepositSummary;
import com.welriren.mobilebanking.model.deposit.MCDCache;
import com.welriren.mobilebanking.model.transfer.TransferSpinnerModel;
import com.welriren.mobilebanking.views.BaseView;
import com.welriren.mobilebanking.views.CustomEditText;
import com.welriren.mobilebanking.views.CustomSpinner;
import com.welriren.mobilebanking.views.CustomTextViewWithTooltip;
import com.welriren.mobilebanking.views.IView;
import com.mtb.mbanking.sc.retail.prod.R;

import viewutil.ViewUtils;

import app.events3.DepositRequest;

import formatting.CurrencyFormatter;

import io.github.inflationx.calligraphy3.CalligraphyTypefaceSpan;
import io.github.inflationx.calligraphy3.TypefaceUtils;

import java.util.ArrayList;
import java.util.Collections;

import org.greenrobot.eventbus.EventBus;

import app.logging.Logger;

import app.prefs.AppSession;

import app.ui.DecimalInputFilter;
import app.ui.UiUtils;

import unnamed.ErrorLogger;

/**
 * The view is its own spinner selection listener, and the amount field's editor-action and focus
 * listener, all registered in the constructor.
 */
public class MCDDetailsFragmentView extends BaseView implements IView, AdapterView.OnItemSelectedListener,
        TextView.OnEditorActionListener, View.OnFocusChangeListener {

    @BindView(R.id.btn_mcd_back)
    AppCompatButton backBtn;
    @BindView(R.id.layout_amt)
    LinearLayout layoutAmt;
    @BindView(R.id.layout_checks)
    LinearLayout layoutChecks;
    @BindView(R.id.layout_to_account)
    LinearLayout layoutMcdToAccount;
    @BindView(R.id.layout_no_back_check)
    LinearLayout noBackCheckLayout;
    @BindView(R.id.edt_mcd_amount)
    CustomEditText mcdAmountEditText;
    @BindView(R.id.spinner_mcd_to_account)
    CustomSpinner spinnerToAccount;
    @BindView(R.id.tv_mcd_amount_error)
    AppCompatTextView tvAmountError;
    @BindView(R.id.tv_mcd_photo_error)
    AppCompatTextView tvMcdPhotoError;
    @BindView(R.id.tv_mcd_to_account_error)
    AppCompatTextView tvToAccountError;
    @BindView(R.id.tv_depositcheck)
    AppCompatTextView tvDepositCheck;
    @BindView(R.id.tv_deposit_msg)
    AppCompatTextView tvDepositMsg;
    @BindView(R.id.btn_mcd_next)
    AppCompatButton nextBtn;
    @BindView(R.id.img_check_front)
    public AppCompatImageView img_Check_front;
    @BindView(R.id.img_check_back)
    public AppCompatImageView img_check_back;
    @BindView(R.id.tv_tooltip_msg)
    CustomTextViewWithTooltip tvDepositTooltip;

    /**
     * balance is the upper bound validateAmount checks the typed amount against;
     * updateDepositLimit lowers it to the smaller of the two values it is given.
     */
    public double amount, balance;
    public final EventBus eventBus;
    public final AppSession prefs;
    /**
     * toAccountList is the list passed to updateAccountSpinner, while accountList is the adapter's
     * item list with its prompt row, so spinner positions index accountList directly.
     */
    public ArrayList accountList, toAccountList;
    /**
     * Raw image bytes decoded by displayCheckImage; null means that side has not been captured,
     * and both arrays go into the DepositSummary and MCDCache as they are.
     */
    public byte[] frontCheckImage;
    public byte[] backCheckImage;
    /**
     * validateStepOne resets this, and each failing field adds one. nextButtonClick uses the
     * count to choose the wording of the error popup.
     */
    public int errorCount = 0;
    /**
     * Set by updateAccountSpinner and onItemSelected; nextButtonClick and navigateToReview read
     * its account index and nickname.
     */
    public TransferSpinnerModel selectedModel;
    /**
     * Formatted text of balance, shown in the tooltip and passed to the review step under
     * "min_currency_balance".
     */
    public String minCurrencyBalance;
    public final CustomTextWatcher textWatcher;
    public final MCDDetailsFragment fragment;
    /**
     * Both limits are only carried through: read from the arguments, joined into the tooltip text
     * and written back into the review Bundle.
     */
    public String dailyLimit, thirtyDayLimit;
    public final View rootView;


    /**
     * Set true when the user taps a shown check image and false when capture starts from the
     * deposit prompt.
     */
    public boolean userTappedCheck = false;
    public final Logger logger = Logger.initLogger(this.getClass().getSimpleName());

    public MCDDetailsFragmentView(LayoutInflater inflater, ViewGroup container, MCDDetailsFragment fragment) {

        // The layout is inflated without attaching it to the container; the fragment gets it
        // through rootView.
        rootView = inflater.inflate(R.layout.activity_mcd_details, container, false);
        // Binding has to happen here, before any @BindView field is touched below; the returned
        // Unbinder is stored in the inherited unbinder field.
        unbinder = ButterKnife.bind(this, rootView);
        this.fragment = fragment;
        eventBus = EventBus.getDefault();
        prefs = AppSession.getInstance();
        ((MCDActivity) fragment.getActivity()).mcdView.toolbar.setNavigationIcon(R.drawable.icon_close_button);
        ((MCDActivity) fragment.getActivity()).mcdView.toolbar.setNavigationContentDescription(
                fragment.getActivity().getString(R.string.contentdesc_navigation_close));
        ((MCDActivity) fragment.getActivity()).getSupportActionBar().setTitle(null);
        ((MCDActivity) fragment.getActivity()).mcdView.title.setText(R.string.mcd_title);
        ViewUtils.setHeading(((MCDActivity) fragment.getActivity()).mcdView.title, true);
        // The same decimal filter is set again in CustomTextWatcher.afterTextChanged, because the
        // touch and editor-action listeners clear the filters before inserting formatted currency
        // text.
        mcdAmountEditText.setFilters(new InputFilter[]{new DecimalInputFilter(6, 2, mcdAmountEditText)});
        mcdAmountEditText.setOnFocusChangeListener(this);
        // Kept in a field so onFocusChange can remove and re-add this exact watcher around its own
        // setText.
        textWatcher = new CustomTextWatcher(mcdAmountEditText);
        mcdAmountEditText.addTextChangedListener(textWatcher);
        mcdAmountEditText.setOnEditorActionListener(this);
        spinnerToAccount.setOnItemSelectedListener(this);

        // Arguments are present when the screen is rebuilt with saved state; the keys read here
        // match the ones navigateToReview writes.
        final BaseBundle bundle = fragment.getArguments();
        if (bundle != null) {
            final String depositAmount = bundle.getString("Amount");
            // A new list is made from the cached transfers, so the spinner works on its own copy.
            ArrayList accountList = new ArrayList(MCDCache.getInstance().getTransfers());
            frontCheckImage = MCDCache.getInstance().getFrontCheckImg();
            backCheckImage = MCDCache.getInstance().getBackCheckImg();
            mcdAmountEditText.setText(depositAmount);
            int selectedPos = bundle.getInt("selected_pos");
            // Passing false means no 421 request is posted for this restored list.
            updateAccountSpinner(accountList, selectedPos,false);
            balance = bundle.getDouble("key_balance");
            minCurrencyBalance = bundle.getString("min_currency_balance");
            dailyLimit = bundle.getString("key_daily_limit");
            thirtyDayLimit = bundle.getString("key_thirty_day_limit");
            tvDepositTooltip.setVisibility(View.VISIBLE);
            // The tooltip text uses the minCurrencyBalance just read, then updateTooltip sets its
            // key and fills in the three limit values, so it must run after all of them are read.
            tvDepositTooltip.setText("You can deposit a total of " + minCurrencyBalance + " today ");
            tvDepositTooltip.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.app_icon_help_darkgreen, 0);
            tvDepositTooltip.setCompoundDrawablePadding(25);
            updateTooltip();
            // A status code in the arguments drops both images, so validateStepOne reports a photo
            // error until new ones are captured.
            if (bundle.containsKey("mtbStatusCode")) {
                frontCheckImage = null;
                backCheckImage = null;
                if (bundle.containsKey("message")) {
                    final String message = bundle.getString("message");
                    // The Handler is tied to the looper of the thread running the constructor.
                    final Handler handler = new Handler();
                    //Shows the popup on a later pass of the message loop
                    handler.post(()->
                            UiUtils.showErrorPopup(fragment.getActivity(),
                                    ((MCDActivity) fragment.getActivity()).mcdView.toolbar, message, "", false, false));
                }
            }
            // Both sides are redrawn from the arrays; when the status-code branch above has
            // cleared them, displayCheckImage leaves the image views untouched and shows the
            // no-back-check layout.
            if (bundle.containsKey("isBackFromReview")) {
                displayCheckImage(img_Check_front, frontCheckImage);
                displayCheckImage(img_check_back, backCheckImage);
            }
        } else {
            // With no arguments the screen starts empty: a progress indicator stays up and request
            // 412 is posted.
            UiUtils.showProgress(fragment.getActivity(), true, false);
            eventBus.post(new DepositRequest(412));
        }
        if (((MCDActivity) fragment.getActivity()).mcdView.isAfterCutoffTime()) {
            showEightPmNote();
        }
        // Runs last so every view in the inflated tree, including the amount field, gets its touch
        // listener.
        bindTouchListeners(rootView);
    }


    /**
     * Walks the whole view tree depth first and gives each view one of two touch listeners. Any
     * view that is not an AppCompatEditText hides the keyboard and, when the amount field is
     * focused and holds a number, replaces its text with the formatted currency. An edit text
     * strips the currency again and takes focus. Both listeners return false, so the touch still
     * goes on to the view's own handling.
     */
    public final void bindTouchListeners(View view) {
        if (!(view instanceof AppCompatEditText)) {
            view.setOnTouchListener((v, event) -> {
                UiUtils.hideSoftKeyboard2(fragment.getActivity());
                final String amount = mcdAmountEditText.getText().toString();
                final String stripDollarFromAmount = UiUtils.stripCurrency(amount);
                try {
                    if (!TextUtils.isEmpty(stripDollarFromAmount) && mcdAmountEditText.isFocused()) {
                        double amountLocal = Double.parseDouble(stripDollarFromAmount);
                        final String currencyAmount = CurrencyFormatter.format(amountLocal);
                        // Filters are cleared so the formatted text is set without passing through
                        // the decimal filter; the text watcher then puts the filter back because
                        // the new text is not empty.
                        mcdAmountEditText.setFilters(new InputFilter[]{});
                        mcdAmountEditText.setText(currencyAmount);
                        // Making the field unfocusable drops its focus, so later touches elsewhere
                        // do not format it a second time.
                        mcdAmountEditText.setFocusable(false);
                    }
                } catch (NumberFormatException nfe) {
                    // Text such as "1.2.3" fails to parse and is only logged; the field keeps what
                    // was typed.
                    logger.log("Method:setUpUi(), Type:Number format exception: " + nfe.getMessage());
                }

                return false;
            });
        } else {
            view.setOnTouchListener((view1, motionEvent) -> {
                mcdAmountEditText.setFilters(new InputFilter[]{});
                // Undoes the setFocusable(false) above, so the field can take focus again from
                // touch.
                view1.setFocusableInTouchMode(true);
                view1.requestFocus();
                final String amount = ((AppCompatEditText) view1).getText().toString();
                ((AppCompatEditText) view1).setText(UiUtils.stripCurrency(amount));
                return false;
            });
        }

        // Runs for every view, so an edit text inside a group still gets its own listener and
        // children of groups are visited too.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View innerView = ((ViewGroup) view).getChildAt(i);
                bindTouchListeners(innerView);
            }
        }


    }

    /**
     * Any side other than "CHECK_FRONT" (compared case-insensitively) is treated as the back. Yes
     * starts a new capture for that side; No only closes the dialog, so the current images stay in
     * place.
     */
    public final void showRetakeDialog(String checkSide){
        final String message;
        if(checkSide.equalsIgnoreCase("CHECK_FRONT")){
            message = fragment.getActivity().getResources().getString(R.string.mcd_retake_front_snap_msg);
        }else {
            message = fragment.getActivity().getResources().getString(R.string.mcd_retake_back_snap_msg);
        }
        new AlertDialog.Builder(fragment.getActivity())
                .setMessage(message)
                .setPositiveButton("Yes", (dialog, which) -> {
                    // The front is captured by launching a fresh workflow with the same settings
                    // string depositClick uses, while the back goes through the activity's own
                    // method.
                    if (checkSide.equalsIgnoreCase("CHECK_FRONT")){
                        ((MCDActivity) fragment.requireActivity()).launchWorkflow(new MiSnapWorkflowStep(new MiSnapSettings(FlowType.CHECK_FRONT,
                                "eyJzaWduYXR1cmUiOiJQMnZxb3JIZElLdmxMU3lBK094L1NHQUpLcDJsWTZ3bm1LTkhRNUQvQi9GcGxsbFJnLytRMVJCNVlzNDdRS05ZVy93eElrcFN4RXFXZy9GRnpST09CY0JTM29DME05MXdFUlRoQ1g5TElQRUp1YU1LSEppSWo4VVRncVpJaE5NYWZMenlsR1lLZkREeGpaNTlnMlJPUFdqSGxQV3RRbytxejZNM05RTFYrUDB4SUZYbGJ1SHRkRittcjJCdzhZaDRqNHJxMEloM1ZQN1ROR2xXUE5ybHhVL1hmLzh3b09WdWI1TTBCRmZqVis3ejJadDNRWXhEUXljZU9UbmxUc2JjT29yKzQvSjNFSHNKQUxFMWRKNE01Qy9TUXliU21Bd2ZXVTZwOEdreVpEQ1VGaFRhSk9zY0ZIQ2NUNDZRR2JFdXJPNEZ2L05LZDMvL090L3drVmh5dkE9PSIsInNpZ25lZCI6eyJleHBpcnkiOiIyMDI2LTA1LTIxIiwiZmVhdHVyZXMiOlsiZGVwb3NpdCIsImdlbmVyaWMiXSwiYXBwbGljYXRpb25JZGVudGlmaWVyIjp7ImFuZHJvaWQiOlsiY29tLm10Yi5tYmFua2luZy5zYy5yZXRhaWwucHJvZCJdLCJpb3MiOlsiY29tLm10Yi5tYmFua2luZzEwIl19LCJncG8iOiI0NDciLCJvcmdhbml6YXRpb24iOiJNaXRlayBTeXN0ZW1zIEluYy4iLCJ2ZXJzaW9uIjoiMS4wIn19")),
                                Collections.emptyList());
                    } else ((MCDActivity) fragment.requireActivity()).startCheckBackCapture();
                })
                .setNegativeButton("No", (dialog, which) -> {dialog.dismiss();})
                .setIcon(android.R.drawable.ic_dialog_alert).show();
    }

    /**
     * Both strings are parsed with Double.valueOf, so text that is not a number throws out of this
     * method. Example: amount "-20" and balance "100" give balance -20, the tooltip shows the zero
     * message, and validateAmount then rejects every positive amount as over the limit.
     */
    public final void updateDepositLimit(String amount,String balance){
        this.amount = Double.valueOf(amount);
        this.balance = Double.valueOf(balance);
        this.balance = Math.min(this.amount, this.balance);
        this.minCurrencyBalance =  CurrencyFormatter.format(this.balance);
        tvDepositTooltip.setVisibility(View.VISIBLE);
        if(amount.startsWith("-")){
            //Negative amount. Show zero as the amount left.
            tvDepositTooltip.setText("You can deposit a total of $0.0 today");
        }else {
            tvDepositTooltip.setText("You can deposit a total of " + minCurrencyBalance + " today");
        }

        tvDepositTooltip.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.app_icon_help_darkgreen, 0);
        tvDepositTooltip.setCompoundDrawablePadding(25);
        // Request 404 is posted only after the new limit and tooltip are in place.
        DepositRequest requestEvent = new DepositRequest(404);
        eventBus.post(requestEvent);
    }




    /**
     * The message is shown under the toolbar with the link_first_error string as its second text;
     * result is passed through to the popup.
     */
    public final void showError(String message,boolean result,boolean cancelable) {
        UiUtils.showErrorPopup(fragment.getActivity(),
                ((MCDActivity) fragment.getActivity()).mcdView.toolbar, message,
                fragment.getActivity().getResources().getString(R.string.link_first_error), result, false);
    }


    /**
     * Closes any open popup and then finishes the whole activity, not just this fragment.
     */
    @OnClick(R.id.btn_mcd_back)
    public void backButtonClick() {
        UiUtils.closePopup2();
        fragment.getActivity().finish();
    }

    /**
     * Validation runs first so its error views are updated on every tap; only a valid form posts
     * request 408 with a DepositSummary.
     */
    @OnClick(R.id.btn_mcd_next)
    public void nextButtonClick() {
        try {
            // Clears the popup from an earlier tap so an old error does not stay over a new
            // result.
            UiUtils.closePopup2();
            if (validateStepOne()) {
                // A quick repeat tap returns after validation but before a second summary is built
                // and posted.
                if(isRapidClick()) return;
                    UiUtils.showProgress(fragment.getActivity(), true, false);
                    UiUtils.closePopup2();
                    DepositSummary model = new DepositSummary();
                    model.setFrontImage(frontCheckImage);
                    model.setRearImage(backCheckImage);
                    model.setAccountIndex(selectedModel.getAccountKey().getAccountIndex());
                    // The currency sign and separators are stripped before parsing, so "$1,250.00"
                    // is stored as 1250.0.
                    model.setAmount(Double.valueOf(UiUtils.stripCurrency(mcdAmountEditText.getText().toString())));
                    model.setSelectedToModel(selectedModel);
                    DepositRequest requestEvent = new DepositRequest(408, model);
                    eventBus.post(requestEvent);
            } else {

                // Example: a missing amount and a missing photo give errorCount 2 and the plural
                // wording; one problem gives the singular wording.
                if (errorCount > 1) {
                    showError("There are " + errorCount + " errors that need to be fixed before you can proceed to " +
                            "the next step.",true,false);
                } else if (errorCount == 1) {
                    showError("There is " + errorCount + " error that needs to be fixed before you can proceed to " +
                            "the next step.",true,false);
                } else {
                    //No field errors were counted: show the insufficient funds message.
                    showError(fragment.getActivity().getResources().getString(R.string.insufficient_fund_error),false,false);
                }
            }
        } catch (Exception ex) {
            // no request goes, so the progress indicator shown for it is taken down
            UiUtils.showProgress(fragment.getActivity(), false, false);
        }
    }


    /**
     * Runs all checks instead of stopping at the first, so every failing field shows its error and
     * errorCount holds their number.
     */
    public final boolean validateStepOne() {
        boolean status = true;
        try {
            errorCount = 0;
            if (!validateAmount(mcdAmountEditText, tvAmountError))
                status = false;

            // With several accounts position 0 is the "Select an Account" prompt; with one account
            // updateAccountSpinner has already selected it, so nothing is checked.
            if (toAccountList.size()>1) {
                if (spinnerToAccount.getSelectedItemPosition() == 0) { /* select account*/
                    tvToAccountError.setVisibility(View.VISIBLE);
                    status = false;
                    errorCount++;
                }
            }

            // Either the deposit prompt is still shown, meaning no images, or the back image is
            // missing.
            if (tvDepositCheck.getVisibility() == View.VISIBLE
                    || noBackCheckLayout.getVisibility() == View.VISIBLE) {
                tvMcdPhotoError.setVisibility(View.VISIBLE);
                status = false;
                errorCount++;
            }


        } catch (NumberFormatException nfe) {
            logger.log("Method:validateStepOne(), Type:Number format exception " + nfe.getMessage());
            status = false;
            errorCount++;
        }
        return status;
    }

    /**
     * Starts a new front capture from the prompt and resets userTappedCheck, unlike a tap on a
     * shown image.
     */
    @OnClick(R.id.tv_depositcheck)
    public void depositClick() {
        userTappedCheck = false;
        try {
            ((MCDActivity) fragment.getActivity()).launchWorkflow(new MiSnapWorkflowStep(new MiSnapSettings(FlowType.CHECK_FRONT,
                    "eyJzaWduYXR1cmUiOiJQMnZxb3JIZElLdmxMU3lBK094L1NHQUpLcDJsWTZ3bm1LTkhRNUQvQi9GcGxsbFJnLytRMVJCNVlzNDdRS05ZVy93eElrcFN4RXFXZy9GRnpST09CY0JTM29DME05MXdFUlRoQ1g5TElQRUp1YU1LSEppSWo4VVRncVpJaE5NYWZMenlsR1lLZkREeGpaNTlnMlJPUFdqSGxQV3RRbytxejZNM05RTFYrUDB4SUZYbGJ1SHRkRittcjJCdzhZaDRqNHJxMEloM1ZQN1ROR2xXUE5ybHhVL1hmLzh3b09WdWI1TTBCRmZqVis3ejJadDNRWXhEUXljZU9UbmxUc2JjT29yKzQvSjNFSHNKQUxFMWRKNE01Qy9TUXliU21Bd2ZXVTZwOEdreVpEQ1VGaFRhSk9zY0ZIQ2NUNDZRR2JFdXJPNEZ2L05LZDMvL090L3drVmh5dkE9PSIsInNpZ25lZCI6eyJleHBpcnkiOiIyMDI2LTA1LTIxIiwiZmVhdHVyZXMiOlsiZGVwb3NpdCIsImdlbmVyaWMiXSwiYXBwbGljYXRpb25JZGVudGlmaWVyIjp7ImFuZHJvaWQiOlsiY29tLm10Yi5tYmFua2luZy5zYy5yZXRhaWwucHJvZCJdLCJpb3MiOlsiY29tLm10Yi5tYmFua2luZzEwIl19LCJncG8iOiI0NDciLCJvcmdhbml6YXRpb24iOiJNaXRlayBTeXN0ZW1zIEluYy4iLCJ2ZXJzaW9uIjoiMS4wIn19")),
                    Collections.emptyList());
        } catch (Exception ex) {
            // errors here are ignored
        }
    }



    /**
     * Writes "Note: " plus the message into tvDepositMsg; the span from 0 to 5 covers "Note:"
     * without its trailing space and draws it in the medium font from the font path resource.
     */
    public final void showEightPmNote() {
        tvDepositMsg.setVisibility(View.VISIBLE);
        final TextView textView = tvDepositMsg;
        final String strNote = fragment.getActivity().getResources().getString(R.string.mcd_deposit_eightpm_msg);
        final SpannableStringBuilder str = new SpannableStringBuilder();
        str.append("Note: ").append(strNote);
        str.setSpan(new CalligraphyTypefaceSpan(TypefaceUtils.load(fragment.getActivity().getAssets(),
                        fragment.getActivity().getResources().getString(R.string.fonth_path_balto_medium))), 0, 5
                , Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(str);
    }


    /**
     * Tapping a shown image asks before replacing it, through showRetakeDialog.
     */
    @OnClick(R.id.img_check_front)
    public void depositCheckFrontClicked() {
        userTappedCheck=true;
        showRetakeDialog("CHECK_FRONT");
    }

    @OnClick(R.id.img_check_back)
    public void depositCheckBackClicked() {
        userTappedCheck = true;
        showRetakeDialog("CHECK_BACK");
    }

    /**
     * Called once per side. The back section follows the backCheckImage field, not the argument,
     * so after a front capture with no back image the prompt to add the back is shown. A null
     * array leaves the image view as it was; exceptions are logged, not thrown.
     */
    public final void displayCheckImage(ImageView imgView, byte[] checkImage) {
        try {
            tvMcdPhotoError.setVisibility(View.GONE);
            tvDepositCheck.setVisibility(View.GONE);
            layoutChecks.setVisibility(View.VISIBLE);
            if (backCheckImage == null) {
                noBackCheckLayout.setVisibility(View.VISIBLE);
                img_check_back.setVisibility(View.GONE);
            } else {
                noBackCheckLayout.setVisibility(View.GONE);
                img_check_back.setVisibility(View.VISIBLE);
            }
            if (checkImage != null) {
                // BitmapFactory returns null for bytes it cannot decode, and setting a null bitmap
                // empties the image view.
                Bitmap bitmap = BitmapFactory.decodeByteArray(checkImage, 0, checkImage.length);
                imgView.setImageBitmap(bitmap);
            }
        } catch (Exception ex) {
            String message = PaymentTextUtils.appendExceptionMessage(ex, new StringBuilder("error in displaying image"));
            logger.log(message);
        }
    }


    /**
     * These getters hand the bound views to other code for layout and error handling.
     */
    public final LinearLayout getToAccountLayout() {
        return layoutMcdToAccount;
    }

    public final CustomSpinner getSpinnerToAccount() {
        return spinnerToAccount;
    }

    public final CustomEditText getAmountEditText() {
        return mcdAmountEditText;
    }

    public final LinearLayout getAmountLayout() {
        return layoutAmt;
    }

    public final AppCompatTextView getAmountErrorView() {
        return tvAmountError;
    }

    public final AppCompatTextView getPhotoErrorView() {
        return tvMcdPhotoError;
    }

    public final AppCompatTextView getToAccountErrorView() {
        return tvToAccountError;
    }

    /**
     * The no-back-check layout starts back capture directly, without the retake dialog.
     */
    @OnClick(R.id.layout_no_back_check)
    public void takeBackImage() {
        ((MCDActivity) fragment.requireActivity()).startCheckBackCapture();
    }

    /**
     * Writes the same keys the constructor reads. The images go to MCDCache rather than the
     * Bundle, and the constructor takes them back from the cache.
     */
    public final void navigateToReview() {
        Bundle bundle = new Bundle();
        // A missing field or text gives an empty amount instead of a null string.
        bundle.putString("Amount", (mcdAmountEditText != null && mcdAmountEditText.getText()!=null)? mcdAmountEditText.getText().toString() : "");
        bundle.putString("ToAccount", selectedModel.getAccountNickName());
        MCDCache.getInstance().setImageFrontCache(frontCheckImage);
        MCDCache.getInstance().setImageBackCache(backCheckImage);
        // accountList still holds the prompt row, so "selected_pos" indexes it directly.
        bundle.putSerializable("ToAccountList", accountList);
        bundle.putInt("selected_pos", spinnerToAccount.getSelectedItemPosition());
        bundle.putInt("acc_index", selectedModel.getAccountKey().getAccountIndex());
        bundle.putDouble("key_balance", balance);
        bundle.putString("min_currency_balance", minCurrencyBalance);
        bundle.putString("key_daily_limit", dailyLimit);
        bundle.putString("key_thirty_day_limit", thirtyDayLimit);
        // The switch to fragment 1 happens only when a switcher is set; otherwise nothing visible
        // changes.
        ISwitchFragment listener = fragment.fragmentSwitcher;
        if (listener != null)
            listener.switchFragment(1, bundle);
    }

    /**
     * After this the no-back-check layout is visible, so validateStepOne reports a photo error
     * until a back image is displayed.
     */
    public final void clearBackCheck() {
        this.backCheckImage = null;
        noBackCheckLayout.setVisibility(View.VISIBLE);
        img_check_back.setVisibility(View.GONE);
    }

    /**
     * Shows the deposit prompt again, so validateStepOne flags a photo error until new images are
     * displayed.
     */
    public final void clearChecks() {
        backCheckImage=null;
        frontCheckImage=null;
        tvDepositCheck.setVisibility(View.VISIBLE);
        layoutChecks.setVisibility(View.GONE);
    }

    /**
     * Scrolls to whichever of the prompt or the image layout is visible and sends it a focus
     * event, so accessibility services move there too.
     */
    public final void scrollToChecks(ScrollView scrollView) {
        if (tvDepositCheck.getVisibility() == View.VISIBLE) {
            tvDepositCheck.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
            scrollView.scrollTo(0, tvDepositCheck.getTop());
        } else {
            layoutChecks.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
            scrollView.scrollTo(0, layoutChecks.getTop());
        }
    }

    /**
     * Only afterTextChanged acts. Any non-empty text puts the decimal filter back, and for the
     * amount field the amount error is hidden while the user edits.
     */
    public class CustomTextWatcher implements TextWatcher {
        public final AppCompatEditText editText;

        public CustomTextWatcher(AppCompatEditText editText) {
            this.editText = editText;
        }

        @Override
        public final void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public final void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public final void afterTextChanged(Editable editable) {
            // An empty field leaves the filters as they are and keeps any error shown.
            if (editable.length() > 0) {
                editText.setFilters(new InputFilter[]{new DecimalInputFilter(6, 2, editText)});
                switch (editText.getId()) {
                    case R.id.edt_mcd_amount:
                        tvAmountError.setVisibility(View.GONE);
                        break;
                }
            }
        }
    }

    /**
     * An inner class, so it posts on the outer eventBus and reads strings through the outer
     * rootView. It is not cancelable, so only its close and continue views dismiss it.
     */
    public class WelcomeFlashFundsDialog extends Dialog {

        @BindView(R.id.tv_header)
        AppCompatTextView tvHeader;
        @BindView(R.id.tv_message)
        AppCompatTextView tvMessage;

        public WelcomeFlashFundsDialog(Context context) {
            super(context, R.style.Theme_AppCompat_Light_Dialog_Alert);
            setCancelable(false);
        }

        @OnClick(R.id.img_close)
        public void closeClick() {
            dismiss();
            // Each button dismisses first and then posts request 433 with a tag naming the choice.
            DepositRequest requestEvent = new DepositRequest(433, "mffExitIntercept");
            eventBus.post(requestEvent);
        }

        @OnClick(R.id.btn_flash_funds_continue)
        public void continueClick() {
            dismiss();
            DepositRequest requestEvent = new DepositRequest(433, "mffContinueIntercept");
            eventBus.post(requestEvent);
        }

        @Override
        public final void onCreate(Bundle savedInstanceState) {
            // The no-title feature has to be requested before setContentView, or the window raises
            // an error.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            setContentView(R.layout.dialog_welcome_flash_funds);
            // Binding to the decor view uses the generated binding class, which also wires the two
            // click methods.
            ButterKnife.bind(this, getWindow().getDecorView());
            // The message resource contains HTML markup, rendered by Html.fromHtml.
            tvMessage.setText(Html.fromHtml(rootView.getContext().getResources().getString(R.string.lbl_message_flash_funds)));
        }
    }

    /**
     * Acts on the Enter key or the Done action. For the amount field it clears the filters, drops
     * focus, hides the keyboard and formats plain numbers; text that already starts with "$" is
     * kept. It returns true for Enter or Done on any view.
     */
    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        if ((event != null && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) || (actionId == EditorInfo.IME_ACTION_DONE)) {

            if (view.getId() == R.id.edt_mcd_amount) {
                view.setFilters(new InputFilter[]{});
                // Focus is cleared before setText, so onFocusChange sees a loss of focus and does
                // not strip the new formatting.
                view.clearFocus();
                UiUtils.hideSoftKeyboard2(fragment.getActivity());
                String amt = view.getText().toString();
                if (!TextUtils.isEmpty(amt)) {
                    if (!amt.startsWith("$")) {
                        try{
                        // Example: "12.5" is replaced by CurrencyFormatter's text for 12.5; text
                        // that does not parse stays as typed.
                        amt = CurrencyFormatter.format(Double.parseDouble(amt));}
                        catch (NumberFormatException nfe) {
                            // keep the text as typed
                        }
                    }
                }
                view.setText(amt);
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        // Only gaining focus matters: the currency is stripped so the user edits plain digits.
        // Losing focus changes nothing here, since formatting is done by the touch and editor
        // listeners.
        if (view.getId() == R.id.edt_mcd_amount) {
            String amount = mcdAmountEditText.getText().toString();
            if (hasFocus) {
                // The watcher is removed around setText so this change does not put the filter
                // back or hide the amount error.
                mcdAmountEditText.removeTextChangedListener(textWatcher);
                amount = UiUtils.stripCurrency(amount);
                mcdAmountEditText.setText(amount);
                mcdAmountEditText.addTextChangedListener(textWatcher);
            }
        }
    }

    @Override
    public final void onItemSelected(AdapterView<?> adapterView, View view, int pos, long id) {
        d6.ListenerCallbacks.onItemSelectedEnter(view);
        try{
        // With several accounts, position 0 is the prompt and is ignored, keeping the earlier
        // selection. With one account the position is taken as it is.
        if (toAccountList.size()>1) {
            if (pos > 0) {
                // accountList includes the prompt row, so pos picks the matching model with no
                // offset, and the choice is also stored in MCDCache.
                selectedModel = (TransferSpinnerModel) accountList.get(pos);
                MCDCache.getInstance().setSpinnerModel(selectedModel);
                tvToAccountError.setVisibility(View.GONE);
            }
        }
        else {
            selectedModel = (TransferSpinnerModel) accountList.get(pos);
            MCDCache.getInstance().setSpinnerModel(selectedModel);
        }

    }finally{
            // Sits in finally so this closing call runs even when the lookup above throws.
            d6.ListenerCallbacks.onItemSelectedExit();
        }
    }

    @Override
    public final void onNothingSelected(AdapterView<?> adapterView) {

    }

    /**
     * Checks in order: empty or "." gives the required message, then more than balance gives the
     * limit message, then zero gives the greater-than-zero message. Example: balance 500 and
     * "$600.00" strip to 600, which fails the limit. Because the limit check comes first, a zero
     * amount against a negative balance gets the limit message. Each failure adds one to
     * errorCount.
     */
    public final boolean validateAmount(CustomEditText amountEditText, AppCompatTextView tvAmountError) {
        double amount =0;
        // Parsing is skipped for "" and ".", the two texts handled as empty below; other text that
        // is not a number throws NumberFormatException to the caller.
        if(!TextUtils.isEmpty(amountEditText.getText().toString()) && !amountEditText.getText().toString()
                .equalsIgnoreCase(".")) {
            amount = Double.valueOf(UiUtils.stripCurrency(amountEditText.getText().toString()));
        }

        if (TextUtils.isEmpty(amountEditText.getText().toString()) || amountEditText.getText().toString().equals(".")) {
            // Undoes any setFocusable(false) left by the touch listener, so the user can type the
            // missing amount.
            amountEditText.setFocusable(true);
            tvAmountError.setText(fragment.getActivity().getResources().getString(R.string.msg_deposit_amount_error));
            tvAmountError.setVisibility(View.VISIBLE);
            errorCount++;
            return false;
        }else if ((amount > this.balance)) {
            tvAmountError.setText(rootView.getContext().getResources().getString(R.string.mcd_deposit_limit));
            tvAmountError.setVisibility(View.VISIBLE);
            errorCount++;
            return false;
        }else if (amount == 0) {
            tvAmountError.setText(fragment.getActivity().getResources().getString(R.string.amount_greater_zero));
            tvAmountError.setVisibility(View.VISIBLE);
            errorCount++;
            return false;
        }else {
            return true;
        }
    }

    /**
     * A single account is chosen past its empty prompt. Otherwise "Select an Account" is passed to
     * the spinner as its prompt. accountList is taken from the adapter's own items so that spinner
     * positions index it directly. Any exception, including an out-of-range selectedPos, is logged
     * rather than thrown.
     */
    public final void updateAccountSpinner(ArrayList toAccountList, int selectedPos, boolean isSuccess) {
        try {
            this.toAccountList = toAccountList;
            // With one account the prompt is empty and the selection moves to that account, so
            // validateStepOne has no prompt to reject.
            if (toAccountList.size() == 1) {
                spinnerToAccount.setItems(this.toAccountList, "", true);
                // the account is the row after the empty prompt, the adapter's last
                selectedPos = spinnerToAccount.adapter.items.size() - 1;
            } else {
                spinnerToAccount.setItems(this.toAccountList, "Select an Account", true);
            }
            accountList = spinnerToAccount.adapter.items;
            // The selected model is also set in MCDCache, so the cache matches the spinner right
            // after the list is loaded.
            selectedModel = (TransferSpinnerModel) accountList.get(selectedPos);
            spinnerToAccount.setSelection(selectedPos);
            MCDCache.getInstance().setSpinnerModel(selectedModel);
            try {
                // The null checks keep the cutoff note from running without an attached activity.
                if (fragment !=null && fragment.getActivity() !=null && ((MCDActivity) fragment.getActivity()).mcdView.isAfterCutoffTime()) {
                    showEightPmNote();
                }
                // Request 421 is posted only after the spinner holds the new list, and only when
                // the caller passes true.
                if (isSuccess) {
                    DepositRequest requestEvent = new DepositRequest(421);
                    eventBus.post(requestEvent);
                }
            } catch (Exception ex) {
                ErrorLogger.log( ex,new StringBuilder("error in spinner data update"),logger);
            }
        } catch (Exception ex) {
            ErrorLogger.log( ex,new StringBuilder("error in spinner data update"),logger);
        }
    }

    /**
     * USER_TYPE "B" with sub_user picks the sub-user key; "B" with HAS_SUB_USERS picks the B key;
     * every other case, including other user types, uses the R key.
     */
    public final void updateTooltip() {
        if(prefs.getString("USER_TYPE").equalsIgnoreCase("B"))
            if(prefs.getBoolean("sub_user"))
                tvDepositTooltip.setmTooltipKey("MobileDepositLimitsHelpForSubUser");
            else if(prefs.getBoolean("HAS_SUB_USERS"))
                tvDepositTooltip.setmTooltipKey("MobileDepositLimitsHelpB");
            else
                tvDepositTooltip.setmTooltipKey("MobileDepositLimitsHelpR");
        else
            tvDepositTooltip.setmTooltipKey("MobileDepositLimitsHelpR");


        tvDepositTooltip.setAutoLink(false);
        tvDepositTooltip.setTitleEnabled(true);
        // The three values are joined by "//", for example "A//B//C", so they must be set before
        // this call; updateDepositLimit does not call this, so the limit values here stay as they
        // were when it last ran.
        tvDepositTooltip.setmTooltipReplaceableText(minCurrencyBalance+"//"+ dailyLimit+"//"+thirtyDayLimit);
    }
}
