/*
 * Runs the transfer details form. The constructor inflates and binds the layout, restores any
 * earlier state from the fragment arguments, and prefills the accounts and amounts according to
 * how the screen was opened. The spinner, radio, focus, editor and text callbacks in this class
 * keep fromModel, toModel, the submitted `amount` and the error labels in step while the user
 * edits. handleNextClick checks every field and counts failures in errorCount. It then stores a
 * TransferSubmissionModel in the shared args bundle and either switches fragments, shows an error,
 * or first opens a CommonDialog for some product codes. Sticky TransferFormState events go to the
 * default EventBus when an account list is needed, and setSpinnerAccounts loads a list into either
 * spinner.
 */
package com.welriren.mobilebanking.views.transfer;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.FragmentManager;
import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.text.util.Linkify;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.actions.ClickHandler;

import com.welriren.mobilebanking.controllers.activities.BaseActivity;
import com.welriren.mobilebanking.controllers.activities.transfer.ScheduleTransferActivity;
import com.welriren.mobilebanking.controllers.adapter.FrequencyAdapter;
import com.welriren.mobilebanking.controllers.adapter.Payments.PaymentTextUtils;
import com.welriren.mobilebanking.controllers.fragments.ContextualHelpDialogFragment;
import com.welriren.mobilebanking.controllers.fragments.NewSimpleCalendarDialogFragment;
import com.welriren.mobilebanking.controllers.fragments.transfer.TransferDetailsFragment;
import com.welriren.mobilebanking.model.accounts.AccBaseModel;
import com.welriren.mobilebanking.model.accounts.AccountDetailAccInfo;
import com.welriren.mobilebanking.model.accounts.AccountDetailModel;
import com.welriren.mobilebanking.model.accounts.CreditAccountsResult;
import com.welriren.mobilebanking.model.accounts.LoanAccountsResult;
import com.welriren.mobilebanking.model.transfer.TransferSpinnerModel;
import com.welriren.mobilebanking.model.transfer.TransferSubmissionModel;
import com.welriren.mobilebanking.model.transfer.TransferTransactionModel;
import com.welriren.mobilebanking.views.BaseView;
import com.welriren.mobilebanking.views.CustomEditText;
import com.welriren.mobilebanking.views.CustomSpinner;
import com.welriren.mobilebanking.views.IView;
import com.welriren.mobilebanking.views.MortgageAccountFilter;
import com.mtb.mbanking.sc.retail.prod.R;

import formatting.CurrencyFormatter;

import core.AppContext;

import io.github.inflationx.calligraphy3.CalligraphyTypefaceSpan;
import io.github.inflationx.calligraphy3.TypefaceUtils;

import java.io.Serializable;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

import org.greenrobot.eventbus.EventBus;

import app.events3.TransferFormState;
import app.alerts.FeatureFlags;
import app.logging.Logger;
import app.prefs.AppSession;
import app.network.TraceHelper;
import app.ui.AppUtils;
import app.ui.DecimalInputFilter;
import app.ui.LinkTouchMethod;
import app.ui.Refreshable;
import app.ui.UiUtils;

import unnamed.ErrorLogger;

/**
 * The class registers itself as the listener for both account spinners, the two end-choice radios,
 * the amount radio group, the editor actions of three edit texts and the focus of the two amount
 * fields. Each callback below therefore branches on the view id to tell its sources apart.
 */
@SuppressLint("NonConstantResourceId")
public class TransferDetailsFragmentView extends BaseView implements IView, AdapterView.OnItemSelectedListener,
		RadioGroup.OnCheckedChangeListener, CompoundButton.OnCheckedChangeListener, TextView.OnEditorActionListener,
		View.OnFocusChangeListener {

	@BindView(R.id.transfer_from_layout)
	LinearLayout layout_Transfer_From;
	@BindView(R.id.transfer_to_layout)
	LinearLayout layout_Transfer_To;
	@BindView(R.id.transfer_amount_layout)
	LinearLayout layout_Amount_Transfer;
	@BindView(R.id.layout_tf_fq)
	LinearLayout layout_Transfer_Freq;
	@BindView(R.id.btn_transfer_pay_mortgage)
	AppCompatButton btnTransferPayMortgage;
	@BindView(R.id.tv_shaw_payment_message)
	AppCompatTextView tvShawPaymentMessage;
	@BindView(R.id.mortgage_message)
	AppCompatTextView mortgageLinkText;
	@BindView(R.id.on_screen_help_bcc)
	AppCompatTextView tvOnScreenHelpBCC;
	@BindView(R.id.rg_additional_amount)
	RadioGroup rgAdditionalAmount;
	@BindView(R.id.rb_last_balance)
	RadioButton rbLastBalance;
	@BindView(R.id.rb_minimum_payment)
	RadioButton rbMinimumPayment;
	@BindView(R.id.rb_other_amount)
	RadioButton rbOtherAmount;
	@BindView(R.id.rb_outstanding_balance)
	RadioButton rbOutstandingBalance;
	/**
	 * Free-entry amount, used only while the other-amount radio is checked. It is made unfocusable
	 * whenever a preset amount radio is picked, and the radio-group handler makes it focusable
	 * again.
	 */
	@BindView(R.id.edt_other_amount)
	CustomEditText otherAmountEditText;
	@BindView(R.id.layout_end)
	LinearLayout layoutEnd;
	@BindView(R.id.layout_frequency)
	LinearLayout layoutFrequency;
	@BindView(R.id.tv_frequency)
	AppCompatTextView tvFrequency;
	@BindView(R.id.tv_end)
	AppCompatTextView tvEnd;
	/**
	 * Recurring-transfer block. Only setupRecurring shows it, for a scheduled transfer whose
	 * frequency is not "One Time".
	 */
	@BindView(R.id.recurring_text)
	LinearLayout Recuiringlayout;
	@BindView(R.id.layout_recurring_frequency)
	RelativeLayout layoutRecurringFrequency;
	@BindView(R.id.tv_recurring_description)
	AppCompatTextView tvRecurringDescription;
	@BindView(R.id.transfer_immediate_message)
	AppCompatTextView tvImmediateMessage;
	@BindView(R.id.transfer_payment_date_message)
	AppCompatTextView tvPaymentDateMsg;
	@BindView(R.id.lbl_schedule_for_inner)
	AppCompatTextView lblScheduledFor;
	@BindView(R.id.lbl_show_date)
	AppCompatTextView lblShowDate;
	@BindView(R.id.rb_no_end)
	RadioButton rbNoEnd;
	/**
	 * Count of remaining transfers for a recurring frequency. handleNextClick reads it only when
	 * the frequency spinner is not on "One Time".
	 */
	@BindView(R.id.edt_transfer_frequency_end)
	AppCompatEditText frequencyEndEditText;
	@BindView(R.id.rb_transfer_times)
	RadioButton rbTransferTimes;
	@BindView(R.id.spinner_transfer_from_account)
	public CustomSpinner spinnerTransferFrom;
	@BindView(R.id.spinner_transfer_to_account)
	public CustomSpinner spinnerTransferTo;
	@BindView(R.id.spinner_transfer_frequency)
	AppCompatSpinner spinnerTransferFrequency;
	@BindView(R.id.layout_extra_amounts)
	RelativeLayout layoutExtraAmounts;
	@BindView(R.id.edt_transfer_amount)
	CustomEditText transferAmountEditText;
	@BindView(R.id.edt_transfer_date)
	AppCompatEditText transferDateEditText;
	@BindView(R.id.lbl_spinner_frequency)
	AppCompatTextView lblSpinnerFrequency;
	@BindView(R.id.tv_amount_error)
	AppCompatTextView tvOtherAmountError;
	@BindView(R.id.tv_transfer_from_error)
	AppCompatTextView tvTransferFromError;
	@BindView(R.id.tv_transfer_to_error)
	AppCompatTextView tvTransferToError;
	@BindView(R.id.tv_transfer_single_amount_error)
	AppCompatTextView tvTransferMainAmountError;
	@BindView(R.id.tv_transfer_limit_error)
	AppCompatTextView tvLimitError;
	@BindView(R.id.iln_message_layout)
	LinearLayout ilnMessageLayout;
	/**
	 * Divider that is hidden together with the frequency spinner when an existing scheduled
	 * transfer is edited.
	 */
	@BindView(R.id.view_spinner_frequency)
	View viewSpinnerFrequency;
	@BindView(R.id.tv_transfer_disclosure)
	AppCompatTextView tvTransferDisclosure;

	/**
	 * Unformatted amount that is submitted. clearOtherAmount writes it for preset radios and
	 * validateEnteredAmount writes it for typed amounts. It is also reloaded from the saved
	 * submission model.
	 */
	public String amount;
	/**
	 * Remaining transfer count as text. "0" is stored when the no-end radio is checked, and
	 * handleNextClick strips leading zeros before submitting.
	 */
	public String endCount = "";
	public boolean fromNavigationDrawer = false;
	public boolean isScheduledEdit = false;
	/**
	 * Recomputed on each Next click by comparing the chosen date with the server date.
	 * validateAmount compares the amount with the from account's funds only while this is true.
	 */
	public boolean scheduledForToday;
	/**
	 * One-shot flag. onFocusChange sets it before rewriting the main amount, and the text watcher
	 * clears it instead of reacting to that rewrite.
	 */
	public boolean amountFocused = false;
	/**
	 * Reset to true on each Next click; validateAmount sets it to false. That failure adds nothing
	 * to errorCount, so handleNextClick shows the insufficient-funds popup only when no other
	 * error was counted.
	 */
	public boolean fundsSufficient = true;
	/**
	 * Copy of toModel. It is set in the same updateExtraAmounts call that attaches the radio-group
	 * listener, and that listener reads the preset amounts from it.
	 */
	public TransferSpinnerModel toAccountModel;
	/**
	 * Kept in a field so onFocusChange can detach and re-attach this exact watcher around its own
	 * rewrite of the other-amount text.
	 */
	public final CustomTextWatcher otherAmountWatcher;

	public final Logger logger = Logger.initLogger(getClass().getSimpleName());

	/**
	 * Server date rewritten as MM/dd/yyyy. It stays null when the session value cannot be parsed,
	 * and the date field then starts empty.
	 */
	public String serverDate;
	/**
	 * Set from isBackFromReview. The from-spinner handler consumes it once to skip resetting the
	 * to account. While it is set, the populate methods leave the amounts alone.
	 */
	public boolean backFromReview = false;
	/**
	 * Starts with the same value as backFromReview. updateExtraAmounts consumes it on its first
	 * call with show true, so the restored radio choice and other amount are kept instead of
	 * cleared.
	 */
	public boolean skipReset = false;
	public final SimpleDateFormat dateFormat;

	/**
	 * fromPosition and toPosition are the last selected spinner positions, saved into args on
	 * Next. transfersToGenerate holds the scheduled model's remaining count in the edit case.
	 */
	public int fromPosition, toPosition, transfersToGenerate;
	/**
	 * After setSpinnerAccounts runs, both lists point at the spinner adapters' items, so an index
	 * here equals a spinner position. onItemSelected relies on that when it calls get(position).
	 */
	public ArrayList<TransferSpinnerModel> fromAccounts;
	public ArrayList<TransferSpinnerModel> toAccounts;
	public TransferSpinnerModel fromModel;
	public TransferSpinnerModel toModel;
	/**
	 * Never null, because it falls back to a new bundle. On Next it receives the submission model,
	 * the positions and the lists, and it is then handed to the fragment switcher, so the form
	 * state goes to the next fragment and can come back.
	 */
	public final Bundle args;
	/**
	 * Codes are compared after upper-casing, so "ilN_r" matches as well. The list decides when the
	 * payment message is shown, and when the payment date message is hidden in edit mode.
	 */
	public final List<String> lendingProductCodes = Arrays.asList("ILN", "ILN_R", "ILN_B", "HQL", "HQL_R", "HQL_B",
			"RVL", "RVL_B", "RVL_R");
	/**
	 * Built index by index from the parallel key and value string arrays. The frequency spinner
	 * shows the keys, and handleNextClick looks up the selected key here to get the stored
	 * frequency key.
	 */
	public final HashMap<String, String> frequencyMap;
	public final AppSession session;

	/**
	 * The scheduled transfer being edited, read from the arguments. setSpinnerAccounts matches its
	 * beneficiary against the to list, so it must be loaded before that lookup runs in edit mode.
	 */
	public TransferTransactionModel scheduledModel;

	/**
	 * True when an edited scheduled transfer came back with a saved from position. It stops the
	 * scheduled model from overwriting the restored amount, date and spinner positions.
	 */
	public boolean hasRestoredFromPosition = false;
	/**
	 * One-shot guards. The scheduled model's accounts are preselected only on the first load of
	 * each spinner; later list loads keep the positions they are given.
	 */
	public boolean fromAccountPreselected = false;
	public boolean toAccountPreselected = false;
	/**
	 * Account index of an inactive originator, found by nickname. It is posted in a to-account
	 * event when the from spinner stays at position 0 during a scheduled edit.
	 */
	public int scheduledToAccountIndex = 0;

	/**
	 * Reset on each Next click and raised by each failed check, including those inside
	 * validateAmount and validateLoanAmount. Its value picks the singular or plural error popup
	 * text.
	 */
	public int errorCount = 0;

	public final View rootView;

	public final TransferDetailsFragment mTransferDetailsFragment;

	// Shared error popup window
	public static PopupWindow popupWindow;

	public final EventBus eventBus;

	/**
	 * Inflates the transfer details layout and restores its state from the fragment arguments.
	 *
	 * @param inflater  : Layout inflater
	 * @param container : Container
	 * @param fragment  : Owning transfer details fragment
	 */
	public TransferDetailsFragmentView(LayoutInflater inflater, ViewGroup container, TransferDetailsFragment fragment) {
		// Inflated with attachToRoot false, so the container only supplies layout parameters.
		rootView = inflater.inflate(R.layout.fragment_transfer_details, container, false);
		rootView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
		// Binding must happen before any @BindView field is used, and the rest of the constructor
		// touches them at once.
		unbinder = ButterKnife.bind(this, rootView);
		mTransferDetailsFragment = fragment;
		this.eventBus = EventBus.getDefault();
		session = AppSession.getInstance();
		// Both amount fields start with the decimal filter. onEditorAction removes it before
		// writing a formatted value, and the text watcher installs a fresh one afterwards.
		transferAmountEditText.setFilters(
				new InputFilter[] { new DecimalInputFilter(9, 2, transferAmountEditText) }
		);
		otherAmountEditText.setFilters(
				new InputFilter[] { new DecimalInputFilter(9, 2, otherAmountEditText) }
		);

		// Fresh empty lists and models, so later code can call size() and getAccountKey() before
		// any restore. The restore below may replace the lists with whatever the arguments hold.
		fromAccounts = new ArrayList<TransferSpinnerModel>();
		toAccounts = new ArrayList<TransferSpinnerModel>();
		fromModel = new TransferSpinnerModel();
		toModel = new TransferSpinnerModel();
		dateFormat = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
		// The session date is parsed with M/dd/yyyy and written back with dateFormat. A one-digit
		// month such as 3 becomes 03, so the value compares as text with the date field.
		DateFormat sdf = new SimpleDateFormat("M/dd/yyyy", Locale.US);
		// The to spinner starts with only the "Select an Account" entry. A one-item list makes
		// setSpinnerAccounts select position 1 and disable the spinner.
		TransferSpinnerModel defaultTransferSpinnerModel = new TransferSpinnerModel();
		defaultTransferSpinnerModel.setAccountNickName("Select an Account");
		toAccounts.add(defaultTransferSpinnerModel);
		setSpinnerAccounts(spinnerTransferTo, toAccounts, 0);
		// A missing or unparsable SERVER_DATE is only logged, and serverDate stays null.
		try {
			serverDate = dateFormat.format(sdf.parse(AppSession.getString("SERVER_DATE")));
		} catch (Exception e) {
			Logger.error(PaymentTextUtils.appendExceptionMessage(e, new StringBuilder("date parse exception")));
		}

		setTransferDate(serverDate);
		// The to spinner stays disabled until setSpinnerAccounts loads a list, which enables it in
		// drawer and edit mode.
		spinnerTransferTo.setEnabled(false);
		List<String> holderList = Arrays.asList(mTransferDetailsFragment.getActivity().getResources()
				.getStringArray(R.array.array_frequency_key));
		FrequencyAdapter mFrequencyAdapter = new FrequencyAdapter(mTransferDetailsFragment.getActivity(),
				holderList);
		spinnerTransferFrequency.setAdapter(mFrequencyAdapter);
		updateExtraAmounts(false);
		// The arrays are parallel: the value array needs at least as many entries as the key
		// array, or the loop reads past its end.
		frequencyMap = new HashMap<>();
		String[] frequencyKeys = rootView.getContext().getResources().getStringArray(R.array.array_frequency_key);
		String[] frequencyValues = rootView.getContext().getResources().getStringArray(R.array.array_frequency_value);
		for (int i = 0; i < frequencyKeys.length; i++) {
			frequencyMap.put(frequencyKeys[i], frequencyValues[i]);
		}
		// The first frequency is the default, and its text also serves as the spinner's
		// accessibility description.
		spinnerTransferFrequency.setSelection(0);
		spinnerTransferFrequency.setContentDescription(holderList.get(0));
		tvOtherAmountError.setVisibility(View.GONE);

		// Null arguments are replaced by an empty bundle, so args can always be written to later.
		Bundle bundle = mTransferDetailsFragment.getArguments() == null ? new Bundle() : mTransferDetailsFragment
				.getArguments();
		args = bundle;
		// A null key listener blocks typing, so the date text only changes when code sets it.
		transferDateEditText.setKeyListener(null);
		transferDateEditText.setOnClickListener((new ClickHandler(12, this)));

		// Hide the Pay Mortgage button when the customer has no loan accounts or none of them matches
		AccBaseModel accBaseModel = AppSession.getInstance().account;
		boolean hasNoBusinessLoans = true;
		boolean hasNoRetailLoans = true;
		// Retail and business loan counts are checked separately. Each results list is added only
		// when its count is non-zero, and the mortgage filter then decides whether the button
		// stays.
		if (accBaseModel != null && accBaseModel.getBusModel() != null){
			if(accBaseModel.getBusModel().getLoanAccountsCounts() != 0){
				hasNoBusinessLoans = false;
			}
		}
		if (accBaseModel != null && accBaseModel.getRetModel() != null){
			if(accBaseModel.getRetModel().getLoanAccountsCounts() != 0){
				hasNoRetailLoans = false;
			}
		}
		if(hasNoBusinessLoans && hasNoRetailLoans ) {
			btnTransferPayMortgage.setVisibility(View.GONE);
		}
		else{
			ArrayList<LoanAccountsResult> accountList = new ArrayList<>();
			if(!hasNoRetailLoans){
				accountList.addAll(accBaseModel.getRetModel().getLoanAccountsResults());
			}
			if(!hasNoBusinessLoans){
				accountList.addAll(accBaseModel.getBusModel().getLoanAccountsResults());
			}
			// The AtomicBoolean acts as a mutable flag that the filter can set from inside
			// forEach.
			AtomicBoolean matchFound = new AtomicBoolean(false);

			accountList.forEach(new MortgageAccountFilter(matchFound));
			if(!matchFound.get()) {
				btnTransferPayMortgage.setVisibility(View.GONE);
			}
		}
		// Position 0 keeps the editable date field and hides the end options. Any other position
		// shows the chosen date read-only, shows the end options with "times" checked, and moves
		// focus and the keyboard to the count field.
		spinnerTransferFrequency.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				UiUtils.closePopup2();
				if (position == 0) {
					tvLimitError.setVisibility(View.GONE);
					lblSpinnerFrequency.setVisibility(View.VISIBLE);
					UiUtils.hideSoftKeyboard2(mTransferDetailsFragment.getActivity());

					frequencyEndEditText.setFocusable(false);
					layoutEnd.setVisibility(View.GONE);
					layoutFrequency.setVisibility(View.GONE);
					transferDateEditText.setVisibility(View.VISIBLE);
					lblShowDate.setVisibility(View.GONE);

				} else {
					transferDateEditText.setVisibility(View.GONE);
					lblShowDate.setVisibility(View.VISIBLE);
					lblShowDate.setText(transferDateEditText.getText());
					lblShowDate.setContentDescription(lblShowDate.getText());
					lblSpinnerFrequency.setVisibility(View.GONE);
					layoutEnd.setVisibility(View.VISIBLE);
					// Checking "times" also fires onCheckedChanged, which unchecks no-end and
					// hides the limit error.
					rbTransferTimes.setChecked(true);
					rbNoEnd.setChecked(false);

					UiUtils.showSoftKeyboard(mTransferDetailsFragment.getActivity());
					frequencyEndEditText.setFocusableInTouchMode(true);
					frequencyEndEditText.requestFocus();

				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
		// The two end radios are not in a group, so onCheckedChanged unchecks the other one by
		// hand.
		rbNoEnd.setOnCheckedChangeListener(this);
		rbTransferTimes.setOnCheckedChangeListener(this);

		// Gaining focus strips an amount field's currency formatting, so the user edits a plain
		// number.
		transferAmountEditText.setOnFocusChangeListener(this);
		otherAmountEditText.setOnFocusChangeListener(this);


		frequencyEndEditText.addTextChangedListener(new CustomTextWatcher(frequencyEndEditText));
		otherAmountWatcher = new CustomTextWatcher(otherAmountEditText);
		otherAmountEditText.addTextChangedListener(otherAmountWatcher);
		transferAmountEditText.addTextChangedListener(new CustomTextWatcher(transferAmountEditText));

		otherAmountEditText.setOnEditorActionListener(this);
		transferAmountEditText.setOnEditorActionListener(this);

		frequencyEndEditText.setOnEditorActionListener(this);

		spinnerTransferFrom.setOnItemSelectedListener(this);
		spinnerTransferTo.setOnItemSelectedListener(this);

		// Restore and entry setup share one try. An exception anywhere here is only logged, and
		// the rest of the constructor still runs.
		try {
			int savedFromPosition;
			int savedToPosition;
			Bundle arguments = mTransferDetailsFragment.getArguments();
			if (arguments != null) {
				// Missing keys read as 0, false or null, so a fresh bundle behaves like nothing
				// saved.
				savedFromPosition = arguments.getInt("From_Position");
				savedToPosition = arguments.getInt("To_Position");
				fromAccounts = (ArrayList<TransferSpinnerModel>) arguments.getSerializable("From_Account_list");
				toAccounts = (ArrayList<TransferSpinnerModel>) arguments.getSerializable("To_Account_list");
				fromNavigationDrawer = arguments.getBoolean("isNavigationDrawer");
				TransferSubmissionModel model = (TransferSubmissionModel) arguments
						.getSerializable("TransferSubmitModel");
				if (model != null) {
					// The saved raw amount is parsed and shown formatted. A value that
					// Double.parseDouble rejects throws into the catch below and skips the rest of
					// the restore.
					if (!TextUtils.isEmpty(model.getAmount())) {
						transferAmountEditText.setText(CurrencyFormatter.formatCurrency(Double.parseDouble(model
								.getAmount())));
					}

					// IncrementedDate, when present, wins over the saved scheduled date.
					if (arguments.getString("IncrementedDate") == null) {
						if (!TextUtils.isEmpty(model.getScheduledFor())) {
							setTransferDate(model.getScheduledFor());
						}
					} else {
						setTransferDate(arguments.getString("IncrementedDate"));

					}

					if (!TextUtils.isEmpty(model.getFrequencyKey())) {
						// Set Frequency Spinner
						model.getFrequencyKey();

						// The saved frequency value is looked up in the key array; with no match
						// the spinner stays on index 0.
						String[] frequencykeyarray = mTransferDetailsFragment
								.getActivity()
								.getResources()
								.getStringArray(R.array.array_frequency_key);

						int defaultselectedindex = 0;
						for (int index = 0, len = frequencykeyarray.length; index < len; index++) {
							if (frequencykeyarray[index].equals(model.getFrequencyValue())) {
								defaultselectedindex = index;
								break;
							}

						}

						spinnerTransferFrequency.setSelection(defaultselectedindex);
						model.getFrequencyValue();

						// Only recurring frequencies restore the end choice. A saved end of "0"
						// means no end; any other value is a count that goes back into the field.
						if (!model.getFrequencyValue().equalsIgnoreCase("One Time")) {
							// Set End Radio button
							String endcount = model.getEnd();
							if (!TextUtils.isEmpty(model.getEnd())) {
								// Set End Count to EditTExt
								if (endcount.equalsIgnoreCase("0")) {
									rbNoEnd.setChecked(true);
								} else {
									rbTransferTimes.setChecked(true);
									frequencyEndEditText.setText(endcount);
									frequencyEndEditText.clearFocus();

								}
							}
						}

					}

					// -1 means no amount radio was saved. When one was, the frequency spinner is
					// locked unless it is the other-amount radio, whose saved amount is shown
					// formatted. The main field is emptied because the amount now comes from the
					// radio choice.
					if (model.getRadioGroupIndex() != -1) {
						rgAdditionalAmount.check(model.getRadioGroupIndex());
						spinnerTransferFrequency.setEnabled(false);

						if (rgAdditionalAmount.getCheckedRadioButtonId() == R.id.rb_other_amount) {
							otherAmountEditText.setText(formatAmount(model.getAmount()));
							spinnerTransferFrequency.setEnabled(true);
						}
						transferAmountEditText.setText("");
						amount = model.getAmount();
					}

					// Both flags come from the same argument. backFromReview is consumed by the
					// from-spinner handler and skipReset by updateExtraAmounts.
					backFromReview = arguments.getBoolean("isBackFromReview");
					skipReset = arguments.getBoolean("isBackFromReview");
				}

			} else {
				// Without arguments the to list is a new empty list and both positions are 0,
				// while fromAccounts keeps the empty list made above.
				toAccounts = new ArrayList<TransferSpinnerModel>();
				savedFromPosition = 0;
				savedToPosition = 0;
			}

			// The Extras intent value picks the entry point. 0 (also when absent) means the
			// navigation drawer. Otherwise a scheduled-transfer activity that reports a scheduled
			// transfer means an edit, 1 means an account summary start and 2 an account detail
			// start.
			if (mTransferDetailsFragment.getActivity()
					.getIntent()
					.getIntExtra("Extras", 0) == 0) {
				fromNavigationDrawer = true;
				// Only restore the spinners when a from position was saved, the lists may be empty otherwise
				if (savedFromPosition > 0) {
					if (fromAccounts.size() > 0) {
						setSpinnerAccounts(spinnerTransferFrom, fromAccounts, savedFromPosition);
					}
					int size = toAccounts == null ? 0 : toAccounts.size();
					if (size > 0) {
						setSpinnerAccounts(spinnerTransferTo, toAccounts, savedToPosition);
					}
				} else {
					// With nothing saved, the to list is dropped and a sticky event with code 300
					// and no account is posted.
					this.toAccounts = null;
					eventBus.postSticky(new TransferFormState(
							300,
							null,
							null
					));
				}
			} else if (((ScheduleTransferActivity) mTransferDetailsFragment.getActivity()).isScheduledTransfer()) {
				// hasRestoredFromPosition is set before the setSpinnerAccounts calls, which keeps
				// them from preselecting the scheduled model's accounts.
				isScheduledEdit = true;
				if (savedFromPosition > 0) {
					hasRestoredFromPosition = true;
					if (fromAccounts.size() > 0) {
						setSpinnerAccounts(spinnerTransferFrom, fromAccounts, savedFromPosition);
					}
					int size = toAccounts == null ? 0 : toAccounts.size();
					if (size > 0) {
						setSpinnerAccounts(spinnerTransferTo, toAccounts, savedToPosition);
					}
				} else {
					this.toAccounts = null;
					eventBus.postSticky(new TransferFormState(
							300,
							null,
							null
					));
				}

			} else if (mTransferDetailsFragment.getActivity().getIntent()
					.getIntExtra("Extras", 0) == 1) {

				// The summary account becomes the to account. populateFromAccountSummary posts a
				// from-account event only if no from list came with the arguments.
				fromNavigationDrawer = false;
				if (fromAccounts != null && fromAccounts.size() > 0) {
					setSpinnerAccounts(spinnerTransferFrom, fromAccounts, savedFromPosition);
				}
				populateFromAccountSummary(
						mTransferDetailsFragment.getArguments().getSerializable("AccountSummary"));
			} else if (mTransferDetailsFragment.getActivity().getIntent()
					.getIntExtra("Extras", 0) == 2) {
				// Same as the summary entry, but fed from an account detail object.
				fromNavigationDrawer = false;
				if (fromAccounts != null && fromAccounts.size() > 0) {
					setSpinnerAccounts(spinnerTransferFrom, fromAccounts, savedFromPosition);
				}
				populateFromAccountDetail(
						mTransferDetailsFragment.getArguments().getSerializable("ACCOUNTDETAIL"));
			}
		} catch (Exception e) {
			ErrorLogger.logError(e, new StringBuilder("Method:linkTransfer(), Type:Generic error: "), logger);
		}

		// Listeners go onto every view that is in the tree now; views added later get none.
		attachTouchListeners(this.rootView);



		// A second, separate try, so a failure in the edit prefill or the locked-card check does
		// not undo what the block above set.
		try {
			if (((ScheduleTransferActivity) mTransferDetailsFragment.getActivity()).isScheduledTransfer()) {
				Bundle bundleArgs = mTransferDetailsFragment.getArguments();
				lblScheduledFor.setVisibility(View.VISIBLE);

				scheduledModel = (TransferTransactionModel) bundleArgs
						.getSerializable("scheduled_model");

				if (scheduledModel != null) {
					// With a restored from position, the amount and date already came from the
					// saved submission model, so the scheduled model does not overwrite them.
					if (!hasRestoredFromPosition) {
						String formattedAmount = CurrencyFormatter.formatCurrency(scheduledModel
								.getAmount());
						transferAmountEditText.setText(formattedAmount);
						setTransferDate(AppUtils.getFormatDate(scheduledModel.getProcessDate()));
					}
					setupRecurring(scheduledModel.getFrequency(), scheduledModel);
					((ScheduleTransferActivity) mTransferDetailsFragment.getActivity())
							.getSupportActionBar().setTitle("Edit Transfer");
				}
			}
			// A StatusCode argument of "40084" puts the from spinner back on its prompt entry and
			// opens the locked-card popup under the activity toolbar. The unlock link appears only
			// when AppUtils.canLockOrUnlockCardRetail() returns true.
			String code = args.getString("StatusCode", "");
			if (!code.isEmpty() && code.equals("40084")) {
				spinnerTransferFrom.setSelection(0);
				if (AppUtils.canLockOrUnlockCardRetail()) {
					showLockedCardPopup(mTransferDetailsFragment.getActivity(),
							((ScheduleTransferActivity) mTransferDetailsFragment.getActivity()).scheduleTransferView.toolbar, true);
				} else {
					showLockedCardPopup(mTransferDetailsFragment.getActivity(),
							((ScheduleTransferActivity) mTransferDetailsFragment.getActivity()).scheduleTransferView.toolbar, false);
				}
			}
		} catch (Exception e) {
			ErrorLogger.logError(e, new StringBuilder("exception in setTransferDetailsForEdit()"), logger);
		}
	}

	/**
	 * Removes every "$" and ",", so "$1,234.50" becomes "1234.50". Null and empty input are
	 * returned unchanged.
	 */
	public static String stripCurrencyFormat(String money) {
		return TextUtils.isEmpty(money) ? money : money.replace("$", "").replace(
                ",", "");
	}

	/**
	 * Only the first character is checked, so any text starting with "-" becomes "$0.00" as a
	 * whole. "-$12.00" gives "$0.00", while "$12.00" stays.
	 */
	public static String zeroNegativeBalance(String balance) {
		return TextUtils.isEmpty(balance) ? balance : (balance.startsWith("-") ? "$0.00" : balance);

	}

	public final AppCompatTextView getOtherAmountErrorView() {
		return tvOtherAmountError;
	}

	public final AppCompatTextView getTransferFromErrorView() {
		return tvTransferFromError;
	}

	public final AppCompatTextView getTransferToErrorView() {
		return tvTransferToError;
	}

	public final AppCompatSpinner getFrequencySpinner() {
		return spinnerTransferFrequency;
	}

	/**
	 * Marks the form as isBackFromReview in both the field and args. It then asks the fragment
	 * switcher for index 1 with args, which carries the submission model stored by
	 * handleNextClick.
	 */
	public final void navigateBackToReview() {
		backFromReview = true;
		args.putBoolean("isBackFromReview", true);
		mTransferDetailsFragment.fragmentSwitcher.switchFragment(1, args);
	}

	/**
	 * Called when a preset amount radio is picked. The frequency returns to the first entry and is
	 * locked, the other-amount field is emptied and made unfocusable, and the given text becomes
	 * the submitted amount. Picking a minimum due of 25.0 leaves amount as "25.0".
	 */
	public final void clearOtherAmount(String amount) {
		spinnerTransferFrequency.setSelection(0);
		spinnerTransferFrequency.setEnabled(false);
		UiUtils.hideSoftKeyboard2(mTransferDetailsFragment.getActivity());
		otherAmountEditText.clearFocus();
		otherAmountEditText.setFocusable(false);
		otherAmountEditText.setText("");
		tvOtherAmountError.setVisibility(View.GONE);
		this.amount = amount;
	}

	/**
	 * Post an event to populate the from account field
	 */
	public final void postFromAccountEvent() {
		// Position 1 is the first account after the "Select an Account" entry, so toAccounts must
		// hold at least two items. The populate methods call this right after adding their
		// account. The sticky event carries that account's index with code 300.
		int fromPosition = 1;
		TransferFormState formState = new TransferFormState(
				300,
				mTransferDetailsFragment.getActivity().getString(R.string.spinner_text_from),
				String.valueOf(toAccounts.get(fromPosition).getAccountKey().getAccountIndex())
		);
		eventBus.postSticky(formState);
	}

	/**
	 * True for ILN_R, RVL_R and HQL_R, and for ILN_B, RVL_B and HQL_B only when the account is
	 * marked personal. Any credit-card product code is also true while the session is not a sub
	 * user. Every other code, and any other argument type, gives false.
	 */
	public final boolean isPayableLoan(Object toAccount) {

		if (toAccount instanceof TransferSpinnerModel) {
			TransferSpinnerModel model = (TransferSpinnerModel) toAccount;
			String payOffBalKey = model.getAccountKey().getProductCode();
			boolean isBusinessOrPersonal = model.isPersonal();

			if (payOffBalKey.equalsIgnoreCase("ILN_R")
					|| (payOffBalKey.equalsIgnoreCase("ILN_B") && isBusinessOrPersonal)
					|| payOffBalKey.equalsIgnoreCase("RVL_R")
					|| (payOffBalKey.equalsIgnoreCase("RVL_B") && isBusinessOrPersonal)
					|| payOffBalKey.equalsIgnoreCase("HQL_R")
					|| (payOffBalKey.equalsIgnoreCase("HQL_B") && isBusinessOrPersonal)
					|| (FeatureFlags.isCreditCardProduct(model.getAccountKey().getProductCode()) && !AppSession.getBoolean("sub_user"))
			) {
				return true;
			}

			return false;

		} else if (toAccount instanceof AccountDetailModel) {
			AccountDetailAccInfo obj = ((AccountDetailModel) toAccount).getAccountInfo();
			String payOffBalKey = obj.getAccountKey().getProductCode();
			boolean isBusinessOrPersonal = obj.getPreferences().getIsPersonal();

			if (payOffBalKey.equalsIgnoreCase("ILN_R")
					|| (payOffBalKey.equalsIgnoreCase("ILN_B") && isBusinessOrPersonal)
					|| payOffBalKey.equalsIgnoreCase("RVL_R")
					|| (payOffBalKey.equalsIgnoreCase("RVL_B") && isBusinessOrPersonal)
					|| payOffBalKey.equalsIgnoreCase("HQL_R")
					|| (payOffBalKey.equalsIgnoreCase("HQL_B") && isBusinessOrPersonal)
					|| (FeatureFlags.isCreditCardProduct(obj.getAccountKey().getProductCode()) && !AppSession.getBoolean("sub_user"))) {
				return true;
			}

			return false;
		}

		return false;
	}

	public final boolean isOtherAmountChecked() {
		return rbOtherAmount.isChecked();
	}

	/**
	 * The dialog receives the field's current text, the date format, the server date and the date
	 * field itself. requireNonNull throws if the field has no text object. Nothing is shown when
	 * the fragment has no fragment manager.
	 */
	public final void showCalendarDialog() {
		Bundle bundle = new Bundle();
		bundle.putString("Date Format", "MM/dd/yyyy");
		Editable text = transferDateEditText.getText();
		Objects.requireNonNull(text);
		bundle.putString("Date", text.toString());
		bundle.putString("SERVER_DATE", serverDate);
		NewSimpleCalendarDialogFragment calendarDialog = new NewSimpleCalendarDialogFragment(bundle, transferDateEditText);
		UiUtils.hideSoftKeyboard2(mTransferDetailsFragment.getActivity());
		androidx.fragment.app.FragmentManager fragmentManager = mTransferDetailsFragment.getFragmentManager();
		if (fragmentManager != null) {
			calendarDialog.show(fragmentManager, "Calendar");
		}
	}

	/**
	 * Entry for an account detail start. The detail account becomes the only to account at
	 * position 1, and its payment message and amount radios are prepared. The to spinner is then
	 * locked and its listener removed. Any exception is logged and leaves the form partly filled.
	 */
	public final void populateFromAccountDetail(Serializable accountDetail) {
		if (accountDetail != null) {
			try {
				AccountDetailAccInfo accountInfo = ((AccountDetailModel) accountDetail).getAccountInfo();
				TransferSpinnerModel accountModel = new TransferSpinnerModel();
				String transferAmount = "";
				toggleShawPaymentMessage(accountInfo.getAccountKey().getProductCode());

				String dueDate;
				// ILN and MTG codes use the next payment due date; every other code uses the plain
				// due date.
				if (accountInfo.getAccountKey().getProductCode().contains("ILN")
						|| accountInfo.getAccountKey().getProductCode().contains("MTG")) {
					dueDate = AppUtils.getFormatDate(accountInfo.getNextPaymentDueDate());
				} else {
					dueDate = AppUtils.getFormatDate(accountInfo.getDueDate());
				}

				accountModel.setAccountKey(accountInfo.getAccountKey());
				accountModel.setAccountNickName(accountInfo.getAccountNickname());
				accountModel.setPayoffAmount(accountInfo.getPayoffAmount());
				accountModel.setPersonal(accountInfo.getPreferences().getIsPersonal());
				accountModel.setOutStandingBalance(accountInfo.getOutStandingBalance());
				accountModel.setBalanceSummary(getAccountDetailBalance(accountInfo));
				// Creating Account list for To account
				if (toAccounts == null) {
					toAccounts = new ArrayList<TransferSpinnerModel>();
				}

				// The account is appended after whatever the list already holds, and
				// setSpinnerAccounts then selects position 1.
				toAccounts.add(accountModel);
				setSpinnerAccounts(spinnerTransferTo, toAccounts, 1);
				// For payable loans the preset amount depends on the code. HQL takes the payment
				// amount and outstanding balance. RVL and ILN take the payment amount, when
				// present, plus the payoff amount. The rest take the minimum due and last
				// statement balance. The minimum radio is checked with that amount unless
				// backFromReview is set.
				if (isPayableLoan(accountModel)) {
					if (accountInfo.getAccountKey().getProductCode().equalsIgnoreCase("HQL_R")
							|| (accountInfo.getAccountKey().getProductCode()
                            .equalsIgnoreCase("HQL_B") && accountInfo
                            .getPreferences().getIsPersonal())) {
						transferAmount = accountInfo.getPaymentAmount().toString();
						accountModel.setMinimumPaymentDue(accountInfo.getPaymentAmount());

						accountModel.setOutStandingBalance(accountInfo.getOutStandingBalance());

					} else if (accountInfo.getAccountKey().getProductCode()
									.equalsIgnoreCase("RVL_R")
							|| (accountInfo.getAccountKey().getProductCode()
							.equalsIgnoreCase("RVL_B") && accountInfo
							.getPreferences().getIsPersonal())
							|| accountInfo.getAccountKey().getProductCode()
							.equalsIgnoreCase("ILN_R")
							|| (accountInfo.getAccountKey().getProductCode()
							.equalsIgnoreCase("ILN_B") && accountInfo
							.getPreferences().getIsPersonal())) {
						if (accountInfo.getPaymentAmount() != null) {
							transferAmount = accountInfo.getPaymentAmount().toString();
							accountModel.setMinimumPaymentDue(accountInfo.getPaymentAmount());
						}
						accountModel.setPayoffAmount(accountInfo.getPayoffAmount());
					} else {
						transferAmount = accountInfo.getMinimumPaymentDue().toString();
						accountModel.setMinimumPaymentDue(accountInfo.getMinimumPaymentDue());
						accountModel.setLastStatementBalance(accountInfo.getLastStatementBalance());

					}

					updateExtraAmounts(true);
					if (!backFromReview) {
						rgAdditionalAmount.check(R.id.rb_minimum_payment);
						clearOtherAmount(transferAmount);
					}

				} else {
					updateExtraAmounts(false);
				}

				// Set To Account should be default
				spinnerTransferTo.setSelection(1);
				spinnerTransferTo.setEnabled(false);
				// Removing the listener keeps later selections from reaching onItemSelected, whose
				// to branch would reset the amount radios.
				spinnerTransferTo.setOnItemSelectedListener(null);

				// A from list is requested by event only when none came with the arguments.
				if (fromAccounts == null) {
					postFromAccountEvent();
				}

				tvPaymentDateMsg.setVisibility(View.VISIBLE);

				tvPaymentDateMsg.setText(buildPaymentDueMessage(dueDate));

				if (!backFromReview) {
					// The main amount is chosen by the account's own product code: BCC_B and RCC_R
					// use the minimum due, CLN_B the total amount due, and every other code the
					// payment amount.
					switch (accountInfo.getProductCode()) {
						case "BCC_B":
						case "RCC_R":
							transferAmountEditText.setText(CurrencyFormatter.formatCurrency(accountInfo.getMinimumPaymentDue()));
							break;
						case "CLN_B":
							transferAmountEditText.setText(CurrencyFormatter.formatCurrency(accountInfo.getTotalAmountDue()));
							break;
						default:
							transferAmountEditText.setText(CurrencyFormatter.formatCurrency(accountInfo.getPaymentAmount()));
					}
				}

			} catch (Exception e) {
				ErrorLogger.logError(e, new StringBuilder("Method:populateFromAccountDetail(), Type:Generic error: "), logger);
			}
		}
	}

	/**
	 * Entry for an account summary start; the argument is the account being paid, so it fills
	 * toModel. A CreditAccountsResult goes through the payable-loan rules. Anything else is cast
	 * to LoanAccountsResult, and a different type throws into the catch, which only logs.
	 */
	public final void populateFromAccountSummary(Serializable fromModelObj) {
		if (fromModelObj != null) {
			try {
				TransferSpinnerModel toModel = new TransferSpinnerModel();
				String dueDate = "";
				String transferAmount = "";
				String formatedAmount = "";
				if (fromModelObj instanceof CreditAccountsResult) {
					CreditAccountsResult toModelObj = (CreditAccountsResult) fromModelObj;
					toggleShawPaymentMessage(toModelObj.getAccountKey().getProductCode());
					toModel.setAccountKey(toModelObj.getAccountKey());
					toModel.setAccountNickName(toModelObj.getAccountNickname());
					toModel.setOutStandingBalance(toModelObj.getOutStandingBalance());
					toModel.setPayoffAmount(toModelObj.getPayoffAmount());
					toModel.setPersonal(toModelObj.getPreferences().getIsPersonal());
					dueDate = AppUtils.getFormatDate(toModelObj.getDueDate());
					toModel.setBalanceSummary(getAccountSummaryBalance(fromModelObj));
					formatedAmount = CurrencyFormatter.formatCurrency(toModelObj.getPaymentAmount());

					// Creating Account list for To account
					if (toAccounts == null) {
						toAccounts = new ArrayList<TransferSpinnerModel>();
					}

					toAccounts.add(toModel);

					// Same amount rules as the detail path, but due dates are stored on the model
					// too. For card codes the due date goes into the credit-card due field that
					// onItemSelected reads.
					if (isPayableLoan(toModel)) {
						if (toModelObj.getAccountKey().getProductCode()
								.equalsIgnoreCase("HQL_R")
								|| (toModelObj.getAccountKey().getProductCode()
                                .equalsIgnoreCase("HQL_B") && toModelObj
                                .getPreferences().getIsPersonal())) {
							transferAmount = toModelObj.getPaymentAmount().toString();
							toModel.setMinimumPaymentDue(toModelObj.getPaymentAmount());
							toModel.setPaymentDueDate(toModelObj.getDueDate());

							toModel.setOutStandingBalance(toModelObj.getOutStandingBalance());

						} else if (toModelObj.getAccountKey().getProductCode()
										.equalsIgnoreCase("RVL_R")
								|| (toModelObj.getAccountKey().getProductCode()
								.equalsIgnoreCase("RVL_B") && toModelObj
								.getPreferences().getIsPersonal())) {
							if (toModelObj.getPaymentAmount() != null) {
								transferAmount = toModelObj.getPaymentAmount().toString();
								toModel.setMinimumPaymentDue(toModelObj.getPaymentAmount());
							}
							toModel.setPaymentDueDate(toModelObj.getDueDate());

							toModel.setPayoffAmount(toModelObj.getPayoffAmount());
						} else {
							transferAmount = toModelObj.getMinimumPaymentDue().toString();
							toModel.setMinimumPaymentDue(toModelObj.getMinimumPaymentDue());
							toModel.setLastStatementBalance(toModelObj.getLastStatementBalance());
							toModel.setCreditCardDue(toModelObj.getDueDate());
						}
						updateExtraAmounts(true);
						if (!backFromReview) {
							rgAdditionalAmount.check(R.id.rb_minimum_payment);
							clearOtherAmount(transferAmount);
						}
					} else {
						// Non-payable RVL_B, ILN_B and HQL_B keep only their due date and leave
						// the amount radios as they are; other codes hide the radios.
						if (toModelObj.getAccountKey().getProductCode()
								.equalsIgnoreCase("RVL_B")
								|| toModelObj.getAccountKey().getProductCode()
								.equalsIgnoreCase("ILN_B")
								|| toModelObj.getAccountKey().getProductCode()
								.equalsIgnoreCase("HQL_B")
						) {

							toModel.setPaymentDueDate(toModelObj.getDueDate());
						} else {
							updateExtraAmounts(false);
						}
					}
				} else {
					LoanAccountsResult toModelObj = ((LoanAccountsResult) fromModelObj);
					toggleShawPaymentMessage(toModelObj.getAccountKey().getProductCode());
					toModel.setAccountKey(toModelObj.getAccountKey());
					toModel.setAccountNickName(toModelObj.getAccountNickname());
					toModel.setDisplayableBalance(toModelObj.getDisplayableBalance());
					toModel.setPayoffAmount(toModelObj.getPayoffAmount());
					toModel.setPersonal(toModelObj.getPreferences().getIsPersonal());
					dueDate = AppUtils.getFormatDate(toModelObj.getNextPaymentDueDate());
					formatedAmount = CurrencyFormatter.formatCurrency(toModelObj.getPaymentAmount());
					toModel.setOutStandingBalance(toModelObj.getOutStandingBalance());
					toModel.setBalanceSummary(getAccountSummaryBalance(fromModelObj));
					// Matches ILN_R and any ILN_B. For those, the minimum radio is checked with
					// the payment amount unless backFromReview is set. This loan path never calls
					// updateExtraAmounts.
					if (toModelObj.getAccountKey().getProductCode()
							.equalsIgnoreCase("ILN_R")
							|| (toModelObj.getAccountKey().getProductCode()
                            .equalsIgnoreCase("ILN_B") && toModelObj
                            .getPreferences().getIsPersonal())
							|| toModelObj.getAccountKey().getProductCode()
							.equalsIgnoreCase("ILN_B")) {
						if (toModelObj.getPaymentAmount() != null) {
							transferAmount = toModelObj.getPaymentAmount().toString();
							toModel.setMinimumPaymentDue(toModelObj.getPaymentAmount());
						}
						toModel.setPaymentDueDate(toModelObj.getNextPaymentDueDate());
						toModel.setPayoffAmount(toModelObj.getPayoffAmount());

						if (!backFromReview) {
							rgAdditionalAmount.check(R.id.rb_minimum_payment);
							clearOtherAmount(transferAmount);
						}

					}
					if (toAccounts == null) {
						toAccounts = new ArrayList<TransferSpinnerModel>();
					}

					toAccounts.add(toModel);
				}

				// Both paths end with the account at position 1 and the spinner locked. Unlike the
				// detail path, the to-spinner listener stays attached.
				setSpinnerAccounts(spinnerTransferTo, toAccounts, 1);
				spinnerTransferTo.setSelection(1);
				spinnerTransferTo.setEnabled(false);

				if (fromAccounts == null) {
					postFromAccountEvent();
				}

				tvPaymentDateMsg.setVisibility(View.VISIBLE);

				tvPaymentDateMsg.setText(buildPaymentDueMessage(dueDate));

				// formatedAmount is the formatted payment amount for either account type.
				if (!backFromReview) {
					transferAmountEditText.setText(formatedAmount);
				}

			} catch (Exception e) {
				ErrorLogger.logError(e, new StringBuilder("Method:populateToFromAccountSummary(), Type:Generic error: "), logger);
			}
		}
	}

	/**
	 * Reset the to account spinner and the amount fields
	 */
	public final void resetToAccount() {
		// Only the drawer entry lets the user pick the to account, so only there is it reset. The
		// selection goes back to the prompt entry, the spinner is disabled, the amount radios are
		// hidden and every amount and count field is cleared. In a scheduled edit, only the
		// payment date message is hidden.
		if (fromNavigationDrawer) {
			spinnerTransferTo.setSelection(0);
			spinnerTransferTo.setContentDescription(rootView.getContext().getString(R.string.select_an_account));
			transferAmountEditText.setText("");

			spinnerTransferTo.setEnabled(false);

			tvPaymentDateMsg.setVisibility(View.GONE);
			tvImmediateMessage.setVisibility(View.GONE);
			updateExtraAmounts(false);
			if (!TextUtils.isEmpty(transferAmountEditText.getText())) {
				transferAmountEditText.setText("");
			}
			otherAmountEditText.setText("");
			spinnerTransferFrequency.setSelection(0);
			frequencyEndEditText.setText("");

			// The main amount error is hidden once its field is empty.
			if (TextUtils.isEmpty(transferAmountEditText.getText())) {
				if (tvTransferMainAmountError.getVisibility() == View.VISIBLE) {
					tvTransferMainAmountError.setVisibility(View.GONE);
				}
			}

		} else {
			if (isScheduledEdit) {
				tvPaymentDateMsg.setVisibility(View.GONE);
			}
		}
	}


	/**
	 * Builds the payment due date message with the date in medium font
	 *
	 * @param paymentdate :{@link String} Payment date
	 * @return :{@link SpannableStringBuilder} The message
	 */
	public final SpannableStringBuilder buildPaymentDueMessage(String paymentdate) {

		// A null date gives an empty builder, so the message view shows nothing.
		SpannableStringBuilder str = new SpannableStringBuilder();

		if (paymentdate != null) {
			str.append("Your Payment due date is").append(" ");
			str.append(paymentdate);
			// The medium font is loaded from the asset path held in the resource string, on every
			// call.
			String boldText = mTransferDetailsFragment.getActivity().getResources().getString(
					R.string.fonth_path_balto_medium);

			// The date starts after the 25 characters of the prefix
			str.setSpan(new CalligraphyTypefaceSpan(
							TypefaceUtils.load(mTransferDetailsFragment.getActivity().getAssets(), boldText)),
					25, str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
			);

		}

		return str;
	}

	/**
	 * Builds the balance label with the balance text in medium font
	 *
	 * @param balanceText :{@link String} Balance text
	 * @param balance     :{@link String} Balance label
	 * @return :{@link SpannableStringBuilder} The label
	 */
	public final SpannableStringBuilder buildBalanceLabel(String balanceText, String balance) {

		// The amount comes first in the medium font, then a space and the label. ("$120.00",
		// "Outstanding balance") gives "$120.00 Outstanding balance" with only "$120.00" styled.
		SpannableStringBuilder str = new SpannableStringBuilder();

		str.append(balanceText).append(" ");

		// The two labels ending in "1" go through CurrencyFormatter.formatLabel; every other label
		// is appended as it is.
		if (balance.equals("Outstanding balance1")
				|| balance.equals("Monthly Payment Amount1")) {
			String formatLabel = CurrencyFormatter.formatLabel(balance);
			str.append(formatLabel);
		} else {
			str.append(balance);
		}

		String boldText = mTransferDetailsFragment.getActivity().getResources().getString(
				R.string.fonth_path_balto_medium);
        str.setSpan(
				new CalligraphyTypefaceSpan(
						TypefaceUtils.load(mTransferDetailsFragment.getActivity().getAssets(), boldText)),
				0, balanceText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
		);
		return str;
	}

	/**
	 * Plain numbers are reformatted as currency. Text that is empty, already starts with "$", or
	 * does not parse comes back unchanged, so "abc" stays "abc".
	 */
	public final String formatAmount(String unFormattedAmount) {

		try {
			if (!TextUtils.isEmpty(unFormattedAmount)) {
				if (!unFormattedAmount.startsWith("$")) {
					double parsedAmount = Double.parseDouble(unFormattedAmount);
					unFormattedAmount = CurrencyFormatter.formatCurrency(parsedAmount);
				}
			}

		} catch (NumberFormatException e) {
			// Leave the amount unformatted
		}

		return unFormattedAmount;
	}

	/***
	 * Sets the selected date to the date editText
	 *
	 * @param date : Selected date value
	 */
	public final void setTransferDate(String date) {

		// The spoken description is the scheduled-for prefix followed by the date text.
		transferDateEditText.setText(date);
		transferDateEditText.setContentDescription(mTransferDetailsFragment.getActivity().getString(
				R.string.str_scheduled_for) + transferDateEditText.getText());
	}

	/**
	 * Edit-mode layout: the frequency spinner and its label are replaced by fixed text. For a
	 * recurring frequency the date becomes read-only, and the end line shows either the no-end
	 * text or the remaining count. The description also gets a clickable phrase that opens the
	 * cancel-all alert.
	 */
	public final void setupRecurring(String frequency, TransferTransactionModel model) {

		// Edit Case- UI Changes
		spinnerTransferFrequency.setVisibility(View.GONE);
		viewSpinnerFrequency.setVisibility(View.GONE);

		lblSpinnerFrequency.setVisibility(View.GONE);

		if(!TextUtils.isEmpty(frequency)){
			layoutFrequency.setVisibility(View.VISIBLE);
			tvFrequency.setText(frequency);
			tvFrequency.setContentDescription(mTransferDetailsFragment.getActivity().getString(R.string.transfer_frequency) + " " + frequency);
		}
		// Only "One Time", compared ignoring case, keeps the editable date field.
		if(!frequency.equalsIgnoreCase("One Time")){
			transferDateEditText.setVisibility(View.GONE);
			tvImmediateMessage.setVisibility(View.GONE);
			lblShowDate.setVisibility(View.VISIBLE);
			lblShowDate.setText(AppUtils.getFormatDate(model.getProcessDate()));
			lblShowDate.setContentDescription(lblShowDate.getText());
			Recuiringlayout.setVisibility(View.VISIBLE);
			layoutRecurringFrequency.setVisibility(View.GONE);

			layoutEnd.setVisibility(View.VISIBLE);// Show END

			// Kept in a field because both the alert text built below and handleNextClick use this
			// count.
			transfersToGenerate = model.getTransfersToGenerate();

			if(model.getIsOpenEnded()){
				ErrorLogger.setTextFromResource(this.rootView, R.string.no_end_date, tvEnd);
			}
			else{
				// With 5 transfers to generate, the end line reads "After 5 more transfers".
				tvEnd.setText("After "+model.getTransfersToGenerate()+" more transfers");
			}

			tvRecurringDescription.setText(mTransferDetailsFragment.getActivity().getResources().
					getString(R.string.recurring_text_description));
			UiUtils.addClickableSpan(
					tvRecurringDescription, "cancel all remaining transfers",
					new Refreshable() {
						@Override
						public void refresh() {
							// The alert text is built from resource strings around the remaining
							// count, with the recurring label in quotes. Any open popup is closed
							// before the alert appears.
							String disableScheduledTransfer = rootView.getResources().
									getString(R.string.disable_scheduled_transfer)
									+ " "
									+ transfersToGenerate
									+ " "
									+ rootView.getResources()
									.getString(R.string.future_transfers_message)
									+ "  \""
									+ rootView.getResources()
									.getString(R.string.recurring)
									+ "\" "
									+ rootView.getResources()
									.getString(R.string.transfer);

							UiUtils.closePopup2();
							UiUtils.showAlert(
									disableScheduledTransfer, null,
									rootView.getResources().
											getString(
													R.string.disable_scheduled_transfer_for_future_transfer),
									rootView.getResources().getString(
											R.string.cancel),
									true,
									mTransferDetailsFragment.getActivity()
							);

						}
					}

			);

		}

	}

	public final void toggleShawPaymentMessage(String productCode) {
		// Upper-casing makes the check case-insensitive, so "rvl_b" shows the message. Null,
		// empty, or a code outside lendingProductCodes hides it.
		if (TextUtils.isEmpty(productCode) || !lendingProductCodes.contains(productCode.toUpperCase())) {
			tvShawPaymentMessage.setVisibility(View.GONE);
		} else {
			tvShawPaymentMessage.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Loads a list into either spinner and settles its selection. The caller's position is used
	 * unless an edit preselection or a short list overrides it. For the to spinner, a null or
	 * empty list changes nothing but the final selection step. The method always ends by hiding
	 * the progress indicator.
	 */
	public final void setSpinnerAccounts(CustomSpinner spinner, ArrayList<TransferSpinnerModel> list, int position) {
		if (spinner.getId() == R.id.spinner_transfer_from_account) {
			spinner.setItems(list, rootView.getContext().getString(R.string.select_an_account), true);
			spinner.setContentDescription(rootView.getContext().getString(R.string.select_an_account));
			// Runs once, in edit mode, unless saved positions were restored. An inactive
			// originator is found by nickname only to remember its account index, and the position
			// is set to 0 so the user must choose. An active one is matched by account number, and
			// list index i becomes position i + 1 because the prompt entry sits at position 0.
			if (isScheduledEdit && !fromAccountPreselected && !hasRestoredFromPosition) {
				fromAccountPreselected = true;

				TransferTransactionModel model = (TransferTransactionModel) mTransferDetailsFragment.getArguments()
						.getSerializable("scheduled_model");

				if (model != null) {
					String fromAccNum = model.getOriginator().getAccountKey().getAccountNumber();
					String fromAccNickName = model.getOriginator().getAccountNickName();
					model.getBeneficiary().getAccountKey().getAccountNumber();

					// An inactive from account is matched by nickname, its index is posted later for the to field
					if (model.getOriginator().getAccountKey().isInActive()) {
						for (int i = 0; i < list.size(); i++) {
							TransferSpinnerModel accModel = list.get(i);
							if (!TextUtils.isEmpty(fromAccNickName)
									&& fromAccNickName.equals(accModel.getAccountNickName())) {
								scheduledToAccountIndex = accModel.getAccountKey().getAccountIndex();
								break;
							}
						}
						position = 0;
					} else {
						for (int i = 0; i < list.size(); i++) {
							TransferSpinnerModel accModel = list.get(i);
							if (!TextUtils.isEmpty(fromAccNum)
									&& fromAccNum.equals(accModel.getAccountKey().getAccountNumber())) {
								position = i + 1;
								break;
							}
						}
					}

				}
			}
			// From here on, fromAccounts is the adapter's own list and fromModel is the item at
			// the chosen position.
			fromAccounts = spinner.adapter.items;
			fromModel = spinner.adapter.items.get(position);
			spinner.setContentDescription(fromModel.getAccountNickName());

		} else {
			// A null or empty to list is skipped, so the previous to list and toModel stay.
			if (list != null && !list.isEmpty()) {
				// Filter the to accounts when mortgage removal is enabled
				if (FeatureFlags.isFlagEnabled("EnableMtgRemoval")) {
					list.removeIf(new AccountFilter(0));
				}
				spinner.setItems(list, rootView.getContext().getString(R.string.select_an_account), true);
				spinner.setContentDescription(rootView.getContext().getString(R.string.select_an_account));
				// The same one-time edit preselection for the to spinner, matched by beneficiary
				// account number, so scheduledModel must be loaded by then. The constructor's own
				// calls come either before isScheduledEdit is set or with hasRestoredFromPosition
				// true, so they never reach this lookup.
				if (isScheduledEdit && !toAccountPreselected && !hasRestoredFromPosition) {
					toAccountPreselected = true;

					String toAccNum = scheduledModel.getBeneficiary().getAccountKey().getAccountNumber();
					if (scheduledModel.getBeneficiary().getAccountKey().isInActive()) {
						position = 0;
					} else {
						for (int i = 0; i < list.size(); i++) {
							TransferSpinnerModel accModel = list.get(i);
							if (!TextUtils.isEmpty(toAccNum)
									&& toAccNum.equals(accModel.getAccountKey().getAccountNumber())) {
								position = i + 1;
								break;
							}
						}
					}
				}

				toAccounts = spinner.adapter.items;

                // Two items means the prompt entry plus one account, so that account is selected
                // whatever position was passed.
                if (toAccounts.size() == 2) {
                    position = 1;
                }
                toModel = spinner.adapter.items.get(position);
                // The to spinner becomes choosable only in drawer and edit mode; the summary and
                // detail entries lock it again after this call.
                if (fromNavigationDrawer || isScheduledEdit) {
                    spinnerTransferTo.setEnabled(true);
                }
				toggleShawPaymentMessage((toModel != null && toModel.getAccountKey() != null) ? toModel.getAccountKey().
						getProductCode() :
						null);

                spinner.setContentDescription(toModel.getAccountNickName());

			}
        }

        // Final selection: a two-item list starting with the prompt entry, or a one-item list, is
        // fixed at position 1 and disabled. Any other list selects the computed position.
        if ((list != null? list.size() : 0) == 2 && list.get(0).getAccountNickName().equals("Select an Account")) {
            spinner.setSelection(1, false);
            spinner.setEnabled(false);
        } else if (list != null && list.size() == 1) {
            spinner.setSelection(1, false);
            spinner.setEnabled(false);
        } else {
            spinner.setSelection(position, false);
        }

        UiUtils.showProgress(mTransferDetailsFragment.getActivity(), false, false);
    }

	/**
	 * Attaches touch listeners to the view and all its children, with separate handling for
	 * RadioButton and AppCompatEditText elements.
	 * @param container
	 */
	public final void attachTouchListeners(View container) {
		// Radio buttons and other views get a listener that returns false, leaving touches to the
		// view's normal handling. Edit texts get one that feeds a copy of the event to the view's
		// onTouchEvent and returns true, so the view handles the copy rather than the original.
		if (container instanceof RadioButton) {
			container.setOnTouchListener(new View.OnTouchListener() {

				@Override
				public boolean onTouch(View v, MotionEvent event) {
					return false;
				}
			});
		} else if(!(container instanceof AppCompatEditText)){
			container.setOnTouchListener(new View.OnTouchListener() {

				@Override
				public boolean onTouch(View v, MotionEvent event) {
					return false;
				}
			});
		} else {
			container.setOnTouchListener(new View.OnTouchListener() {

				@Override
				public boolean onTouch(View v, MotionEvent event) {
					View targetView = v;
					MotionEvent newEvent = MotionEvent.obtain(event);
					// the event's coordinates are already in the target's coordinate system
					newEvent.setLocation(event.getX(), event.getY());
					// The copy keeps the coordinates it was delivered with, so x 150 stays 150.
					targetView.onTouchEvent(newEvent);
					// The copy is recycled after dispatch, which returns the pooled event.
					newEvent.recycle();
					return true;
				}
			});
		}
		// Recursion reaches every descendant of a group.
		if(container instanceof ViewGroup) {
			for(int i = 0; i < ((ViewGroup) container).getChildCount(); i++) {
				attachTouchListeners(((ViewGroup) container).getChildAt(i));
			}
		}
	}

	/**
	 * popupWindow is static so handleNextClick can dismiss it. Each call dismisses the one it
	 * replaces, and the field is cleared when its popup is dismissed, at the latest when the
	 * fragment is destroyed. A missing activity or anchor shows a generic alert instead.
	 */
	public final void showLockedCardPopup(FragmentActivity activity, View anchorView, boolean showUnlockLink) {

		// Without an activity or an anchor, the generic alert goes to the current activity held by
		// AppContext.
		if (anchorView == null || activity == null) {
			UiUtils.showAlert("We are sorry", "Something went wrong", (BaseActivity) AppContext.getInstance().currentActivity);
			return;
		}

		try {
			LayoutInflater inflater =
					(LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

			if (inflater != null) {


				View popupView = inflater.inflate(R.layout.global_error_popup, null);
				// A popup that is already showing is dismissed before the new one takes the static
				// field.
				if (popupWindow != null) {
					popupWindow.dismiss();
				}
				// Creating the PopupWindow
				final PopupWindow window = new PopupWindow(popupView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout
						.LayoutParams.WRAP_CONTENT);
				popupWindow = window;
				// The dismiss listener clears the static field only while it still points to this
				// window, so dismissing an older popup cannot erase a newer one.
				window.setOnDismissListener(new PopupWindow.OnDismissListener() {
					@Override
					public void onDismiss() {
						if (popupWindow == window) {
							popupWindow = null;
						}
					}
				});

                /* Cross button of popup window */
				AppCompatImageView closeButton = popupView.findViewById(R.id.img_pop_close_btn);

				/* text view */

				AppCompatTextView popupMessageTextView = popupView.findViewById(R.id.txt_popup_message);
				AppCompatTextView popupLinkTextView = popupView.findViewById(R.id.txt_popup_link);

				popupMessageTextView.setAutoLinkMask(Linkify.ALL);
				popupMessageTextView.setText(Html.fromHtml("The card you've selected as the From account is currently locked. Please select a new From account or unlock your card."));
				popupMessageTextView.setContentDescription("The card you've selected as the From account is currently locked. Please select a new From account or unlock your card.");

				// The unlock link only dismisses the popup here, and it is shown only when
				// showUnlockLink is true.
				if (showUnlockLink) {
					popupLinkTextView.setText("Unlock your card");
					popupLinkTextView.setContentDescription("Unlock your card");
					popupLinkTextView.setVisibility(View.VISIBLE);
					popupLinkTextView.setPaintFlags(popupLinkTextView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
					popupLinkTextView.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							window.dismiss();
						}
					});
				} else {
					popupLinkTextView.setVisibility(View.GONE);
				}
				//handle close action - just close the popup window
				closeButton.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						window.dismiss();
					}
				});
				// Outside touches do not go to the popup, which opens directly below the anchor.
				popupWindow.setBackgroundDrawable(new BitmapDrawable());
				popupWindow.setOutsideTouchable(false);

				//show the popup window
				popupWindow.showAsDropDown(anchorView);


			} else {
				Logger.error("Error Inflating error popup");
			}
		} catch (Exception e) {
			UiUtils.showAlert("We are sorry", "Something went wrong", (BaseActivity) AppContext.getInstance().currentActivity);
		}
	}

	/**
	 * Uses the activity's platform fragment manager, not the androidx one used by
	 * showCalendarDialog. The bundle asks the help dialog for auto-linking and a title.
	 */
	public final void showContextualHelp(String key) {
		// hide softkeyboard after popup was shown on keyboard
		UiUtils.hideSoftKeyboard2(mTransferDetailsFragment.getActivity());

		FragmentManager fm = mTransferDetailsFragment.getActivity().getFragmentManager();
		Bundle bundle = new Bundle();
		bundle.putString("key", key);
		bundle.putBoolean("auto_link", true);
		bundle.putBoolean("title_enable", true);
		final ContextualHelpDialogFragment dialog = ContextualHelpDialogFragment.newInstance(bundle);
		dialog.show(fm, "Contextual Help");
	}

    /**
     * With show false, the amount radios and the disclosure are hidden and the main amount field
     * returns. With show true, the radios appear and the main field is hidden. Their labels and
     * spoken descriptions are built from toModel, and this view starts listening to the radio
     * group. Nothing is relabelled when toModel has no account key, and exceptions are only
     * printed.
     */
    public final void updateExtraAmounts(boolean show) {

        try {
            if (!show) {

                tvTransferDisclosure.setVisibility(View.GONE);
                layoutExtraAmounts.setVisibility(View.GONE);
                transferAmountEditText.setVisibility(View.VISIBLE);

            } else {
                layoutExtraAmounts.setVisibility(View.VISIBLE);

                // skipReset keeps a restored choice once. Otherwise, except for a summary start,
                // the checked radio and the other amount are cleared and the field is locked.
                if (skipReset) {
                    skipReset = false;
                } else if (!mTransferDetailsFragment.getArguments().containsKey("AccountSummary")) {
                    rgAdditionalAmount.clearCheck();
                    otherAmountEditText.setText("");
                    otherAmountEditText.clearFocus();
                    UiUtils.hideSoftKeyboard2(mTransferDetailsFragment.getActivity());
                    otherAmountEditText.setFocusable(false);
                }

                if (toModel != null && toModel.getAccountKey() != null) {

                    String payOffBalKey = toModel.getAccountKey().getProductCode();
                    String payOffAmount;
                    boolean isBusinessOrPersonal = toModel.isPersonal();

                    String minimumPaymentDue = "";
                    String outStandingBalance = "";

                    // Missing balances stay empty strings instead of being formatted.
                    if (toModel.getMinimumPaymentDue() != null) {

                        minimumPaymentDue = CurrencyFormatter.formatCurrency(toModel.getMinimumPaymentDue());
                    }
                    if (toModel.getOutStandingBalance() != null) {

                        outStandingBalance = CurrencyFormatter.formatCurrency(toModel.getOutStandingBalance());
                    }

                    // Default label for the last-balance radio. The payoff and statement branches
                    // below overwrite it; only the HQL branch keeps it.
                    rbLastBalance.setText(buildBalanceLabel(zeroNegativeBalance(outStandingBalance), "Outstanding balance"));


                    // ILN_R and personal ILN_B label the minimum radio "Total Amount Due"; every
                    // other code shows it as the minimum payment due.
                    if (payOffBalKey.equalsIgnoreCase("ILN_R")
                            || (payOffBalKey.equalsIgnoreCase("ILN_B") && isBusinessOrPersonal)) {

                        rbMinimumPayment.setText(buildBalanceLabel(zeroNegativeBalance((minimumPaymentDue)), "Total Amount Due"));
                        rbMinimumPayment.setContentDescription("Total Amount Due " + zeroNegativeBalance(minimumPaymentDue + " " +
								mTransferDetailsFragment.getActivity().getString(R.string.total_payment_due_content_description)));
                    } else {
                        rbMinimumPayment.setVisibility(View.VISIBLE);
                        rbMinimumPayment.setText(buildBalanceLabel(zeroNegativeBalance((minimumPaymentDue)), "Minimum payment due"));
                        rbMinimumPayment.setContentDescription("Minimum Amount Due " + zeroNegativeBalance(minimumPaymentDue + " " +
								mTransferDetailsFragment.getActivity().getString(
								R.string.minimum_payment_due_content_description)));

                    }

                    // Payoff codes (ILN_R, RVL_R and their personal _B forms) relabel the
                    // last-balance radio as the payoff amount and hide the outstanding radio. HQL
                    // hides that radio too but keeps the outstanding label. All remaining codes
                    // show the last statement balance and the outstanding radio, with the
                    // disclosure only for codes that are not credit-card products.
                    if (payOffBalKey.equalsIgnoreCase("ILN_R")
                            || (payOffBalKey.equalsIgnoreCase("ILN_B") && isBusinessOrPersonal)
                            || payOffBalKey.equalsIgnoreCase("RVL_R")
                            || (payOffBalKey.equalsIgnoreCase("RVL_B") && isBusinessOrPersonal)) {
                        payOffAmount = CurrencyFormatter.formatCurrency(toModel.getPayoffAmount());
                        rbLastBalance.setText(buildBalanceLabel(zeroNegativeBalance(payOffAmount), "Payoff amount"));
                        if (payOffBalKey.equalsIgnoreCase("ILN_R") || (payOffBalKey
                                .equalsIgnoreCase("ILN_B")
                                && isBusinessOrPersonal)) {
                            rbLastBalance.setContentDescription("Payoff amount " + zeroNegativeBalance(payOffAmount +
									" " + mTransferDetailsFragment.getActivity().getString(
									R.string.payoff_payment_iln_content_description)));
                        } else {
                            rbLastBalance.setContentDescription("Payoff amount " + zeroNegativeBalance(payOffAmount +
									" " + mTransferDetailsFragment.getActivity().getString(
									R.string.payoff_payment_rvl_content_description)));
                        }

                        rbOutstandingBalance.setVisibility(View.GONE);
                        tvTransferDisclosure.setVisibility(View.GONE);
                    } else if (payOffBalKey.equalsIgnoreCase("HQL_R")
                            || (payOffBalKey.equalsIgnoreCase("HQL_B")
                            && isBusinessOrPersonal)) {

                        rbLastBalance.setContentDescription(mTransferDetailsFragment.getActivity().getString(
								R.string.transfer_detail_outstanding_balance) + " " + zeroNegativeBalance(outStandingBalance
                                + " " + mTransferDetailsFragment.getActivity()
                                .getString(
										R.string.outstanding_balance_hql_content_description)));
                        rbOutstandingBalance.setVisibility(View.GONE);
                        tvTransferDisclosure.setVisibility(View.GONE);
                    } else {

                        rbLastBalance.setText(buildBalanceLabel(zeroNegativeBalance(CurrencyFormatter.
								formatCurrency(toModel.getLastStatementBalance())), "Last statement balance"));
                        rbLastBalance.setContentDescription("Last statement balance " + zeroNegativeBalance(CurrencyFormatter.
                                formatCurrency(toModel.getLastStatementBalance()) + " " + mTransferDetailsFragment.getActivity().getString(
                                R.string.last_statement_balance_content_description)));
                        if (FeatureFlags.isCreditCardProduct(payOffBalKey)) {
                            rbOutstandingBalance.setText(buildBalanceLabel(zeroNegativeBalance(outStandingBalance),
									mTransferDetailsFragment.getActivity().getString(
									R.string.transfer_detail_outstanding_balance)));
                            rbOutstandingBalance.setContentDescription(mTransferDetailsFragment.getActivity().getString(
									R.string.transfer_detail_outstanding_balance) + " " + zeroNegativeBalance(outStandingBalance + " " +
                                    mTransferDetailsFragment.getActivity().getString(
											R.string.outstanding_balance_rcc_content_description)));
                            tvTransferDisclosure.setVisibility(View.GONE);
                        } else {
                            // Appending "1" sends the label through formatLabel in
                            // buildBalanceLabel when the resource text reads "Outstanding
                            // balance".
                            rbOutstandingBalance.setText(buildBalanceLabel(zeroNegativeBalance(outStandingBalance),
									mTransferDetailsFragment.getActivity().getString(
									R.string.transfer_detail_outstanding_balance) + "1"));
                            rbOutstandingBalance.setContentDescription(mTransferDetailsFragment.getActivity().getString(
									R.string.transfer_detail_outstanding_balance) + " " + zeroNegativeBalance(outStandingBalance + " " +
                                    mTransferDetailsFragment.getActivity().getString(
											R.string.outstanding_balance_rcc_content_description)));
                            tvTransferDisclosure.setVisibility(View.VISIBLE);
                            tvTransferDisclosure.setText(Html.fromHtml(mTransferDetailsFragment.getActivity().getString(
									R.string.transfer_footer_disclosure_creditcard, 1)));
                        }

                        rbOutstandingBalance.setVisibility(View.VISIBLE);
                    }

                    // The radio listener is attached only after the labels are set, and
                    // toAccountModel is captured right after, so the handler reads amounts for
                    // this account.
                    rgAdditionalAmount.setOnCheckedChangeListener(this);

                    transferAmountEditText.setVisibility(View.GONE);
                    toAccountModel = toModel;

                }

            }
        } catch (Exception e) {
			e.printStackTrace();
        }
    }

	/**
	 * Shows the shared error popup under the activity toolbar with the first-error link text.
	 * reValidate is passed along, and a fixed false fills the last argument.
	 */
	public final void showErrorPopup(String popupText, boolean reValidate, boolean healFields) {

		UiUtils.showErrorPopup(mTransferDetailsFragment.getActivity(), ((ScheduleTransferActivity) mTransferDetailsFragment
			.getActivity()).scheduleTransferView.toolbar, popupText, mTransferDetailsFragment.getActivity().getResources().getString(
					R.string.link_first_error), reValidate, false);
	}

	/**
	 * Called from validateEnteredAmount with the raw amount. Without a from account key or with a
	 * null amount, only the loan check runs. Otherwise the checks run in order: funds for same-day
	 * transfers, the credit-card from minimum, the credit-card to ceiling, then the loan payoff.
	 * An exception returns the result so far.
	 */
	public final boolean validateAmount(String formattedAmount) {

		boolean isValidate = true;
		try {
			if (fromModel.getAccountKey() == null || formattedAmount == null) {
				return validateLoanAmount(formattedAmount, true);
			}

			double fromAmount;
			// RVL_R and RVL_B from accounts are limited by available credit; every other from
			// account by available balance.
			if (fromModel.getAccountKey().getProductCode().equalsIgnoreCase("RVL_R") ||
					fromModel.getAccountKey().getProductCode().equalsIgnoreCase("RVL_B"))
				fromAmount = fromModel.getAvailableCredit();
			else
				fromAmount = fromModel.getAvailableBalance().doubleValue();

			// Funds are only checked for transfers scheduled for today
			if (scheduledForToday && Double.parseDouble(formattedAmount) > fromAmount) {
				isValidate = false;
				fundsSufficient = false;
			}

			// A funds failure returns at once. handleNextClick later shows the insufficient-funds
			// popup only if errorCount stayed 0.
			if (!fundsSufficient) {
				return isValidate;
			}

			// Credit card from accounts need an amount of at least 10
			if (fromModel.getAccountKey().getProductCode().contains("RCC") ||
					fromModel.getAccountKey().getProductCode().contains("SCC_R") ||
					fromModel.getAccountKey().getProductCode().equalsIgnoreCase("BCC_B")) {
				// The amount must not be strictly between 0 and 10: 5.00 from an RCC account fails
				// with one counted error, while 10.00 passes.
				if (Double.parseDouble(formattedAmount) < 10.0 &&
						Double.parseDouble(formattedAmount) > 0.0) {
					tvTransferMainAmountError.setVisibility(View.VISIBLE);
					tvTransferMainAmountError.setText(rootView.getContext().getResources()
							.getString(R.string.rcc_error_message_from));
					errorCount++;
					isValidate = false;
				}
			}

			// Credit card to accounts cannot receive more than the outstanding balance
			if (toModel != null && fromModel != null && (toModel.getAccountKey().getProductCode().contains("RCC")
					|| toModel.getAccountKey().getProductCode().equalsIgnoreCase("SCC_R")
					|| toModel.getAccountKey().getProductCode().contains("BCC_B"))
					&& Double.parseDouble(formattedAmount) > toModel.getOutStandingBalance()) {
				// In a new transfer the error goes to the other-amount label, except for a BCC_B
				// sub user. In an edit, or for that sub user, it goes to the main amount label and
				// focus moves to the main field. An outstanding balance of 300.00 with an amount
				// of 350.00 fails.
				if (!((ScheduleTransferActivity) mTransferDetailsFragment.getActivity()).isScheduledTransfer()
						&& !(toModel.getAccountKey().getProductCode().contains("BCC_B")
						&& AppSession.getInstance().getBoolean("sub_user"))) {
					tvOtherAmountError.setVisibility(View.VISIBLE);
					tvOtherAmountError.setText(rootView.getContext().getResources()
							.getString(R.string.rcc_error_message_to));
				} else {
					tvTransferMainAmountError.setVisibility(View.VISIBLE);
					tvTransferMainAmountError.setText(rootView.getContext().getResources()
							.getString(R.string.rcc_error_message_to));
					transferAmountEditText.requestFocus();
				}
				errorCount++;
				isValidate = false;
			}
			// The loan check receives the result so far and can only turn it false.
			return validateLoanAmount(formattedAmount, isValidate);
		} catch (Exception e) {
			return isValidate;
		}
	}

	@OnClick(R.id.btn_transfer_back)
	public void backButtonClicked() {

		// Any open popup is closed before the activity finishes with a cancel.
		UiUtils.closePopup2();
		((ScheduleTransferActivity) mTransferDetailsFragment.getActivity()).finishWithTransferCancel();
	}

	/**
	 * Fails only for a card code (one containing RCC, BCC or SCC) whose outstanding, current,
	 * available and minimum-due values are all null; the credit-card error then shows in the given
	 * label. Any other model, null included, hides the label and passes.
	 */
	public final boolean validateCreditCard(TransferSpinnerModel transferModel, AppCompatTextView tvError){

		boolean isValidated = true;

		if(transferModel!=null && transferModel.getAccountKey()!=null && transferModel.getAccountKey().getProductCode()!=null &&
				(transferModel.getAccountKey().getProductCode().contains("RCC")
						|| transferModel.getAccountKey().getProductCode().contains("BCC")
						|| transferModel.getAccountKey().getProductCode().contains("SCC"))
				&& transferModel.getOutStandingBalance() == null &&
				transferModel.getCurrentBalance()==null &&
				transferModel.getAvailableBalance()==null &&
				transferModel.getMinimumPaymentDue() == null)
		{
			isValidated = false;
			tvError.setVisibility(View.VISIBLE);
			tvError.setText(mTransferDetailsFragment.getActivity().getResources()
					.getString(R.string.credit_card_transfer_error));
		}
		else{
			tvError.setVisibility(View.GONE);
		}
		return isValidated;
	}

	/**
	 * Checks only payoff-type to accounts: ILN_R, RVL_R and personal ILN_B or RVL_B. An amount
	 * above the payoff adds one error, shown in the main label during a scheduled edit and in the
	 * other-amount label otherwise. A payoff of 1000 with an amount of 1200 fails; 1000 passes. A
	 * lone "." is skipped rather than parsed.
	 */
	public final boolean validateLoanAmount(String formattedAmount, boolean isValidate) {

		if (toModel != null && toModel.getAccountKey() != null) {

			if (toModel.getAccountKey().getProductCode().contains("ILN")) {
				if ((toModel.getAccountKey().getProductCode().equals("ILN_R") ||
						(toModel.getAccountKey().getProductCode().equals("ILN_B")
								&& toModel.isPersonal())) && !formattedAmount.equalsIgnoreCase(".")) {

					if (Double.parseDouble(formattedAmount) > toModel.getPayoffAmount()) {

						if (isScheduledEdit) {
							tvTransferMainAmountError.setVisibility(View.VISIBLE);
							ErrorLogger.setTextFromResource(rootView, R.string.iln_error_message_to, tvTransferMainAmountError);
						} else {
							tvOtherAmountError.setVisibility(View.VISIBLE);
							ErrorLogger.setTextFromResource(rootView, R.string.iln_error_message_to, tvOtherAmountError);
						}
						isValidate = false;
						errorCount++;
					}
				}

			} else if (toModel.getAccountKey().getProductCode().contains("RVL")) {
				if ((toModel.getAccountKey().getProductCode().equals("RVL_R") ||
						(toModel.getAccountKey().getProductCode().equals("RVL_B")
								&& toModel.isPersonal())) && !formattedAmount.equalsIgnoreCase(".")) {

					if (Double.parseDouble(formattedAmount) > toModel.getPayoffAmount()) {

						if (isScheduledEdit) {
							tvTransferMainAmountError.setVisibility(View.VISIBLE);
							ErrorLogger.setTextFromResource(rootView, R.string.odl_error_message_to,
									tvTransferMainAmountError);
						} else {
							tvOtherAmountError.setVisibility(View.VISIBLE);
							ErrorLogger.setTextFromResource(rootView, R.string.odl_error_message_to, tvOtherAmountError);
						}
						isValidate = false;
						errorCount++;
					}

				}
			}
		}
		return isValidate;
	}

	@SuppressWarnings("deprecation")
	@OnClick(R.id.btn_transfer_next)
	public void handleNextClick() {
		// Both counters are reset first, because every check below only adds to them.
		UiUtils.closePopup2();
		errorCount = 0;
		fundsSufficient = true;
		boolean flag = true;
		String selectDate = transferDateEditText.getText().toString();
		try {

			// Compare the selected date with the server date, or with today when there is none
			if (!TextUtils.isEmpty(AppSession.getString("SERVER_DATE"))) {
				// serverDate was rewritten as MM/dd/yyyy in the constructor, the same pattern used
				// for the device date below, so a plain text comparison works.
				scheduledForToday = serverDate.equals(selectDate);

			} else {
				String currentDate = dateFormat.format(new Date());
				scheduledForToday = currentDate.equals(selectDate);
			}

		} catch (Exception e) {

			ErrorLogger.logError(e, new StringBuilder("Date format Exception-->"), logger);
		}

		// Dismissal also clears the static field, through the popup's own listener.
		if (popupWindow != null) {
			popupWindow.dismiss();
		}

		// The amount source follows the layout: the main field when it is visible, otherwise the
		// checked radio. For preset radios the string passed in is only screened for empty, zero
		// and the limit. validateAmount then checks this.amount, which clearOtherAmount set when
		// the radio was picked.
		if (transferAmountEditText.getVisibility() == View.VISIBLE) {

			String rawAmount = stripCurrencyFormat(transferAmountEditText.getText().toString());
			flag = validateEnteredAmount(transferAmountEditText, tvTransferMainAmountError, rawAmount);

		} else if (rgAdditionalAmount.getCheckedRadioButtonId() == R.id.rb_other_amount) {

			String rawAmount = stripCurrencyFormat(otherAmountEditText.getText().toString());
			flag = validateEnteredAmount(otherAmountEditText, tvOtherAmountError, rawAmount);

		} else if (rgAdditionalAmount.getCheckedRadioButtonId() == R.id.rb_minimum_payment) {

			String amount = String.valueOf(toModel.getMinimumPaymentDue());
			flag = validateEnteredAmount(null, tvOtherAmountError, amount);

		} else if (rgAdditionalAmount.getCheckedRadioButtonId() == R.id.rb_last_balance) {

			// The last-balance radio stands for the payoff amount on payoff codes and the
			// outstanding balance on HQL_R and personal HQL_B. For every other code it is the last
			// statement balance.
			if (toModel != null && (toModel.getAccountKey().getProductCode().equalsIgnoreCase("ILN_R")
					|| (toModel.getAccountKey().getProductCode().equalsIgnoreCase("ILN_B") && toModel
					.isPersonal())
					|| toModel.getAccountKey().getProductCode().equalsIgnoreCase("RVL_R")
					|| (toModel.getAccountKey().getProductCode().equalsIgnoreCase("RVL_B") && toModel
					.isPersonal()))) {

				String amount = String.valueOf(toModel.getPayoffAmount());
				flag = validateEnteredAmount(null, tvOtherAmountError, amount);
			} else if (toModel != null && toModel.getAccountKey().getProductCode().equalsIgnoreCase("HQL_R")) {
				String amount = String.valueOf(toModel.getOutStandingBalance());
				flag = validateEnteredAmount(null, tvOtherAmountError, amount);

			} else if (toModel != null && (toModel.getAccountKey().getProductCode().equalsIgnoreCase("HQL_B") && toModel
					.isPersonal())) {
				String amount = String.valueOf(toModel.getOutStandingBalance());
				flag = validateEnteredAmount(null, tvOtherAmountError, amount);

			} else {
				String amount = String.valueOf(toModel.getLastStatementBalance());
				flag = validateEnteredAmount(null, tvOtherAmountError, amount);
			}

		} else if (rgAdditionalAmount.getCheckedRadioButtonId() == R.id.rb_outstanding_balance) {

			String amount = String.valueOf(toModel.getOutStandingBalance());
			flag = validateEnteredAmount(null, tvOtherAmountError, amount);

		}
		else if (toModel != null && isPayableLoan(toModel) && rgAdditionalAmount.getCheckedRadioButtonId() == -1) {
			tvOtherAmountError.setVisibility(View.VISIBLE);
			tvOtherAmountError.setText(mTransferDetailsFragment.getActivity().getResources()
					.getString(R.string.amount_not_choosen_error));
			errorCount++;
			flag = false;

		}

		// Position 0 is the prompt entry, so nothing was chosen. Otherwise the chosen account must
		// pass validateCreditCard.
		if (spinnerTransferFrom.getSelectedItemPosition() == 0) {
			tvTransferFromError.setVisibility(View.VISIBLE);
			tvTransferFromError.setText(mTransferDetailsFragment.getActivity().getResources()
					.getString(R.string.transfer_from_empty));
			flag = false;
			errorCount++;
		} else if (!validateCreditCard(fromModel, tvTransferFromError)) {
			flag = false;
			errorCount++;

		}

		// INVALID_POSITION covers a to spinner with nothing selected at all.
		if (spinnerTransferTo.getSelectedItemPosition() == 0 || spinnerTransferTo.getSelectedItemPosition() == AdapterView.INVALID_POSITION) {

			tvTransferToError.setVisibility(View.VISIBLE);
			tvTransferToError.setText(mTransferDetailsFragment.getActivity().getResources()
					.getString(R.string.transfer_to_empty));
			flag = false;
			errorCount++;
		} else if (!validateCreditCard(toModel, tvTransferToError)) {

			flag = false;
			errorCount++;
		}

		// Only recurring frequencies need an end. A count of 0 with "times" checked fails. An
		// empty count passes only when no-end is checked, and "0" is stored. Any other count is
		// stored as typed.
		if (!spinnerTransferFrequency.getSelectedItem().toString()
				.equalsIgnoreCase("One Time")) {

			if (!TextUtils.isEmpty(frequencyEndEditText.getText().toString())) {

				if (Integer.parseInt(
						frequencyEndEditText.getText().toString()) == 0 && rbTransferTimes
						.isChecked()) {
					tvLimitError.setVisibility(View.VISIBLE);

					tvLimitError.setText(mTransferDetailsFragment.getActivity().getResources()
							.getString(R.string.transfer_limit_zero_error));

					flag = false;
					errorCount++;
				}

				endCount = frequencyEndEditText.getText().toString();
			} else {

				if (rbNoEnd.isChecked()) {
					endCount = "0";
				} else {
					tvLimitError.setVisibility(View.VISIBLE);
					tvLimitError.setText(mTransferDetailsFragment.getActivity().getResources()
							.getString(R.string.transfer_empty_limit));

					flag = false;
					errorCount++;
				}

			}
		}

		// Once every check has passed, the form becomes a TransferSubmissionModel in args. The
		// product codes then decide between a confirmation dialog, an error, or moving straight
		// on.
		if (flag) {

			TransferSubmissionModel transferDataToSave = new TransferSubmissionModel();

			transferDataToSave.setFromProductCode(fromModel.getAccountKey().getProductCode());
			transferDataToSave.setToProductCode(toModel.getAccountKey().getProductCode());
			transferDataToSave.setFromAccountName(fromModel.getAccountNickName());
			transferDataToSave.setToAccountName(toModel.getAccountNickName());
			transferDataToSave.setOriginatorAccountIndex(
					String.valueOf(fromModel.getAccountKey().getAccountIndex()));
			transferDataToSave.setBeneficiaryAccountIndex(
					String.valueOf(toModel.getAccountKey().getAccountIndex()));
			transferDataToSave.setRadioGroupIndex(rgAdditionalAmount.getCheckedRadioButtonId());
			transferDataToSave.setAmount(amount);
			transferDataToSave.setScheduledFor(transferDateEditText.getText().toString());
			transferDataToSave.setProcessDate(transferDateEditText.getText().toString());
			// isImmediateTransfer is the same-day flag computed at the start of this click.
			transferDataToSave.setIsImmediateTransfer(String.valueOf(scheduledForToday));

			// Map the displayed frequency to its key
			transferDataToSave.setFrequencyKey(
					frequencyMap.get(spinnerTransferFrequency.getSelectedItem().toString()));
			// An edit keeps the scheduled model's frequency text instead of the spinner's.
			if (((ScheduleTransferActivity) mTransferDetailsFragment.getActivity()).isScheduledTransfer()) {
				transferDataToSave.setFrequencyValue(scheduledModel.getFrequency());
			} else {
				transferDataToSave.setFrequencyValue(spinnerTransferFrequency.getSelectedItem().toString());
			}

			// Strip leading zeros from the end count
			endCount = endCount.replaceFirst("^0+(?!$)", "");
			// The lookahead keeps the last zero: "007" becomes "7", "000" becomes "0" and "0"
			// stays "0".
			transferDataToSave.setEnd(endCount);

			transferDataToSave.setTransfersToGenerate(endCount);
			transferDataToSave.setIsOpenEnded(String.valueOf(rbNoEnd.isChecked()));

			// An edit resubmits under the scheduled transaction id and keeps the scheduled model's
			// open-ended flag and remaining count, overriding what the end fields produced.
			if (((ScheduleTransferActivity) mTransferDetailsFragment.getActivity()).isScheduledTransfer()) {
				// transferId to identify transaction in case of scheduled
				// transactions
				transferDataToSave.setTransferId(String.valueOf(scheduledModel.getTransferKey().getTransactionId()));
				transferDataToSave.setIsInitiatedFromMobile(String.valueOf(
						scheduledModel.getIsInitiatedFromMobile()));
				transferDataToSave.setIsOpenEnded(scheduledModel.getIsOpenEnded().toString());
				transferDataToSave.setEnd(String.valueOf(transfersToGenerate));
				transferDataToSave.setTransfersToGenerate(String.valueOf(transfersToGenerate));

			} else {
				transferDataToSave.setIsInitiatedFromMobile("true");
			}

			args.putSerializable("TransferSubmitModel", transferDataToSave);

			String amountString = amount;

			// An amount that does not parse throws into the catch below, which only logs, so the
			// click then goes no further.
			try {
				String fromProduct = fromModel.getAccountKey().getProductCode();
				String toProduct = toModel.getAccountKey().getProductCode();
				double toPayOffAmount = toModel.getPayoffAmount();
				double toOutstandingBalance = 0d;
				if (toModel.getOutStandingBalance() != null) {
					toOutstandingBalance = toModel.getOutStandingBalance();
				}

				double amountToTransfer = Double.parseDouble(amountString);

				tvTransferMainAmountError.setVisibility(View.GONE);

				// The positions and lists go into args before any branch, so the dialog's Next and
				// the direct paths both carry them.
				args.putInt("From_Position", fromPosition);
				args.putInt("To_Position", toPosition);
				args.putSerializable("From_Account_list", fromAccounts);
				args.putSerializable("To_Account_list", toAccounts);
				args.putBoolean("isNavigationDrawer", fromNavigationDrawer);

				// && binds tighter than ||, so the personal check applies to RVL_B alone. RCC,
				// SCC_R, RVL_R and BCC_B from accounts always get the edit-mode dialog, whose
				// right button moves on.
				if (fromProduct.contains("RCC") ||
						fromProduct.contains("SCC_R") ||
						fromProduct.equalsIgnoreCase("RVL_R") ||
						fromProduct.equalsIgnoreCase("BCC_B") ||
						fromProduct.equalsIgnoreCase("RVL_B")
								&& fromModel.isPersonal()) {

					new CommonDialog(rootView.getContext(), fromProduct, true).show();
				} else {

					// To accounts outside MTG, HQL, RCC, SCC_R, RVL, BCC_B, ILN and CDA move
					// straight on.
					if (!toProduct.contains("MTG") && !toProduct.contains(
							"HQL") && !toProduct.contains(
							"RCC") && !toProduct.contains(
							"SCC_R") && !toProduct.contains(
							"RVL") && !toProduct.equalsIgnoreCase(
							"BCC_B") && !toProduct.contains(
							"ILN") && !toProduct.contains("CDA")) {

						if (tvOtherAmountError != null && tvOtherAmountError.getVisibility() == View.VISIBLE) {
							tvOtherAmountError.setVisibility(View.GONE);
						}

						tvTransferMainAmountError.setVisibility(View.GONE);
						navigateBackToReview();
					} else // to account is one of mtg hql rcc rvl iln cda
					{
						if (toProduct.contains("MTG")) {
							// Paying MTG or HQL at or above the outstanding balance opens that
							// product's dialog instead of moving on. With 500.00 outstanding,
							// 500.00 opens the dialog and 499.99 proceeds.
							if (amountToTransfer >= toOutstandingBalance) {

								new CommonDialog(rootView.getContext(), toProduct, false).show();
							} else {
								tvTransferMainAmountError.setVisibility(View.GONE);
								navigateBackToReview();
							}
						} else if (toProduct.contains("HQL")) {
							if (amountToTransfer >= toOutstandingBalance) {
								new CommonDialog(rootView.getContext(), toProduct, false).show();
							} else {
								tvTransferMainAmountError.setVisibility(View.GONE);
								navigateBackToReview();
							}
						}
						else if (toProduct.contains("RCC") || toProduct.contains(
								"SCC_R") || toProduct.equalsIgnoreCase(
								"BCC_B")) {
							// Card accounts reject only amounts above the outstanding balance; an
							// equal amount passes.
							if (amountToTransfer > toOutstandingBalance) {
								if (((ScheduleTransferActivity) mTransferDetailsFragment.getActivity())
										.isScheduledTransfer()) {
									tvTransferMainAmountError.setVisibility(View.VISIBLE);
									tvTransferMainAmountError.setText(rootView.getContext().getResources()
											.getString(
													R.string.rcc_error_message_to));
									transferAmountEditText.requestFocus();
								} else {
									tvOtherAmountError.setVisibility(View.VISIBLE);
									tvOtherAmountError.setText(rootView.getContext().getResources()
											.getString(
													R.string.rcc_error_message_to));
									otherAmountEditText.requestFocus();
								}
							} else {
								tvOtherAmountError.setVisibility(View.GONE);
								navigateBackToReview();
							}
						}

						else if (toProduct.contains("ILN")) {

							boolean isBusinessOrPersonal = toModel.isPersonal();

							// Only ILN_R and personal ILN_B are held to the payoff amount; other
							// ILN codes always proceed.
							if ((toProduct.equals("ILN_R")
									&& amountToTransfer > toPayOffAmount) || ((toProduct.equals(
									"ILN_B") && toModel.isPersonal()) && amountToTransfer
									> toPayOffAmount)) {

								tvTransferMainAmountError.setVisibility(View.VISIBLE);
								tvTransferMainAmountError.setText(rootView.getContext().getResources().
										getString(R.string.iln_error_message_to));
							} else {
								tvTransferMainAmountError.setVisibility(View.GONE);
								navigateBackToReview();
							}

						} else if (toProduct.contains("RVL")) {

							boolean isBusinessOrPersonal = toModel.isPersonal();

							if ((toProduct.equals("RVL_R")
									&& amountToTransfer > toPayOffAmount)
									|| ((toProduct.equals("RVL_B") && isBusinessOrPersonal)
									&& amountToTransfer > toPayOffAmount)) {
								tvTransferMainAmountError.setVisibility(View.VISIBLE);
								tvTransferMainAmountError.setText(rootView.getContext().getResources()
										.getString(R.string.odl_error_message_to));

							} else {
								tvTransferMainAmountError.setVisibility(View.GONE);
								navigateBackToReview();
							}
						} else if (toProduct.contains("CDA")) {
							// CDA amounts must be between 50 and 25000
							if (amountToTransfer < 50 || amountToTransfer > 25000) {
								// Both bounds are inclusive: 50 and 25000 proceed, while 49.99
								// shows the popup.
								UiUtils.closePopup2();
								showErrorPopup(mTransferDetailsFragment.getActivity().getResources().getString(R.string.err_msg_cda), false, false);
							} else {
								UiUtils.closePopup2();
								navigateBackToReview();
							}
						}
					}

				}

			} catch (Exception e) {
				ErrorLogger.printError(e, new StringBuilder("error in checkAlertValidation() method"));
			}

		} else {
			// More than one error gives the plural text and exactly one the singular. With no
			// counted error, a funds failure gets its own message; with sufficient funds nothing
			// is shown.
			if (errorCount > 1) {
				StringBuilder message = new StringBuilder("There are ");
				showErrorPopup(message.append(errorCount).append(" errors that need to be fixed before you can proceed to the next step.").toString(), true, false);
			} else if (errorCount == 1) {
				StringBuilder message = new StringBuilder("There is ");
				showErrorPopup(message.append(errorCount).append(" error that needs to be fixed before you can proceed to the next step.").toString(), true, false);
			} else if (!fundsSufficient){
				showErrorPopup(rootView.getContext().getResources().getString(R.string.insufficient_fund_error), false, false);
			}
		}

	}

	@OnClick(R.id.btn_transfer_pay_mortgage)
	public void handlePayMortgageClick() {
		FeatureFlags.openMortgagePayment(mTransferDetailsFragment.getActivity());
	}

	/**
	 * Returns true only when the amount passes this screen and validateAmount. Empty, "null" or
	 * "." shows the empty-amount message, in the main-field wording only for the main field. Zero
	 * or less shows the greater-than-zero message, and anything above 999999999.99 the limit
	 * message. Each of these adds one error.
	 */
	public final boolean validateEnteredAmount(CustomEditText id, AppCompatTextView tvError, String amount) {

		boolean flag = false;

		if (TextUtils.isEmpty(amount) || amount.equalsIgnoreCase("null") || amount.equalsIgnoreCase(".")) {
			tvError.setVisibility(View.VISIBLE);
			if (id != null && id.getId() == R.id.edt_transfer_amount) {
				ErrorLogger.setTextFromResource(rootView, R.string.amount_empty_error, tvError);
			} else {
				ErrorLogger.setTextFromResource(rootView, R.string.other_amount_empty_error, tvError);
			}

			errorCount++;

		} else if (Double.parseDouble(amount) <= 0) {
			tvError.setVisibility(View.VISIBLE);
			tvError.setText(rootView.getContext().getResources()
					.getString(R.string.amount_greater_zero));
			errorCount++;
		} else if (Double.parseDouble(amount) > 9.9999999999E08) {
			tvError.setVisibility(View.VISIBLE);
			tvError.setText(rootView.getContext().getResources()
					.getString(R.string.amount_exceeded_limit_error));
			errorCount++;
		} else {// set validated amount

			// For a field, the stored amount is read again from its current text without "$" and
			// ",". Without a field, this.amount already holds the radio's amount.
			if (id != null) {

				if (!TextUtils.isEmpty(id.getText().toString())) {
					this.amount = stripCurrencyFormat(id.getEditableText().toString());
					flag = validateAmount(this.amount);
				}
			} else {
				flag = validateAmount(this.amount);
			}

		}

		return flag;
	}

	// Update immediate message on scheduled transfer for same accounts
	public final void updateImmediateMessage() {
		// Acts only when both spinners are past their prompt entries. A DDA-to-DDA pair outside an
		// edit shows the immediate message; any other pair hides it. In an edit, the payment date
		// message is also hidden when the to account is neither a card code nor a lending code.
		// Exceptions are only logged.
		try {
			if (spinnerTransferFrom.getSelectedItemPosition() > 0 &&
					spinnerTransferTo.getSelectedItemPosition() > 0
					&& fromModel != null && toModel != null) {
				if (fromModel.getAccountKey() != null && toModel.getAccountKey() != null) {

					if (fromModel.getAccountKey().getProductCode().startsWith("DDA")
							&& toModel.getAccountKey().getProductCode().startsWith("DDA")
							&& !isScheduledEdit) {
						tvImmediateMessage.setVisibility(View.VISIBLE);
					} else {
						if (toModel != null
								&& !toModel.getAccountKey().getProductCode().contains("RCC")
								&& !toModel.getAccountKey().getProductCode().contains("SCC_R")
								&& !toModel.getAccountKey().getProductCode().equalsIgnoreCase("BCC_B")
								&& !lendingProductCodes.contains(toModel.getAccountKey().getProductCode().toUpperCase())
								&& isScheduledEdit) {
							tvPaymentDateMsg.setVisibility(View.GONE);
						}
						tvImmediateMessage.setVisibility(View.GONE);
					}

				} else {
					tvImmediateMessage.setVisibility(View.GONE);
				}
			}
		} catch (Exception e) {
			Logger.error(PaymentTextUtils.appendExceptionMessage(e, new StringBuilder("exception in checkForDDA()")));
		}

	}

	/**
	 * Chooses which balance a detail account shows: MTG and credit-card products use the current
	 * balance; ILN, RVL, HQL and CLN_B the outstanding balance; everything else the available
	 * balance. On an exception, the logged fallback formats whatever avlBalance holds, 0.0 if
	 * nothing was read yet.
	 */
	public final String getAccountDetailBalance(AccountDetailAccInfo obj) {
		double avlBalance = 0.0;

		try {
			if (obj.getProductCode().contains("MTG") ||
					FeatureFlags.isCreditCardProduct(obj.getProductCode())) {
				avlBalance = obj.getCurrentBalance();
			} else if (obj.getProductCode().contains("ILN") ||
					obj.getProductCode().contains("RVL") ||
					obj.getProductCode().contains("HQL") ||
					obj.getProductCode().equalsIgnoreCase("CLN_B")) {
				avlBalance = obj.getOutStandingBalance();
			} else {
				avlBalance = obj.getAvailableBalance();
			}

			return CurrencyFormatter.formatCurrency(avlBalance);

		} catch (Exception e) {
			Logger.error(PaymentTextUtils.appendExceptionMessage(e,
					new StringBuilder("Method:getAccountDetailSpinnerBalance(), Type:Generic error: ")));
			return CurrencyFormatter.formatCurrency(avlBalance);
		}
	}

	/**
	 * Summary counterpart. For loans, MTG uses the current balance, ILN and CLN_B the outstanding
	 * balance, and the rest the available balance. For credit results, card products use the
	 * current balance, RVL, CLN_B and HQL the outstanding balance, and the rest the available
	 * balance. Any other argument type fails the cast and gives the 0.0 fallback.
	 */
	public final String getAccountSummaryBalance(Serializable obj) {
		double avlBalance = 0.0;
		try {
			if (obj instanceof LoanAccountsResult) {
				LoanAccountsResult mobj = (LoanAccountsResult) obj;
				if (mobj.getProductCode().contains("MTG")) {
					avlBalance = mobj.getCurrentBalance();
				} else if (mobj.getProductCode().contains("ILN") ||
						mobj.getProductCode().equalsIgnoreCase("CLN_B")) {
					avlBalance = mobj.getOutStandingBalance();
				} else {
					avlBalance = mobj.getAvailableBalance();
				}
				return CurrencyFormatter.formatCurrency(avlBalance);

			}
			CreditAccountsResult mobj = (CreditAccountsResult) obj;
			if (FeatureFlags.isCreditCardProduct(mobj.getProductCode())) {
				avlBalance = mobj.getCurrentBalance();
			} else if (mobj.getProductCode().contains("RVL") ||
					mobj.getProductCode().equalsIgnoreCase("CLN_B") ||
					mobj.getProductCode().contains("HQL")) {
				avlBalance = mobj.getOutStandingBalance();
			} else {
				avlBalance = mobj.getAvailableBalance();
			}
			return CurrencyFormatter.formatCurrency(avlBalance);
		} catch (Exception e) {
			Logger.error(PaymentTextUtils.appendExceptionMessage(e,
					new StringBuilder("Method:getAccountSummarySpinnerBalance(), Type:Generic error: ")));
			return CurrencyFormatter.formatCurrency(avlBalance);
		}
	}

	@Override
	public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		// The && binds first: Enter with an event, or the Done action with or without one.
		if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER || actionId == EditorInfo.IME_ACTION_DONE) {
			// The end-count field only closes the keyboard.
			if (v.getId() == R.id.edt_transfer_frequency_end) {
				UiUtils.hideSoftKeyboard2(mTransferDetailsFragment.getActivity());
				return true;
			} else {
				// Filters are removed before the formatted text is written, so "$" and "," are not
				// rejected. The text watcher reacts to the non-empty write by installing a new
				// decimal filter, for the main field only when amountFocused is not still set.
				v.setFilters(new InputFilter[] {});
				v.clearFocus();
				UiUtils.hideSoftKeyboard2(mTransferDetailsFragment.getActivity());
				v.setText(formatAmount(v.getText().toString()));
				formatAmount(v.getText().toString());
				return true;
			}
		}
		return false;
	}

	@Override
	public final void onFocusChange(View view, boolean hasFocus) {

		int id = view.getId();

		switch (id) {
			case R.id.edt_other_amount: {
				String otherAmount = otherAmountEditText.getText().toString();

				if (hasFocus) {
					// Detaching the watcher keeps this rewrite from hiding the other-amount error
					// and resetting the filter.
					otherAmountEditText.removeTextChangedListener(otherAmountWatcher);
					otherAmountEditText.setText(stripCurrencyFormat(otherAmount));
					otherAmountEditText.addTextChangedListener(otherAmountWatcher);
				}
				break;
			}
			case R.id.edt_transfer_amount: {
				String amount = transferAmountEditText.getText().toString();
				if (hasFocus) {
					// The main field gets the same effect through the amountFocused flag, since
					// its watcher is not kept in a field.
					amountFocused = true;
					transferAmountEditText.setText(stripCurrencyFormat(amount));
				}
				break;
			}
			case R.id.edt_transfer_frequency_end: {
				if (hasFocus) {
					rbTransferTimes.setChecked(true);
					rbNoEnd.setChecked(false);
				} else {
					// Losing focus makes the count field unfocusable again; the times radio or the
					// frequency spinner makes it focusable in touch mode.
					frequencyEndEditText.setFocusable(false);
				}
				break;
			}
		}
	}

	@Override
	public final void onCheckedChanged(CompoundButton button, boolean isChecked) {

		// The two radios exclude each other by hand. No-end clears and locks the count field;
		// times unlocks it, focuses it and opens the keyboard. Any change, an uncheck included,
		// hides the limit error.
		if (button.getId() == R.id.rb_no_end && isChecked) {

			frequencyEndEditText.setText("");
			UiUtils.hideSoftKeyboard2(mTransferDetailsFragment.getActivity());
			frequencyEndEditText.clearFocus();
			frequencyEndEditText.setFocusable(false);
			rbTransferTimes.setChecked(false);

		} else if (button.getId() == R.id.rb_transfer_times && isChecked) {
			frequencyEndEditText.setFocusableInTouchMode(true);
			frequencyEndEditText.requestFocus();
			UiUtils.showSoftKeyboard(mTransferDetailsFragment.getActivity());
			rbNoEnd.setChecked(false);

		}

		tvLimitError.setVisibility(View.GONE);
	}

	/*=====================on Radio button selection =================*/

	@Override
	public final void onCheckedChanged(RadioGroup group, int checkedId) {
		// Any change clears the other-amount error. Preset radios put their amount into amount
		// through clearOtherAmount. Other amount opens its field and the frequency spinner, plus
		// the ILN message for ILN to accounts. Clearing the group (-1) falls to default.
		tvOtherAmountError.setVisibility(View.GONE);

		switch (checkedId) {

			case R.id.rb_last_balance:
				// Last statement which also represents the payoff balance
				String payOffBalKey = toAccountModel.getAccountKey().getProductCode();
				boolean isBusinessOrPersonal = toAccountModel.isPersonal();

				if (payOffBalKey.equalsIgnoreCase("ILN_R")
						|| (payOffBalKey.equalsIgnoreCase("ILN_B") && isBusinessOrPersonal)
						|| payOffBalKey.equalsIgnoreCase("RVL_R")
						|| (payOffBalKey.equalsIgnoreCase("RVL_B") && isBusinessOrPersonal)
				) {
					// Payoff Amount for Installment loan
					clearOtherAmount(String.valueOf(toAccountModel.getPayoffAmount()));
				} else if (payOffBalKey.equalsIgnoreCase("HQL_R")
						|| (payOffBalKey.equalsIgnoreCase("HQL_B") && isBusinessOrPersonal)) {
					// outstanding balance for mortgage accounts
					clearOtherAmount(String.valueOf(toAccountModel.getOutStandingBalance()));
				} else {
					// statement balance for credit cards
					clearOtherAmount(String.valueOf(toAccountModel.getLastStatementBalance()));
				}
				break;

			case R.id.rb_minimum_payment:
				clearOtherAmount(String.valueOf(toAccountModel.getMinimumPaymentDue()));
				break;

			case R.id.rb_other_amount:
				if (rbOtherAmount.isChecked()) {
					otherAmountEditText.setFocusableInTouchMode(true);
					otherAmountEditText.requestFocus();
					UiUtils.showSoftKeyboard(mTransferDetailsFragment.getActivity());
					spinnerTransferFrequency.setEnabled(true);

					if (toModel != null && toModel.getAccountKey() != null &&
							toModel.getAccountKey().getProductCode().contains("ILN")) {
						ilnMessageLayout.setVisibility(View.VISIBLE);

					}

				}
				break;

			case R.id.rb_outstanding_balance:
				clearOtherAmount(String.valueOf(toAccountModel.getOutStandingBalance()));
				break;

			default:
				break;
		}

		// The ILN message is hidden whenever other amount is not checked, including after the
		// group is cleared.
		if (!rbOtherAmount.isChecked()) {
			ilnMessageLayout.setVisibility(View.GONE);
		}

	}

	@Override
	public final void onItemSelected(AdapterView<?> view, View arg1, int position, long arg3) {
		// Positions above 0 are handled per spinner, and position 0 after the switch. The trace
		// exit runs in finally even after an exception, which is only printed.
		TraceHelper.traceEnter(arg1);
		try {

			if (position > 0) {
				switch (view.getId()) {
					case R.id.spinner_transfer_from_account:

						// hide credit card popup
						tvOnScreenHelpBCC.setVisibility(View.GONE);
						fromAccounts.get(position).getAccountCategory().toUpperCase();
						String productCode = fromAccounts.get(position).getAccountKey().getProductCode();
						// display the credit card help for business sub users
						if (!productCode.contains("DDA") && productCode.contains("BCC_B") && AppSession.getInstance().getBoolean("sub_user") && !fromAccounts.get(position).isPrimary()) {
							tvOnScreenHelpBCC.setVisibility(View.VISIBLE);
						}

						fromModel = fromAccounts.get(position);
						fromPosition = position;

						// In drawer and edit mode, a new from account normally resets the to side
						// and posts a sticky event with code 301 and the from account's index.
						// When backFromReview is set, it is consumed once instead, keeping the
						// restored to account.
						if (fromNavigationDrawer || isScheduledEdit) {
							if (backFromReview) {
								backFromReview = false;
							} else {
								// Reset to account
								resetToAccount();

								eventBus.postSticky(new TransferFormState(
										301,
										mTransferDetailsFragment.getActivity().getString(R.string.spinner_text_to),
										String.valueOf(fromAccounts.get(position).getAccountKey().getAccountIndex())
								));
								// After resetToAccount, drawer mode always sees an empty field. In
								// an edit, a plain number is reformatted as currency, while text
								// that does not parse, such as "$10.00", is left as it is.
								if (TextUtils.isEmpty(transferAmountEditText.getText())) {
									transferAmountEditText.setText("");
								} else if (backFromReview || isScheduledEdit) {
									String formatedAmount;
									try {
										formatedAmount = CurrencyFormatter.formatCurrency(Double.valueOf(transferAmountEditText.getText().toString()));
										transferAmountEditText.setText(formatedAmount);
									} catch (NumberFormatException e) {
										// Keep the amount as entered

									}
								} else {
									transferAmountEditText.setText("");
								}
								otherAmountEditText.setText("");
							}
						}
						view.setContentDescription(fromModel.getAccountNickName());

						validateCreditCard(fromModel, tvTransferFromError);

						if (mortgageLinkText.getVisibility() == View.VISIBLE) {
							mortgageLinkText.setVisibility(View.GONE);
						}
						break;

					case R.id.spinner_transfer_to_account:
						// toModel follows the selection. Payable loans show the amount radios
						// except in an edit, where the main field stays; the due-date message then
						// depends on the code.
						if (toAccounts != null && toAccounts.get(position) != null) {
							toModel = toAccounts.get(position);

							view.setContentDescription(toModel.getAccountNickName());
							toggleShawPaymentMessage(toModel.getAccountKey().getProductCode());
							if (isPayableLoan(toAccounts.get(position))) {
								if (isScheduledEdit) {
									updateExtraAmounts(false);
								} else {
									updateExtraAmounts(true);
									transferAmountEditText.setText("");
								}
								tvTransferMainAmountError.setVisibility(View.GONE);

								// Card products show their credit-card due date, and the payoff
								// and HQL codes show the payment due date. The remaining payable
								// codes only hide the message, and only in drawer mode.
								if (FeatureFlags.isCreditCardProduct(toModel.getAccountKey().getProductCode())) {
									tvPaymentDateMsg.setVisibility(View.VISIBLE);
									tvPaymentDateMsg.setText(
											buildPaymentDueMessage(AppUtils.getFormatDate(toModel.getCreditCardDue()))
									);
									tvImmediateMessage.setVisibility(View.GONE);
								} else if (!toModel.getAccountKey().getProductCode()
										.equalsIgnoreCase("HQL_R")
										&& (!toModel.getAccountKey().getProductCode()
                                        .equalsIgnoreCase("HQL_B") || !toModel
                                        .isPersonal()) && !toModel.getAccountKey().getProductCode()
                                        .equalsIgnoreCase("RVL_R")
										&& (!toModel.getAccountKey().getProductCode()
                                        .equalsIgnoreCase("RVL_B") || !toModel
                                        .isPersonal()) && !toModel.getAccountKey().getProductCode()
                                        .equalsIgnoreCase("ILN_R")
										&& (!toModel.getAccountKey().getProductCode()
                                        .equalsIgnoreCase("ILN_B") || !toModel
                                        .isPersonal())) {
									if (fromNavigationDrawer) {
										tvPaymentDateMsg.setVisibility(View.GONE);
									}
								} else {
									tvPaymentDateMsg.setVisibility(View.VISIBLE);
									tvPaymentDateMsg.setText(buildPaymentDueMessage(AppUtils
											.getFormatDate(toModel.getPaymentDueDate())));
									tvImmediateMessage.setVisibility(View.GONE);
								}

							} else {

								// Non-payable RVL_B, ILN_B and HQL_B still show a payment due
								// date. Other codes clear the radio choice, which fires the group
								// handler with -1.
								if (toModel.getAccountKey().getProductCode()
										.equalsIgnoreCase("RVL_B")
										|| toModel.getAccountKey().getProductCode()
										.equalsIgnoreCase("ILN_B")
										|| toModel.getAccountKey().getProductCode()
										.equalsIgnoreCase("HQL_B")) {
									tvPaymentDateMsg.setVisibility(View.VISIBLE);
									tvPaymentDateMsg.setText(buildPaymentDueMessage(AppUtils
											.getFormatDate(toModel.getPaymentDueDate())));
									tvImmediateMessage.setVisibility(View.GONE);
									updateExtraAmounts(false);
								} else {
									tvOtherAmountError.setVisibility(View.GONE);
									rgAdditionalAmount.check(-1);
									otherAmountEditText.setText("");
									if (fromNavigationDrawer) {
										tvPaymentDateMsg.setVisibility(View.GONE);
									}
									updateExtraAmounts(false);
								}

							}

							// After every to selection, the amount saved in the submission
							// argument, when there is one, replaces amount.
							if (mTransferDetailsFragment.getArguments() != null) {
								TransferSubmissionModel model = (TransferSubmissionModel) mTransferDetailsFragment
										.getArguments()
										.getSerializable("TransferSubmitModel");
								if (model != null) {
									amount = model.getAmount();
								}
							}

							tvTransferToError.setVisibility(View.GONE);

							// set my mortgage info link
							String toProduct = toAccounts.get(position).getAccountKey().getProductCode();
							// MTG_R and MTG_B get a help icon and a clickable info phrase.
							if (toProduct.equals("MTG_R") || toProduct
									.equals("MTG_B")) {
								mortgageLinkText.setVisibility(View.VISIBLE);

								Context c = rootView.getContext();
								ImageSpan mImageSpan = new ImageSpan(c, R.drawable.app_icon_help_darkgreen, 0);
								SpannableStringBuilder str = new SpannableStringBuilder(c.getString(
										R.string.transfer_mortgage_info_text));

								// Add "Image" To string Builder
								str.append("  ");
								// The image span covers the last of the two appended spaces. The
								// clickable span set next covers the same character, so tapping
								// the icon opens the help alert.
								str.setSpan(mImageSpan, str.length() - 1, str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

								ClickableSpan mClickableSpan = new ClickableSpan() {
									@Override
									public void onClick(View view) {
										// Show a contextual help dialog
										String contextualHelpMessage = TransferDetailsFragmentView.this.rootView.getResources().getString(R.string.link_contextual_myMortgage);
										UiUtils.showAlert(
												contextualHelpMessage, null,
												"OK", null, true,
												mTransferDetailsFragment.getActivity()
										);
									}
								};

								str.setSpan(mClickableSpan, str.length() - 1, str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
								str.append("      ");

								mortgageLinkText.setText(str);

								// One shared LinkTouchMethod is created on first use and reused
								// afterwards.
								if (LinkTouchMethod.instance == null) {
									LinkTouchMethod.instance = new LinkTouchMethod();
								}
								mortgageLinkText.setMovementMethod(LinkTouchMethod.instance);
								// Tapping "My Mortgage Info" opens the internal mortgage screen
								// for the account at the position captured when the span was
								// built.
								UiUtils.addClickableSpan(
										mortgageLinkText, "My Mortgage Info", new Refreshable() {
											@Override
											public void refresh() {
												FeatureFlags.openMortgagePaymentInternal(toAccounts.get(position)
														.getAccountKey(),
														mTransferDetailsFragment.getActivity()
												);
											}
										}

								);

							} else {
								mortgageLinkText.setVisibility(View.GONE);
							}
							toPosition = position;

							validateCreditCard(toModel, tvTransferToError);
						}
						break;

					default:
						break;
				}
				// After either spinner changes, the immediate and payment date messages are worked
				// out again.
				updateImmediateMessage();
			} else if (spinnerTransferFrom.getSelectedItemPosition() == 0 && fromNavigationDrawer)
            {
                // A from spinner at position 0 in drawer mode clears the to side, except when the
                // constructor moved it there for status "40084".
                String code = args.getString("StatusCode", "");
                if (code.isEmpty() || !code.equals("40084"))
                {
                    resetToAccount();
                }

            } else if (spinnerTransferFrom.getSelectedItemPosition() == 0 && isScheduledEdit && view.getId() == R.id.spinner_transfer_from_account
					&& ((ScheduleTransferActivity) mTransferDetailsFragment.getActivity()).isScheduledTransfer()){

				// In an edit whose originator is inactive, the to list is requested with the
				// account index that setSpinnerAccounts remembered.
				TransferTransactionModel model = (TransferTransactionModel) mTransferDetailsFragment.getArguments()
						.getSerializable("scheduled_model");

				if(model!=null && model.getOriginator().getAccountKey().isInActive()){
					eventBus.postSticky(new TransferFormState(
							301,
							mTransferDetailsFragment.getActivity().getString(R.string.spinner_text_to),
							String.valueOf(this.scheduledToAccountIndex)
					));
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			TraceHelper.traceExit();
		}

	}

	@Override
	public final void onNothingSelected(AdapterView<?> arg0) {
	}

	public final AppCompatEditText getFrequencyEndEditText() {
		return frequencyEndEditText;
	}

	public final CustomEditText getOtherAmountEditText() {
		return otherAmountEditText;
	}

	public final RelativeLayout getExtraAmountsLayout() {
		return layoutExtraAmounts;
	}

	public final RadioButton getTransferTimesRadio() {
		return rbTransferTimes;
	}

	public final CustomEditText getTransferAmountEditText() {
		return transferAmountEditText;
	}

	public final LinearLayout getAmountTransferLayout() {
		return layout_Amount_Transfer;
	}

	public final LinearLayout getTransferFrequencyLayout() {
		return layout_Transfer_Freq;
	}

	public final LinearLayout getTransferFromLayout() {
		return layout_Transfer_From;
	}

	public final LinearLayout getTransferToLayout() {
		return layout_Transfer_To;
	}

    public final AppCompatTextView getMainAmountErrorView() {
        return tvTransferMainAmountError;
    }

    public final AppCompatTextView getLimitErrorView() {
        return tvLimitError;
    }

	/**
	 * Reacts only after non-empty changes. The amount fields get a fresh decimal filter and lose
	 * their error label; the count field loses the limit error. Emptying a field leaves the labels
	 * as they are.
	 */
	public class CustomTextWatcher implements TextWatcher {
		public final AppCompatEditText mEditText;

		public CustomTextWatcher(AppCompatEditText e) {

			mEditText = e;

		}

		@Override
		public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
		}

		@Override
		public final void onTextChanged(CharSequence s, int start, int before, int count) {
		}

		@Override
		public final void afterTextChanged(Editable s) {

			if (s.length() > 0) {

				// when user changes amount edit text
				if ((mEditText.getId() == R.id.edt_other_amount)) {

					otherAmountEditText.setFilters(
							new InputFilter[] { new DecimalInputFilter(9, 2, mEditText) }
					);
					tvOtherAmountError.setVisibility(View.GONE);
				} else if (mEditText.getId() == R.id.edt_transfer_frequency_end) {
					tvLimitError.setVisibility(View.GONE);
				} else if ((mEditText.getId() == R.id.edt_transfer_amount)) {
					// Skip the change made when the field gains focus
					if (amountFocused) {
						amountFocused = false;
					} else {
						transferAmountEditText.setFilters(
								new InputFilter[] { new DecimalInputFilter(9, 2, mEditText) }
						);
						tvTransferMainAmountError.setVisibility(View.GONE);
					}
				} else {
					tvTransferMainAmountError.setVisibility(View.GONE);
				}
			}

		}

	}

	/**
	 * Dialog shown before continuing a transfer for some product types
	 */
	public class CommonDialog extends Dialog {

		@BindView(R.id.tv_header)
		AppCompatTextView tvTitle;;
		@BindView(R.id.tv_content_one)
		AppCompatTextView tvFirstMessage;;
		@BindView(R.id.tv_content_two)
		AppCompatTextView tvSecondMessage;;
		@BindView(R.id.tv_content_three)
		AppCompatTextView tvThirdMessage;;
		@BindView(R.id.tv_button_right)
		AppCompatTextView tvRightButton;
		@BindView(R.id.tv_button_left)
		AppCompatTextView tvLeftButton;

		/**
		 * productCode picks the layout and texts. isEditMode is true for the from-account dialog
		 * opened by handleNextClick and false for the to-account ones.
		 */
		public final String productCode;
		public final boolean isEditMode;


		public CommonDialog(Context context, String productCode, boolean isEditMode) {
			super(context);
			this.productCode = productCode;
			this.isEditMode = isEditMode;
			// Not cancelable, so only its own buttons close it.
			this.setCancelable(false);
		}

		/**
		 * Show all the message text views
		 */
		public final void showMessages(){
			tvFirstMessage.setVisibility(View.VISIBLE);
			tvSecondMessage.setVisibility(View.VISIBLE);
			tvThirdMessage.setVisibility(View.VISIBLE);
		}

		@Override
		public final void onCreate(Bundle savedInstanceState) {
			// The title feature must be requested before setContentView.
			requestWindowFeature(Window.FEATURE_NO_TITLE);

			// HQL codes get the large-text layout; all others get the shared custom layout.
			if (productCode.contains("HQL"))
			{
				setContentView(R.layout.custom_dialog_large_text);
			}else
			{
				setContentView(com.lanvotro.instrument.R.layout.custom_dialog);
			}

			// Binding happens only once the content view exists, since the bound views live inside
			// it.
			ButterKnife.bind(this, this.getWindow().getDecorView());

			// Codes are tested with contains in this order, so the first match decides: card
			// codes, then RVL, ILN, HQL and MTG. Edit mode shows the fee acknowledgement for card
			// and RVL codes. The other mode explains RVL, ILN and HQL in three messages, and MTG
			// gets only an OK button. Any other combination keeps the layout's own texts with
			// every message visible.
			if (productCode.contains("RCC") ||
					productCode.contains("SCC_R") || productCode.contains("BCC_B")) {
				showMessages();
				if (isEditMode) {

					if (!tvRightButton.isShown())
						tvRightButton.setVisibility(View.VISIBLE);
					ErrorLogger.setTextFromResource(rootView, R.string.transfer_i_acknowledge, tvRightButton);
					ErrorLogger.setTextFromResource(rootView, R.string.edit_transfer, tvLeftButton);
					tvTitle.setText(getContext().getResources().getString(R.string.rcc_title_fee));
					tvFirstMessage.setText(getContext().getResources().getString(R.string.rcc_first_message_fee));
					tvSecondMessage.setVisibility(View.GONE);
					tvThirdMessage.setVisibility(View.GONE);
				}
			} else if (productCode.contains("RVL")) {
				showMessages();
				if (isEditMode) {
					if (!tvRightButton.isShown())
						tvRightButton.setVisibility(View.VISIBLE);
					ErrorLogger.setTextFromResource(rootView, R.string.transfer_i_acknowledge, tvRightButton);
					ErrorLogger.setTextFromResource(rootView, R.string.edit_transfer, tvLeftButton);
					tvTitle.setText(getContext().getResources().getString(R.string.odl_title_fee));
					tvFirstMessage.setText(getContext().getResources().getString(R.string.odl_first_message_fee));
					tvSecondMessage.setVisibility(View.GONE);
					tvThirdMessage.setVisibility(View.GONE);
				} else {
					if (!tvRightButton.isShown())
						tvRightButton.setVisibility(View.VISIBLE);
					tvRightButton.setText("Next");
					tvLeftButton.setText("Edit");
					tvTitle.setText(getContext().getResources().getString(R.string.odl_title));
					tvFirstMessage.setText(getContext().getResources().getString(R.string.odl_first_message));
					tvSecondMessage.setText(getContext().getResources().getString(R.string.odl_second_message));
					tvThirdMessage.setText(getContext().getResources().getString(R.string.odl_third_message));
				}
			} else if (productCode.contains("ILN")) {
				showMessages();
				if (!isEditMode) {
					if (!tvRightButton.isShown())
						tvRightButton.setVisibility(View.VISIBLE);
					tvRightButton.setText("Next");
					tvLeftButton.setText("Edit");
					tvTitle.setText(getContext().getResources().getString(R.string.iln_title));
					tvFirstMessage.setText(getContext().getResources().getString(R.string.iln_first_message));
					tvSecondMessage.setText(getContext().getResources().getString(R.string.iln_second_message));
					tvThirdMessage.setText(getContext().getResources().getString(R.string.iln_third_message));
				}
			} else if (productCode.contains("HQL")) {
				showMessages();
				if (!isEditMode) {
					if (!tvRightButton.isShown())
						tvRightButton.setVisibility(View.VISIBLE);

					tvRightButton.setText("Next");
					tvLeftButton.setText("Edit");
					tvTitle.setText(getContext().getResources().getString(R.string.hql_title));
					tvFirstMessage.setText(getContext().getResources().getString(R.string.hql_first_message));
					tvSecondMessage.setText(getContext().getResources().getString(R.string.hql_second_message));
					tvThirdMessage.setText(getContext().getResources().getString(R.string.hql_third_message));
				}
			} else if (productCode.contains("MTG")) {
				showMessages();
				if (!isEditMode) {
					tvRightButton.setVisibility(View.GONE);
					tvLeftButton.setText("OK");
					tvTitle.setText(getContext().getResources().getString(R.string.mtg_title));
					tvFirstMessage.setText(getContext().getResources().getString(R.string.mtg_first_message));
					tvSecondMessage.setText(getContext().getResources().getString(R.string.mtg_second_message));
					tvThirdMessage.setVisibility(View.GONE);
				}
			}
		}

		/**
		 * Next closes the dialog and moves on with the args that handleNextClick already filled.
		 */
		@OnClick(R.id.tv_button_right)
		public void nextClick() {
			CommonDialog.this.dismiss();
			navigateBackToReview();
		}

		/**
		 * Edit only closes the dialog, leaving the form as it was.
		 */
		@OnClick(R.id.tv_button_left)
		public void editClick() {
			CommonDialog.this.dismiss();
		}
	}
}
