/*
 * Drives the card activation screen. It lets the user pick a card from a spinner, enter a PIN or
 * security code, and post a CardActivationRequest on the EventBus once the entry passes its length
 * check. showScreen sets up the action bar, the mortgage pay button and the listeners, then posts
 * an initial request. showCardSelection fills the spinner, while showMortgageOrRequestState shows
 * a mortgage message or a request-card message instead. handleSubmitClick reads the card and the
 * pinLength that onItemSelected stored, and touches outside edit fields or the keyboard's done
 * action hide the soft keyboard.
 */
package com.welriren.mobilebanking.views;

import android.content.Intent;
import android.os.SystemClock;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.google.android.material.textfield.TextInputLayout;
import com.welriren.mobilebanking.controllers.activities.BaseActivity;
import com.welriren.mobilebanking.controllers.activities.accounts.AccountSummaryActivity;
import com.welriren.mobilebanking.model.accounts.AccBaseModel;
import com.welriren.mobilebanking.model.activation.ActivateCardModel;
import com.welriren.mobilebanking.model.activation.CardObject;
import com.mtb.mbanking.sc.retail.prod.R;

import app.events3.CardActivationRequest;
import app.alerts.FeatureFlags;
import navigation.MortgagePaymentLauncher;
import app.prefs.AppSession;
import app.network.TraceHelper;
import app.ui.Refreshable;
import app.ui.UiUtils;
import unnamed.ErrorLogger;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as its own listener for spinner selection, PIN text changes and editor actions; showScreen
 * registers all three.
 */
public class ActivateTransactionView implements IView, AdapterView.OnItemSelectedListener,
        TextWatcher, TextView.OnEditorActionListener {

    /**
     * Taps arrive through the binding's debounced click listener, and this method also checks
     * elapsed time itself. With pinLength 4, "123" clears the field and shows both the popup and
     * the inline error, while "1234" is stored on selectedCard and posted.
     */
    @OnClick(R.id.btn_activate_submit)
    public void handleSubmitClick() {
        // Ignore repeated taps within one second of the previous submit
        if (SystemClock.elapsedRealtime() - lastSubmitTime < 1000L) {
            return;
        }
        lastSubmitTime = SystemClock.elapsedRealtime();
        UiUtils.closePopup2();
        final String transactionPin = transactionPinEditText.getText().toString();
        // The inline message follows the card type chosen in onItemSelected. pinLength is still 0
        // before any selection, which picks the four-digit message.
        if (pinLength == 3) {
            pinErrorMessage = ErrorLogger.getString(rootView, R.string.three_digit_pin_error);
        } else {
            pinErrorMessage = ErrorLogger.getString(rootView, R.string.four_digit_pin_error);
        }
        // The length filter set in onItemSelected stops extra digits, so only empty or short input
        // is rejected here. An empty string fails both tests.
        if (TextUtils.isEmpty(transactionPin) || transactionPin.length() < pinLength) {
            tvSecurityPinError.setVisibility(View.VISIBLE);
            // Clearing the field fires afterTextChanged with empty text. The error just shown
            // stays visible because that callback hides it only for non-empty input.
            transactionPinEditText.setText("");
            UiUtils.showErrorPopup(rootView.getContext(), toolbar,
                    "There is 1 error that needs to be fixed before you can proceed to the next step.",
                    ErrorLogger.getString(rootView, R.string.link_first_error), true, false);
            tvSecurityPinError.setText(pinErrorMessage);
        } else {
            try {
                // The PIN is stored on the card object, so the posted request carries the card
                // together with its PIN.
                selectedCard.setSecurityPin(transactionPinEditText.getText().toString());
                EventBus.getDefault().post(new CardActivationRequest((selectedCard)));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @OnClick({R.id.btn_activate_back, R.id.mortgage_error_back})
    @Optional
    public void handleBackClick() {
        ((BaseActivity) rootView.getContext()).onBackPressed();
    }

    @BindView(R.id.spinner_activate_transaction_card)
    CustomSpinner spinnerTransactionCard;

    @BindView(R.id.edt_activate_transaction_pin)
    public CustomEditText transactionPinEditText;

    @BindView(R.id.tv_rcc_pin_description)
    public AppCompatTextView tvCreditPinDescription;

    @BindView(R.id.layout_security_pin)
    public LinearLayout layoutSecurityDetails;

    @BindView(R.id.layout_spinner_activate_transaction)
    public LinearLayout layoutSpinnerTransaction;

    @BindView(R.id.tv_security_pin_error)
    public AppCompatTextView tvSecurityPinError;

    @BindView(R.id.txt_layout_security_pin)
    public TextInputLayout txtLayoutSecurityPin;

    @BindView(R.id.container_acivate_transaction)
    ScrollView layoutActivateTransaction;

    @BindView(R.id.img_warning_activate_transaction)
    AppCompatImageView imgWarning;

    @BindView(R.id.tv_activate_transaction_header)
    public AppCompatTextView tvTransactionHeader;

    @BindView(R.id.tv_request_card_link)
    AppCompatTextView tvRequestCardLink;

    @BindView(R.id.tv_activate_card_static_label)
    public AppCompatTextView tvActivateCardLabel;

    @BindView(R.id.tv_activate_transaction_content)
    public AppCompatTextView tvTransactionContent;

    @BindView(R.id.view_divider)
    public View viewDivider;

    @BindView(R.id.img_activate_tool_tip)
    public CustomTextViewWithTooltip imgActivateToolTip;

    @BindView(R.id.mortgage_no_permission_layout)
    LinearLayout mortgagePermissionLayout;

    @BindView(R.id.mortgage_payment_message)
    AppCompatTextView paymentMortgageMessage;

    @BindView(R.id.mortgage_transfer_message)
    AppCompatTextView transferMortgageMessage;

    @BindView(R.id.btn_mortgage_error_pay)
    AppCompatButton btnMortgageErrorPay;



    /**
     * Holds the elapsedRealtime value of the last accepted submit. Starting at 0 lets the first
     * tap through.
     */
    public long lastSubmitTime = 0;

    public final View rootView;

    public final Toolbar toolbar;

    public String pinErrorMessage;

    /**
     * Set by onItemSelected for spinner positions above 0 and reset to null for position 0.
     */
    public CardObject selectedCard;

    /**
     * Expected PIN length: 0 before any card is chosen, then 3 or 4. handleSubmitClick reads it,
     * and the input length filter uses it.
     */
    public int pinLength = 0;

    public ActivateTransactionView(View rootView, Toolbar toolbar) {
        this.rootView = rootView;
        // ButterKnife.bind fills the @BindView fields and click handlers from rootView through the
        // generated binding class, so the widgets are ready once the constructor returns.
        ButterKnife.bind(this, rootView);
        this.toolbar = toolbar;
    }

    public ScrollView getLayoutActivateTransaction() {
        return layoutActivateTransaction;

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Hides the inline PIN error as soon as the user types. A field that has just been emptied
        // keeps the error.
        if (s.length() > 0) {
            tvSecurityPinError.setVisibility(View.GONE);
        }
    }

    /**
     * Must run before the user interacts with the screen. It attaches this object as spinner, text
     * and editor listener, and then posts a CardActivationRequest built from a number rather than
     * from a card.
     */
    public void showScreen() {
    	
        layoutActivateTransaction.setVisibility(View.VISIBLE);
        ((BaseActivity) rootView.getContext()).getSupportActionBar().setTitle(rootView.getContext().getResources().getString(R.string.activate_transaction_title));
        ((BaseActivity) rootView.getContext()).getSupportActionBar().setDisplayShowHomeEnabled(true);
        ((BaseActivity) rootView.getContext()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The pay button stays only if the session holds loan accounts and the filter pass below
        // sets the flag.
        AccBaseModel accountModel = AppSession.getInstance().account;
        if(accountModel.getBusModel().getLoanAccountsCounts() == 0 && accountModel.getRetModel().getLoanAccountsCounts() == 0){
            btnMortgageErrorPay.setVisibility(View.GONE);
        }else{
            // Retail and business loan accounts are merged so that one pass of
            // MortgageAccountFilter covers both.
            ArrayList combinedLoanAccountList = new ArrayList<>();
            combinedLoanAccountList.addAll(accountModel.getRetModel().getLoanAccountsResults());
            combinedLoanAccountList.addAll(accountModel.getBusModel().getLoanAccountsResults());
            // The filter reports back through this shared flag, which starts false. If the flag is
            // still false after the pass, the pay button is hidden.
            AtomicBoolean validSubtype = new AtomicBoolean(false);
            combinedLoanAccountList.forEach(new MortgageAccountFilter(validSubtype));
            if (!validSubtype.get()) {
                btnMortgageErrorPay.setVisibility(View.GONE);
            }
        }
        spinnerTransactionCard.setOnItemSelectedListener(this);
        transactionPinEditText.addTextChangedListener(this);
        transactionPinEditText.setOnEditorActionListener(this);
        // Walks the whole view tree from rootView so that a tap anywhere outside an edit field
        // hides the keyboard.
        setTouchListenersRecursively(rootView);
        EventBus.getDefault().post(new CardActivationRequest(900));
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /**
     * Switches the screen into card selection. It records the page for analytics, sets the header
     * and content text, and shows the spinner with a "Select a card" prompt before calling
     * showProgress.
     */
    public void showCardSelection(ActivateCardModel cardModel) {
        ((BaseActivity) rootView.getContext()).setPageName("activateTransaction");
        ((BaseActivity) rootView.getContext()).logPageActivityAnalytics("pageLoad", "activateTransaction");
        ErrorLogger.setText(rootView, R.string.transaction_activation_sub_header, tvTransactionHeader);
        ErrorLogger.setText(rootView, R.string.transaction_activation_content, tvTransactionContent);
        layoutSpinnerTransaction.setVisibility(View.VISIBLE);
        spinnerTransactionCard.setItems(cardModel.getObject(), "Select a card", false);
        UiUtils.showProgress(rootView.getContext(), false, false);

    }

    @OnClick(R.id.btn_mortgage_error_pay)
    public void clickPayMortgage(){
        MortgagePaymentLauncher.launch((BaseActivity) rootView.getContext());
    }

    // Hides the soft keyboard when touching anywhere outside an edit field
    public void setTouchListenersRecursively(View view) {
        // Edit fields get no listener, so touching one does not hide the keyboard.
        if (!(view instanceof AppCompatEditText)) {
            view.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    UiUtils.hideSoftKeyboard2(((BaseActivity) rootView.getContext()));
                    // Returning false leaves the touch unconsumed, so clicks and scrolling still
                    // work on the touched view.
                    return false;
                }
            });
        }
        // Children of every ViewGroup are visited in turn, so views nested at any depth get the
        // listener.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View innerView = ((ViewGroup) view).getChildAt(i);
                setTouchListenersRecursively(innerView);
            }
        }
    }

    @OnClick({R.id.img_activate_tool_tip})
    public void showContextualHelpDialog() {
        // Delegates to the tooltip view's own click handling. That view uses the key set in
        // onItemSelected for the current card type.
        imgActivateToolTip.onClick(rootView);
    }

    /**
     * errorMsg is shown only when the mortgage feature flag is off. With the flag on, the mortgage
     * layout replaces the header and all message text comes from string resources.
     */
    public void showMortgageOrRequestState(String errorMsg) {
        if(FeatureFlags.isEnabled("HAS_MORTGAGE")) {
            ((BaseActivity) rootView.getContext()).setPageName("activateTransactionsMortgage");
            ((BaseActivity) rootView.getContext()).logPageActivityAnalytics("pageLoad", "activateTransactionsMortgage");
            tvTransactionHeader.setVisibility(View.GONE);
            mortgagePermissionLayout.setVisibility(View.VISIBLE);
            // The message strings are HTML resources, parsed with Html.fromHtml before the
            // clickable phrases are added.
            paymentMortgageMessage.setText(Html.fromHtml(rootView.getContext().getString(R.string.mortgage_no_permission_payment_message)));
            transferMortgageMessage.setText(Html.fromHtml(rootView.getContext().getString(R.string.mortgage_no_permission_transfer_message)));
            // Makes the named phrase in the payment message open the account summary screen.
            UiUtils.addClickableSpan(paymentMortgageMessage, "Go to Account Summary", new Refreshable() {
                @Override
                public void refresh() {
                    Intent accDet = new Intent(rootView.getContext(),
                            AccountSummaryActivity.class);
                    // FLAG_ACTIVITY_CLEAR_TOP means that if AccountSummaryActivity is already in
                    // the task, the activities above it are closed and it is brought forward
                    // rather than stacked again.
                    accDet.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    rootView.getContext().startActivity(accDet);
                }
            });
            // The phrase in the transfer message opens an external page in a browser through the
            // activity.
            UiUtils.addClickableSpan(transferMortgageMessage, "Open a Northwind Checking Account", new Refreshable() {
                @Override
                public void refresh() {
                    ((BaseActivity) rootView.getContext()).launchBrowser("https://www.northwind.example/checking");
                }
            });
        }else{
            ((BaseActivity) rootView.getContext()).setPageName("activateTransactionsRequestCard");
            ((BaseActivity) rootView.getContext()).logPageActivityAnalytics("pageLoad", "activateTransactionsRequestCard");
            // Request-card state: the warning icon is shown, the card spinner is hidden, and the
            // header and body are replaced with the request-card text and errorMsg.
            imgWarning.setVisibility(View.VISIBLE);
            layoutSpinnerTransaction.setVisibility(View.GONE);
            ErrorLogger.setText(rootView, R.string.request_card_header, tvTransactionHeader);
            tvTransactionContent.setText(errorMsg);
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Interaction tracing wraps the whole selection handler
        TraceHelper.enter(view);
        // try/finally pairs TraceHelper.exit with enter even when a step below throws.
        try {
            // Position 0 is treated as no card chosen, and higher positions are read as a
            // CardObject.
            if (position > 0) {
                // The field is cleared on each change so that a PIN typed for one card is not kept
                // for the next.
                transactionPinEditText.setText("");
                selectedCard = (CardObject) spinnerTransactionCard.getSelectedItem();
                layoutSecurityDetails.setVisibility(View.VISIBLE);
                // RCC cards take a 3-digit security code, other cards a 4-digit PIN
                if (selectedCard.getCardKey().getProductCode().contains("RCC")) {
                    pinLength = 3;
                    txtLayoutSecurityPin.setHint(rootView.getContext().getResources().getString(R.string.hint_security_code));
                    imgActivateToolTip.setVisibility(View.GONE);
                    tvCreditPinDescription.setText(rootView.getContext().getResources().getString(R.string.transaction_activation_rcc_description));
                    imgActivateToolTip.setmTooltipKey("MPaymentsecurityCode");
                    imgActivateToolTip.setAutoLink(true);
                    imgActivateToolTip.setTitleEnabled(true);
                } else {
                    // Example: a product code containing "RCC" gives pinLength 3, the
                    // security-code hint and a hidden tooltip, while any other code gives 4, the
                    // PIN hint and a visible tooltip.
                    pinLength = 4;
                    txtLayoutSecurityPin.setHint(rootView.getContext().getResources().getString(R.string.transaction_activation_pin_header));
                    imgActivateToolTip.setVisibility(View.VISIBLE);
                    tvCreditPinDescription.setText(rootView.getContext().getResources().getString(R.string.forgot_pin_description));
                    imgActivateToolTip.setmTooltipKey("CheckcardHelp");
                    imgActivateToolTip.setAutoLink(true);
                    imgActivateToolTip.setTitleEnabled(true);
                }
                InputFilter[] filterArray = new InputFilter[1];
                filterArray[0] = new InputFilter.LengthFilter(pinLength);
                // setFilters replaces any filters already on the field, so only this LengthFilter
                // applies. Moving from an RCC card to another card raises the limit from 3 to 4.
                transactionPinEditText.setFilters(filterArray);
                // Clears any error left from an earlier submit.
                tvSecurityPinError.setVisibility(View.GONE);

            } else {
                // Back on position 0, the stored card is dropped and the PIN section is hidden.
                // pinLength keeps its last value.
                transactionPinEditText.setText("");
                selectedCard = null;
                layoutSecurityDetails.setVisibility(View.GONE);
            }
        } finally {
            TraceHelper.exit();
        }

    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // The Enter key or the Done action hides the keyboard. Returning false lets the system
        // still run its default handling for the action.
        if ((event != null && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER))
                || (actionId == EditorInfo.IME_ACTION_DONE)) {
            UiUtils.hideSoftKeyboard2(((BaseActivity) rootView.getContext()));

        }
        return false;
    }
}
