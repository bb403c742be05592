/*
 * Base view for the payment details screen. It holds the Butter Knife–bound form views and the
 * state that PaymentDetailsFragmentView and the listeners in this package read and write. Focus,
 * editor-action and touch handlers keep the amount fields as bare digits while they are edited and
 * currency-formatted once the user leaves them; stripCurrencyFormatting and formatAmount are the
 * two directions of that conversion. Check-change handlers keep the two recurring-end options
 * exclusive and hide stale error labels. populateAccountSpinner fills an account spinner and sets
 * selectedAccount, and setUpTouchListener walks a view tree to install help-icon, focus and
 * keyboard handling.
 */
package com.welriren.mobilebanking.views.payments;

import android.app.Dialog;
import android.app.FragmentManager;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welriren.mobilebanking.controllers.activities.BaseActivity;
import com.welriren.mobilebanking.controllers.fragments.ContextualHelpDialogFragment;
import com.welriren.mobilebanking.controllers.fragments.payments.PaymentDetailsFragment;
import com.welriren.mobilebanking.model.lpea.ExternalAccountDetails;
import com.welriren.mobilebanking.model.lpea.LPEATransactionModel;
import com.welriren.mobilebanking.model.transfer.TransferSpinnerModel;
import com.welriren.mobilebanking.views.BaseView;
import com.welriren.mobilebanking.views.CustomEditText;
import com.welriren.mobilebanking.views.CustomSpinner;
import com.welriren.mobilebanking.views.CustomTextViewWithTooltip;
import com.welriren.mobilebanking.views.IView;
import com.mtb.mbanking.sc.retail.prod.R;

import formatting.CurrencyFormatter;

import app.logging.Logger;
import app.ui.DecimalInputFilter;
import app.ui.UiUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public abstract class TransferDetailsBaseView extends BaseView implements IView, RadioGroup.OnCheckedChangeListener,
		CompoundButton.OnCheckedChangeListener, TextView.OnEditorActionListener, View.OnFocusChangeListener {

	protected final Logger						logger	= Logger.initLogger(this.getClass().getSimpleName());
	@BindView(R.id.transfer_from_layout)
	public LinearLayout layout_Transfer_From;
	@BindView(R.id.spinner_transfer_to_account)
	public CustomSpinner								spinnerTransferTo;
	@BindView(R.id.transfer_amount_layout)
	LinearLayout layout_Amount_Transfer;
	@BindView(R.id.tv_transfer_from_error)
	public AppCompatTextView							tvTransferFromError;
	@BindView(R.id.tv_transfer_to_error)
	public AppCompatTextView							tvTransferToError;
	@BindView(R.id.tv_transfer_single_amount_error)
	public AppCompatTextView							tvTransferMainAmountError;
	@BindView(R.id.lbl_nacha_rules)
	AppCompatTextView							tvNachaRules;
	@BindView(R.id.tv_lpea_nacha_checkbox_error)
	public AppCompatTextView							tvNachaRulesError;
	@BindView(R.id.edt_transfer_amount)
	public CustomEditText				transferAmountEditText;
	@BindView(R.id.layout_extra_amounts)
	RelativeLayout						layoutExtraAmounts;
	@BindView(R.id.rg_additional_amount)
	RadioGroup							rgAdditionalAmount;
	@BindView(R.id.rb_no_end)
	RadioButton							rbNoEnd;
	@BindView(R.id.rb_transfer_times)
	RadioButton							rbTransferTimes;
	@BindView(R.id.rb_last_balance)
	RadioButton							rbLastBalance;
	@BindView(R.id.rb_outstanding_balance)
	RadioButton							rbOutstandingBalance;
	@BindView(R.id.rb_minimum_payment)
	RadioButton							rbMinimumPayment;
	@BindView(R.id.rb_other_amount)
	RadioButton							rbOtherAmount;
	@BindView(R.id.select_lpea_chckbox)
	public AppCompatCheckBox transferCheckBox;
	@BindView(R.id.edt_other_amount)
	CustomEditText				otherAmountEditText;
	@BindView(R.id.tv_amount_error)
	AppCompatTextView							tvOtherAmountError;
	@BindView(R.id.edt_transfer_date)
	public AppCompatEditText			transferDateEditText;
	@BindView(R.id.tv_date_error)
	public AppCompatTextView							tvDateError;
	@BindView(R.id.layout_frequency)
	LinearLayout						layoutFrequency;
	@BindView(R.id.edt_transfer_frequency_end)
	AppCompatEditText	frequencyEndEditText;
	@BindView(R.id.tv_transfer_limit_error)
	AppCompatTextView							tvLimitError;
	@BindView(R.id.layout_end)
	LinearLayout						layoutEnd;
	@BindView(R.id.transfer_message)
	AppCompatTextView							tvPaymentMessage;
	@BindView(R.id.on_screen_help_bcc)
	AppCompatTextView							tvOnScreenHelpBCC;
	@BindView(R.id.tv_recurring_description)
	AppCompatTextView								tvRecurringDescription;
	@BindView(R.id.lbl_show_date)
	AppCompatTextView							lblShowDate;
	@BindView(R.id.tv_scheduled_for)
	AppCompatTextView							lblScheduledFor;
	@BindView(R.id.tv_frequency)
	AppCompatTextView							tvFrequency;
	@BindView(R.id.iln_message_layout)
	LinearLayout						ilnMessageLayout;
	@BindView(R.id.recurring_text)
	LinearLayout						Recuiringlayout;
	@BindView(R.id.layout_recurring_frequency)
	RelativeLayout		layoutRecurringFrequency;
	@BindView(R.id.layout_nacha_rules)
	public LinearLayout						Layout_Nacha_Rules;
	@BindView(R.id.tv_transfer_disclosure)
	AppCompatTextView							tvTransferDisclosure;
	@BindView(R.id.lbl_payment_edit_from_status)
	CustomTextViewWithTooltip	lblPaymentEditFromStatus;
	@BindView(R.id.mortgage_message)
	AppCompatTextView							mortgageLinkText;
	@BindView(R.id.layout_edit_from)
	LinearLayout				EditFromStaticlayout;
	@BindView(R.id.tv_from_account_edit)
	AppCompatTextView							tvFromAccountEdit;
	public ArrayList<ExternalAccountDetails>							items				= new ArrayList();
	protected Bundle							savedArguments;
	/**
	 * Adapter list captured by populateAccountSpinner. A size of 2 there means one account plus
	 * the leading entry.
	 */
	protected ArrayList<TransferSpinnerModel>	spinnerItems;
	protected EventBus									eventBus;
	/**
	 * When false, populateAccountSpinner disables the To spinner unless isPayee is set, and
	 * resetTransferFields does nothing.
	 */
	protected boolean									transferEnabled		= false;
	protected boolean									confirmPending				= false;
	protected int										counter				= 0;
	protected int										selectedCount;
	protected String									pendingText			= "";
	protected String									serverDate;
	protected SimpleDateFormat					dateFormat;
	protected LPEATransactionModel		transaction;
	/**
	 * Account chosen by populateAccountSpinner; its product code drives the ILN message, the help
	 * keys and checkForDDA. It is null until the first fill.
	 */
	protected TransferSpinnerModel								selectedAccount;
	protected boolean									editPending				= false;
	/**
	 * Watcher on the other-amount field. onFocusChange detaches it around its own setText so the
	 * stripped text is not treated as user input.
	 */
	protected CustomTextWatcher								otherAmountWatcher;
	protected boolean									lpeaSelected;
	protected int										lastPosition;
	protected int										lastIndex;
	protected String									otherAmountValue;
	/**
	 * Makes the payee lookup in populateAccountSpinner run only on the first fill.
	 */
	protected boolean									payeeSelectionDone	= false;
	public boolean									isPayee				= false;
	/**
	 * Set when the main amount gains focus, so CustomTextWatcher skips its next non-empty change:
	 * the stripped text written back.
	 */
	protected boolean	suppressAmountFormat	= false;
	/**
	 * Anchor for the error popup in showLinkError.
	 */
	protected View anchorView;
	public View baseView;
	public ExternalAccountDetails externalAccount;
	public PaymentDetailsFragment paymentFragment;
	/** Bound by the binding class: the To account's row and the recurring end label. */
	public LinearLayout layout_Transfer_To;
	AppCompatTextView tvEnd;
	/** Set when the details step is shown again from review (its arguments hold the submission). */
	protected boolean isBackFromReview;
	/** The chosen date is today's (server) date: an immediate payment. */
	protected boolean selectionPending;
	/** Edit mode's From account is loaded once from the scheduled payment. */
	protected boolean payeeAccountLoaded;
	/** Keeps the date the customer picked from being replaced by the next business date. */
	public boolean flagR;

	/**
	 * When an amount field gains focus, its currency formatting is stripped so the user edits bare
	 * digits. Formatting comes back in onEditorAction or the generic touch listener. Losing focus
	 * on an amount field does nothing here.
	 */
	@Override
	public void onFocusChange(View view, boolean hasFocus) {
		switch (view.getId()) {
			case R.id.edt_transfer_amount:
				String amount = transferAmountEditText.getText().toString();
				if (hasFocus) {
					// Set before setText because setText runs the watcher synchronously. For
					// example, "$1,200.00" becomes "1200.00", and that change is the one skipped.
					// If the stripped text is empty the watcher ignores it, and the flag stays set
					// for the next edit.
					suppressAmountFormat = true;
					transferAmountEditText.setText(stripCurrencyFormatting(amount));
					if (selectedAccount != null && selectedAccount.getAccountKey() != null) {
						String productCode = selectedAccount.getAccountKey().getProductCode();
						// The exact-class check means only a plain PaymentDetailsFragmentView
						// shows the ILN message, never a subclass. Nothing here hides the message
						// again.
						if (this.getClass() == PaymentDetailsFragmentView.class && productCode.contains("ILN")) {
							ilnMessageLayout.setVisibility(View.VISIBLE);
						}
					}
				}
				break;
			case R.id.edt_other_amount:
				String strOtherAmt = otherAmountEditText.getText().toString();
				if (hasFocus) {
					otherAmountEditText.removeTextChangedListener(otherAmountWatcher);
					otherAmountEditText.setText(stripCurrencyFormatting(strOtherAmt));
					otherAmountEditText.addTextChangedListener(otherAmountWatcher);
				}
				break;
			case R.id.edt_transfer_frequency_end:
				if (hasFocus) {
					// Focusing the end-count field selects the "times" option; the two radios are
					// set against each other by hand.
					rbTransferTimes.setChecked(true);
					rbNoEnd.setChecked(false);
				} else {
					// Once left, the field is unfocusable. It regains focus only through the
					// rb_transfer_times handler or its touch listener, both of which enable focus
					// in touch mode again.
					frequencyEndEditText.setFocusable(false);
				}
				break;
		}
	}

	/**
	 * Empty text and text starting with "$" come back unchanged. Other text is parsed as a double
	 * and passed to CurrencyFormatter: for example, "1234.5" is formatted from 1234.5, while "abc"
	 * fails to parse and is returned as given.
	 */
	protected String formatAmount(String amount) {
		String formatedAmount = amount;
		logger.getClass();
		try {
			if (!TextUtils.isEmpty(amount) && !amount.startsWith("$")) {
				formatedAmount = CurrencyFormatter.format(Double.parseDouble(amount));
			} else {
				formatedAmount = amount;
			}
		} catch (NumberFormatException e) {
			e.getMessage();
			logger.getClass();
		}
		return formatedAmount;
	}

	/**
	 * Removes every "$" and ","; for example, "$1,234.50" becomes "1234.50". Null or empty input
	 * is returned as is.
	 */
	protected String stripCurrencyFormatting(String amount) {
		if (!TextUtils.isEmpty(amount)) {
			return amount.replace("$", "").replace(",", "");
		}
		return amount;
	}

	/**
	 * Closes any open popup, then finishes the activity with a transfer-cancel result. The
	 * fragment's activity must be a BaseActivity for the cast to succeed.
	 */
	@OnClick(R.id.btn_transfer_back)
	public void backButtonClicked() {
		UiUtils.closePopup();
		((BaseActivity) paymentFragment.getActivity()).finishWithTransferCancel();
	}
	@OnClick(R.id.lbl_nacha_rules)
	public void handleNachaClick() {
		// no-op
	}
	/**
	 * Enter or Done ends editing. An amount field is unfiltered, unfocused and rewritten with its
	 * formatted value, and the action is consumed.
	 */
	@Override
	public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
		if ((event != null && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) || (actionId == EditorInfo.IME_ACTION_DONE)) {
			if (textView.getId() == R.id.edt_transfer_frequency_end) {

				// The end-count field is not an amount, so it only drops the keyboard; its text
				// and focus stay as they are.
				UiUtils.hideSoftKeyboard(paymentFragment.getActivity());
				return true;
			}
			// setText passes text through the field's input filters, so they are cleared first and
			// the formatted text is stored unfiltered.
			textView.setFilters(new InputFilter[] {});
			textView.clearFocus();
			UiUtils.hideSoftKeyboard(paymentFragment.getActivity());
			textView.setText(formatAmount(textView.getText().toString()));
			formatAmount(textView.getText().toString());
			logger.getClass();
			return true;
		}
		// Other actions and keys go to default handling.
		return false;
	}

	/**
	 * The popup is anchored at anchorView and shows message with the link_first_error string.
	 * isILNRVL is passed through, and the last flag is the literal false.
	 */
	public void showLinkError(String message, boolean isILNRVL, boolean isSuffix) {
		UiUtils.showErrorPopup(paymentFragment.getActivity(), anchorView, message, paymentFragment.getActivity().getResources()
							   .getString(R.string.link_first_error), isILNRVL, false
							   );
	}

	/**
	 * Returns the layout to the single amount field. Any exception is logged instead of
	 * propagating.
	 */
	protected void resetAmountViews() {
		try {
			tvTransferDisclosure.setVisibility(View.GONE);
			layoutExtraAmounts.setVisibility(View.GONE);
			transferAmountEditText.setVisibility(View.VISIBLE);
		} catch (Exception e) {
			logger.getClass();
			Logger.logMessage(e.getMessage());
		}
	}

	/**
	 * Does anything only after at least one selection and when the To spinner is past position 0.
	 * Any exception, such as a null category or account key, is caught and logged.
	 */
	protected void checkForDDA() {
		try {
			if (selectedCount > 0 && spinnerTransferTo.getSelectedItemPosition() > 0) {
				if (externalAccount != null && selectedAccount != null
						&& (!externalAccount.getAccountCategory().startsWith("ILN")
						|| !selectedAccount.getAccountKey().getProductCode().startsWith("ILN") || isPayee)) {
					if (selectedAccount != null && !selectedAccount.getAccountKey().getProductCode().contains("RCC")) {
						selectedAccount.getAccountKey().getProductCode().equalsIgnoreCase("BCC_B");
					}
				}
			}
		} catch (Exception e) {
			String msg = "exception in checkForDDA()" + e.getMessage();
			logger.getClass();
			Logger.logMessage(msg);
		}
	}

	/**
	 * Handles the two recurring-end options, which are kept exclusive by hand, and the rules
	 * checkbox. Every change, checked or unchecked, hides the limit error.
	 */
	@Override
	public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

		switch (compoundButton.getId()) {

			case R.id.rb_no_end:
				if (b) {
					// "No end" empties the count, drops its focus and keyboard, and makes it
					// unfocusable until "times" or a touch on the field enables it again.
					frequencyEndEditText.setText("");
					UiUtils.hideSoftKeyboard(paymentFragment.getActivity());
					frequencyEndEditText.clearFocus();
					frequencyEndEditText.setFocusable(false);
					rbTransferTimes.setChecked(false);
				}
				break;
			case R.id.rb_transfer_times:
				if (b) {
					logger.getClass();
					// Focus in touch mode must be restored before requestFocus, because the field
					// is left unfocusable by "no end" and by losing focus.
					frequencyEndEditText.setFocusableInTouchMode(true);
					frequencyEndEditText.requestFocus();
					UiUtils.showSoftKeyboard(paymentFragment.getActivity());
					rbNoEnd.setChecked(false);
				}
				break;
			case R.id.select_lpea_chckbox:
				// Checking the box hides its error; unchecking leaves the label alone.
				if (b)
					tvNachaRulesError.setVisibility(View.GONE);
				break;
		}
		tvLimitError.setVisibility(View.GONE);
	}

	@Override
	public void onCheckedChanged(RadioGroup radioGroup, int i) {
		// Any selection in the extra-amount group first hides the other-amount error.
		tvOtherAmountError.setVisibility(View.GONE);

		switch (i) {
			case R.id.rb_other_amount:
				// Choosing "other amount" moves focus and the keyboard straight to its field.
				if (rbOtherAmount.isChecked()) {
					otherAmountEditText.setFocusableInTouchMode(true);
					otherAmountEditText.requestFocus();
					UiUtils.showSoftKeyboard(paymentFragment.getActivity());
				}
				break;
			case R.id.rb_last_balance:
				throw null;
			case R.id.rb_outstanding_balance:
				throw null;
			case R.id.rb_minimum_payment:
				throw null;
		}
	}

	/**
	 * Runs only when transfers are enabled. The To spinner goes back to position 0 and is
	 * disabled, the amount views return to the single field, and the amount, other-amount and
	 * end-count fields are emptied.
	 */
	protected void resetTransferFields() {
		if (transferEnabled) {
			spinnerTransferTo.setSelection(0);
			transferAmountEditText.setText("");
			spinnerTransferTo.setEnabled(false);
			resetAmountViews();
			if (!TextUtils.isEmpty(transferAmountEditText.getText())) {
				transferAmountEditText.setText("");
			}
			otherAmountEditText.setText("");
			frequencyEndEditText.setText("");
			// The main amount error is hidden only if the field ended up empty.
			if (TextUtils.isEmpty(transferAmountEditText.getText()) && tvTransferMainAmountError.getVisibility() == View.VISIBLE) {
				tvTransferMainAmountError.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * Sets the spinner's items with the "Select an Account" placeholder, picks the index to select
	 * and stores that item in selectedAccount. Payee mode on the first fill overrides defaultIndex
	 * by matching the payee name. A null or empty list only selects the caller's index and leaves
	 * selectedAccount unchanged.
	 */
	protected void populateAccountSpinner(CustomSpinner customSpinner, ArrayList accountsList, int
												defaultIndex) {
		if(accountsList != null && accountsList.size() > 0)
		{
			String accountNickName = ((TransferSpinnerModel) accountsList.get(0)).getAccountNickName();
			// This exact, case-sensitive check decides below whether a found index is shifted.
			boolean isSelectAccount = accountNickName.equals("Select an Account");
			customSpinner.setItems(accountsList, "Select an Account", true );
			if (isPayee && !payeeSelectionDone) {
				payeeSelectionDone = true;
				String payeeName = transaction.getPayeeName();
				// With an inactive pay-from account, position 0 is selected instead of searching.
				if (!transaction.getIsPayFromAccountInActive()) {
					for (int index = 0; index < accountsList.size(); index++) {
						TransferSpinnerModel accountNames = (TransferSpinnerModel) accountsList.get(index);
						if (!TextUtils.isEmpty(payeeName)
								&& payeeName.equals(accountNames.getAccountNickName())) {
							defaultIndex = index;
							break;
						}
					}
					// Without a leading placeholder, the list index is shifted by one to an
					// adapter position. For example, in [A, B, C] the payee "B" is found at 1 and
					// selected at 2; in [Select an Account, A, B] the payee "B" stays at 2. With
					// no match, the caller's index is shifted the same way.
					if (isSelectAccount) {
					} else {
						defaultIndex++;
					}
				} else {
					defaultIndex = 0;
				}
			}
			spinnerItems = customSpinner.adapter.items;
			// One account plus the leading entry: that account is chosen whatever the payee match
			// gave.
			if (spinnerItems.size() == 2) {
				defaultIndex = 1;
			}
			selectedAccount = customSpinner.adapter.items.get(defaultIndex);
			logger.getClass();
			// Unless transfers are enabled or this is a payee, the To spinner's background is
			// cleared and the spinner is disabled.
			if (!transferEnabled && !isPayee) {
				spinnerTransferTo.getBackground().setColorFilter(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
				spinnerTransferTo.setEnabled(false);
			} else {
				spinnerTransferTo.setEnabled(true);
			}
		}
		// A null list counts as size 0 and falls through to the last branch.
		int size = accountsList != null ? accountsList.size() : 0;

		// A list of one, or the placeholder plus one account, is locked at position 1 so the user
		// cannot change it.
		if (size == 2 && ((TransferSpinnerModel) accountsList.get(0)).getAccountNickName().equals("Select an Account")) {
			customSpinner.setSelection(1);
			customSpinner.setEnabled(false);
		} else if (accountsList != null && accountsList.size() == 1) {
			customSpinner.setSelection(1);
			customSpinner.setEnabled(false);
		} else {
			customSpinner.setSelection(defaultIndex);
		}
	}

	/**
	 * Installs one touch listener per view, chosen by its type, then repeats for each child of a
	 * ViewGroup. Radio buttons and check boxes open contextual help from their right-hand
	 * drawable, edit texts prepare themselves for typing, and other views use the generic listener
	 * below.
	 */
	protected void setUpTouchListener(View view) {
		if (view instanceof RadioButton) {
			view.setOnTouchListener(new View.OnTouchListener() {
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					// getCompoundDrawables index 2 is the right drawable. A lift whose raw X is at
					// or past getRight minus that drawable's width counts as a tap on the help
					// icon.
					if (event.getAction() == MotionEvent.ACTION_UP && ((RadioButton) view).getCompoundDrawables()[2] != null
							&& (event.getRawX() >= view.getRight() - ((RadioButton) view).getCompoundDrawables()[2].getBounds().width())) {
						// Null when no account is chosen; each branch that reads it is guarded by
						// the selectedAccount check.
						String productCode = selectedAccount != null ? selectedAccount.getAccountKey().getProductCode() : null;
						switch (view.getId()) {

							case R.id.rb_last_balance:
								if(selectedAccount!=null){
									// For ILN, RVL and HQL, the _R code, or the _B code on a
									// personal account, picks a product key; card codes pick
									// RCC/SCC or BCC keys. For example, ILN_B on a non-personal
									// account matches none of these and uses the
									// key_transfer_last_balance resource.
									if (productCode.equalsIgnoreCase("ILN_R") || (productCode.equalsIgnoreCase("ILN_B") && selectedAccount.isPersonal())) {
										showContextualHelp("MPayoffAmountILN");
									} else if(productCode.equalsIgnoreCase("RVL_R") ||productCode.equalsIgnoreCase("RVL_R") || (productCode.equalsIgnoreCase("RVL_B") && selectedAccount.isPersonal())){
										showContextualHelp("PayoffAmountRVL");
									} else if( productCode.equalsIgnoreCase("HQL_R") || (productCode.equalsIgnoreCase("HQL_B") && selectedAccount.isPersonal())){
										showContextualHelp("MHomeOutStandingBalance");
									} else if(productCode.contains("RCC")|| productCode.contains("SCC")){
										showContextualHelp("MRCCLastStatementBalance");
									}
									else if(productCode.contains("BCC")){
										showContextualHelp("MBCCLastStatementBalance");
									}
									else
									{
										showContextualHelp(baseView.getResources().getString(R.string.key_transfer_last_balance));
									}
								}

								break;
							case R.id.rb_outstanding_balance:
								// Outstanding balance uses one key whatever the account, even when
								// none is chosen.
								showContextualHelp("Outstanding");
								break;
							case R.id.rb_minimum_payment:
								if(selectedAccount!=null){
									// Only ILN_R, or ILN_B on a personal account, gets its own
									// key; everything else uses the key_transfer_minimum_payment
									// resource.
									if (productCode.equalsIgnoreCase("ILN_R") || (productCode.equalsIgnoreCase("ILN_B") && selectedAccount.isPersonal())) {
										showContextualHelp("IlnMonthlyPaymentAmt");
									}else{
										showContextualHelp(baseView.getResources().getString(R.string.key_transfer_minimum_payment));
									}
								}
								break;
						}
						// Returning true consumes the lift, so the button is not toggled by a tap
						// on its help icon.
						return true;
					}
					return false;
				}
			});
		} else if (view instanceof AppCompatCheckBox) {
			view.setOnTouchListener(new View.OnTouchListener() {
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					if (event.getAction() == MotionEvent.ACTION_UP && ((AppCompatCheckBox) view).getCompoundDrawables()[2] != null
							&& (event.getRawX() >= view.getRight() - ((AppCompatCheckBox) view).getCompoundDrawables()[2].getBounds().width())) {
						switch (view.getId()) {
							case R.id.select_lpea_chckbox:
								// A tap on the checkbox's icon shows the rules help and, because
								// it is consumed, does not toggle the box.
								showContextualHelp("NachaRulesHelp");
								break;
						}
						return true;
					}
					return false;
				}
			});
		} else if (view instanceof AppCompatEditText) {
			view.setOnTouchListener(new View.OnTouchListener() {
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					// Touching a linked field also selects its radio option before it takes focus.
					if (view.getId() == R.id.edt_transfer_frequency_end) {
						rbTransferTimes.setChecked(true);
						rbNoEnd.setChecked(false);
					} else if (view.getId() == R.id.edt_other_amount) {
						rbOtherAmount.setChecked(true);
					}
					// The date field is never given focus here.
					if (view.getId() != R.id.edt_transfer_date) {
						view.setFocusableInTouchMode(true);
						view.requestFocus();
					}
					AppCompatEditText editText = (AppCompatEditText) view;
					String amt = stripCurrencyFormatting(editText.getText().toString());
					// Every field but the end count loses its filters and gets the stripped text,
					// ready for editing. Returning false lets the edit text still handle the
					// touch.
					if (view.getId() != R.id.edt_transfer_frequency_end) {
						editText.setFilters(new InputFilter[] {});
						editText.setText(amt);
						return false;
					}
					return false;
				}
			});
		} else {
			// Used for any view that is not a radio button, check box or edit text, including every ViewGroup. A
			// touch elsewhere hides the keyboard and formats whichever amount field has focus,
			// then makes that field unfocusable so it drops focus. The main amount is checked
			// first, but only when it is visible and non-empty. Parse errors are logged. It
			// returns false so the touch is still delivered.
			view.setOnTouchListener(new View.OnTouchListener() {
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					UiUtils.hideSoftKeyboard(paymentFragment.getActivity());
					try {
						String amt = stripCurrencyFormatting(transferAmountEditText.getText().toString());
						if (transferAmountEditText.getVisibility() == View.VISIBLE && !TextUtils.isEmpty(amt)) {
							if (transferAmountEditText.isFocused()) {
								transferAmountEditText.setText(CurrencyFormatter.format(Double.parseDouble(amt)));
								transferAmountEditText.setFocusable(false);
							}
						} else {
							String otherAmtStr = stripCurrencyFormatting(otherAmountEditText.getText().toString());
							if (!TextUtils.isEmpty(otherAmtStr)) {
								if (otherAmountEditText.isFocused()) {
									otherAmountEditText.setText(CurrencyFormatter.format(Double.parseDouble(otherAmtStr)));
									otherAmountEditText.setFocusable(false);
								}
							}
						}
					} catch (NumberFormatException e) {
						String msg = "Method:setUpTouchListener(), Type:Generic/Parse error: " + e.getMessage();
						logger.getClass();
						Logger.logMessage(msg);
					}
					return false;

				}
			});
		}
		// A ViewGroup has already received the generic listener above; its children are then
		// handled by type, depth first.
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				View innerView = ((ViewGroup) view).getChildAt(i);
				setUpTouchListener(innerView);
			}
		}
	}

	/**
	 * The content description is the scheduled-for string followed directly by the date read back
	 * from the field.
	 */
	public void setTransferDate(String date) {
		transferDateEditText.setText(date);
		transferDateEditText.setContentDescription(baseView.getResources().getString(R.string.str_scheduled_for) +
				transferDateEditText.getText());
	}

	/**
	 * Opens the contextual help dialog for key through the activity's FragmentManager, after
	 * hiding the keyboard. The other arguments are the same on every call.
	 */
	protected void showContextualHelp(String key) {
		UiUtils.hideSoftKeyboard(paymentFragment.getActivity());
		FragmentManager fm =	paymentFragment.getActivity().getFragmentManager();
		Bundle args = new Bundle();
		args.putString("key", key);
		args.putString("toolTipPageName ", "tooltip");
		args.putBoolean("auto_link", true);
		args.putBoolean("title_enable", true);
		ContextualHelpDialogFragment dialogFragment = ContextualHelpDialogFragment.newInstance(args);
		dialogFragment.show(fm, "Contextual Help");
	}

	/**
	 * Empties, unfocuses and makes unfocusable the other-amount field and hides its error. The
	 * caller's amount is kept in otherAmountValue instead.
	 */
	protected void clearOtherAmount(String amount) {
		UiUtils.hideSoftKeyboard(paymentFragment.getActivity());
		otherAmountEditText.clearFocus();
		otherAmountEditText.setFocusable(false);
		otherAmountEditText.setText("");
		tvOtherAmountError.setVisibility(View.GONE);
		otherAmountValue = amount;
	}

	/**
	 * Reacts only after each text change, using the edit text it was built with to decide which
	 * error to hide and which filter to install on the PaymentDetailsFragmentView's fields.
	 */
	protected class CustomTextWatcher implements TextWatcher {
		private final PaymentDetailsFragmentView	fragmentView;
		private final AppCompatEditText					editText;

		public CustomTextWatcher(PaymentDetailsFragmentView fragmentView,
								 AppCompatEditText editText) {
			this.fragmentView = fragmentView;
			this.editText = editText;
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
		}

		@Override
		public void afterTextChanged(Editable editable) {
			// Empty text is ignored completely, so clearing a field neither hides an error nor
			// consumes the suppress flag.
			if (editable.length() > 0) {
				if (editText.getId() == R.id.edt_other_amount) {
					// The filter is put back on each non-empty change, undoing the empty filter
					// arrays set by onEditorAction and the touch listeners.
					fragmentView.otherAmountEditText.setFilters(new InputFilter[] { new DecimalInputFilter(9, 2, editText) });

					fragmentView.tvOtherAmountError.setVisibility(View.GONE);
				} else if (editText.getId() == R.id.edt_transfer_frequency_end) {
					fragmentView.tvLimitError.setVisibility(View.GONE);
				} else if ((editText.getId() == R.id.edt_transfer_amount)) {
					// One-shot skip set by onFocusChange. The stripped write-back neither installs
					// the filter nor hides the error.
					if (fragmentView.suppressAmountFormat) {
						fragmentView.suppressAmountFormat = false;
						return;
					}
					fragmentView.transferAmountEditText.setFilters(new InputFilter[] { new DecimalInputFilter(9, 2, editText) });

					fragmentView.tvTransferMainAmountError.setVisibility(View.GONE);
				} else {
					fragmentView.tvTransferMainAmountError.setVisibility(View.GONE);
				}
			}
		}
	}

	/**
	 * Dialog with a title, three message lines and left and right buttons. Its views and clicks
	 * are bound by TransferDetailsBaseView$CommonDialog_ViewBinding.
	 */
	class CommonDialog extends Dialog {

		@BindView(R.id.tv_header)
		AppCompatTextView		tvTitle;
		@BindView(R.id.tv_content_one)
		AppCompatTextView	tvFirstMessage;
		@BindView(R.id.tv_content_two)
		AppCompatTextView	tvSecondMessage;
		@BindView(R.id.tv_content_three)
		AppCompatTextView	tvThirdMessage;
		@BindView(R.id.tv_button_right)
		AppCompatTextView	tvRightButton;
		@BindView(R.id.tv_button_left)
		AppCompatTextView	tvLeftButton;

		protected CommonDialog() {
			super(null);
		}

		@Override
		protected void onCreate(Bundle savedInstanceState) {
			requestWindowFeature(Window.FEATURE_NO_TITLE);
			throw null;
		}

		@OnClick(R.id.tv_button_right)
		public void nextClick() {
			dismiss();
			throw null;
		}

		@OnClick(R.id.tv_button_left)
		public void editClick() {
			// The left button only dismisses the dialog.
			dismiss();
		}
	}
}
