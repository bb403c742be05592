/*
 * Drives a customer-details form with an occupation spinner, a citizenship spinner and a
 * multi-select country picker, then checks the choices and passes them on in the fragment's
 * argument bundle. The constructor binds views and wires listeners, then either restores earlier
 * choices from the bundle when returning from review or posts a sticky CustomerProfileResult
 * request; populateForm fills the spinners from a profile and builds the country lists and their
 * checked arrays. The citizenship listener shows or hides the country picker and clears
 * selections, while showCountryDialog edits a working copy of the checked array and commits names
 * and codes only on Done. handleNextButtonClick validates, writes the choices and derived country
 * codes into the bundle, and then either switches fragments or shows the error layout.
 */
package com.welriren.mobilebanking.views.bsa;

import android.app.AlertDialog;
import android.app.FragmentManager;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.ActionMode;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.SearchEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;
import android.content.DialogInterface;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.bsa.BsaBusinessLogic;
import app.events3.CustomerProfileResult;
import app.logging.Logger;
import app.network.TraceHelper;
import app.ui.UiUtils;

import com.welriren.mobilebanking.controllers.ISwitchFragment;
import com.welriren.mobilebanking.controllers.activities.bsa.BSAActivity;
import com.welriren.mobilebanking.controllers.adapter.FrequencyAdapter;
import com.welriren.mobilebanking.controllers.adapter.Payments.PaymentTextUtils;
import com.welriren.mobilebanking.controllers.fragments.ContextualHelpDialogFragment;
import com.welriren.mobilebanking.controllers.fragments.bsa.CustomerDetailsFragment;
import com.welriren.mobilebanking.model.bsa.CitizenshipList;
import com.welriren.mobilebanking.model.bsa.CountryList;
import com.welriren.mobilebanking.model.bsa.CustomerAlienStatus;
import com.welriren.mobilebanking.model.bsa.CustomerProfileModel;
import com.welriren.mobilebanking.model.bsa.OccupationList;
import com.welriren.mobilebanking.views.BaseView;
import com.welriren.mobilebanking.views.IPageLevelError;
import com.welriren.mobilebanking.views.IView;
import com.mtb.mbanking.sc.retail.prod.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import colors.ColorUtils;

import unnamed.ErrorLogger;

/**
 * The static helpers resetSelections and showCountryDialog receive the instance as a parameter and
 * work directly on its public fields, so all selection state lives in this object.
 */
public class CustomerDetailsFragmentView extends BaseView implements IView, IPageLevelError {

	/** The tag name to be used */
	public static final Logger logger = Logger
	.initLogger("CustomerDetailsFragmentView");

	/**
	 * Passed under the "key" argument to the contextual help dialog opened from the citizenship
	 * info label.
	 */
	private static final String TITLE = "CitizenshipStatusHelp1";

	/** The Constant INT_LENGTH_1_ERROR. */
	private static final int INT_LENGTH_1_ERROR = 1;

	/** The Constant INT_LENGTH_0_ERROR. */
	private static final int INT_LENGTH_0_ERROR = 0;

	/** variable to keep track of number of errors */
	public int errorCount = 0;

	/** The Constant SELECT Spinner Default Value. */
	private static final String SPINNER_SELECT_VALUE = "Select";

	/** The tv occupation error label. */
	@BindView(R.id.tv_occupation_error)
	AppCompatTextView tvOccupationError;

	/** The tv citizenship error label. */
	@BindView(R.id.tv_citizenship_error)
	AppCompatTextView tvCitizenshipError;

	/** The tv additional countries label. */
	@BindView(R.id.additional_countries_label)
	AppCompatTextView tvAdditionalCountriesLabel;

	/** The tv additional countries error label. */
	@BindView(R.id.tv_additional_countries_error)
	AppCompatTextView tvAdditionalCountriesError;

	/** The tv country selection info label. */
	@BindView(R.id.tv_countries_selection_info)
	AppCompatTextView tvCountrySelectionInfo;

	/** The tv regulatory msg. */
	@BindView(R.id.regulatory_msg)
	AppCompatTextView tvRegulatoryMsg;

	/** The tv regulatory msg. */
	@BindView(R.id.regulatory_msg_2)
	AppCompatTextView tvRegulatoryMsg2;

	/** The tv citizenship status info. */
	@BindView(R.id.tv_citizenship_status_info)
	AppCompatTextView tvCitizenshipStatusInfo;

	/** The tv non resident alien message. */
	@BindView(R.id.non_resident_alien_msg)
	AppCompatTextView tvNonResidentAlienMessage;

	/** The spinner additional countries */
	@BindView(R.id.spinner_additional_countries)
	public AppCompatTextView spinnerAdditionalCountries;

	/** The additional countries layout. */
	@BindView(R.id.additional_countries_layout)
	LinearLayout additionalCountriesLayout;

	/** The spinner occupation */
	@BindView(R.id.spinner_occupation)
	public AppCompatSpinner spinnerOccupation;

	/** The spinner citizenship */
	@BindView(R.id.spinner_citizenship)
	public AppCompatSpinner spinnerCitizenship;

	/** The screen layout. */
	@BindView(R.id.screen_layout)
	public LinearLayout screenLayout;

	/** The error screen layout. */
	@BindView(R.id.error_layout)
	public LinearLayout errorLayout;

	/** Instance of customer profile model */
	public CustomerProfileModel customerProfile;

	/** The root view. */
	public final View rootView;

	/** The fragment. */
	public final CustomerDetailsFragment fragment;

	/** The bundle. */
	public Bundle bundle;

	/** occupation selected from spinner. */
	public String occupation;

	/** citizenship status selected from spinner */
	public String citizenshipStatus;

	/** additional countries selected from spinner */
	public String additionalCountries = "";

	/** Temporary list of country name for resident alien. */
	public ArrayList filteredCountryNames = new ArrayList();

	/** Temporary list of countries for resident alien. */
	public final ArrayList filteredCountries = new ArrayList();

	/** Temporary list of country name for citizen or non-resident alien. */
	public ArrayList countryNames = new ArrayList();

	/** Temporary list of countries object. */
	public ArrayList countries = new ArrayList();

	/** Selected dropdown items from dialog. */
	public boolean[] dialogCheckedItems;

	/** Selected dropdown items for citizen or non-resident alien. */
	public boolean[] otherChecked;

	/** Selected dropdown items for resident alien. */
	public boolean[] residentAlienChecked;
	/**
	 * Spinner position of the last real occupation choice; the listener updates it only for
	 * positions above 0, so reselecting the "Select" placeholder keeps the previous value, and
	 * handleNextButtonClick subtracts 1 from it to index the profile's occupation list.
	 */
	public int occupationPosition = 0;
	/**
	 * Updated on every citizenship selection, including the placeholder at 0; it decides picker
	 * visibility, dialog mode, the Next branch and which codes storeLocalCountries writes.
	 */
	public int citizenshipPosition = 0;

	/** The selected names, updated within dialog. */
	public final StringBuilder selectedNames = new StringBuilder();
	/**
	 * Comma-separated country codes from the last Done in the dialog with the trailing comma
	 * removed, e.g. "x,y"; on return from review it is seeded from the saved
	 * "local_countries_key".
	 */
	public final StringBuilder selectedCodes = new StringBuilder();

	/**
	 * Instantiates a new customer details fragment view.
	 *
	 * @param inflater
	 *            the inflater
	 * @param container
	 *            the container
	 * @param fragment
	 *            the fragment
	 */
	public CustomerDetailsFragmentView(LayoutInflater inflater,
			ViewGroup container, CustomerDetailsFragment fragment) {
		// attachToRoot is false, so the container only supplies layout parameters and the caller
		// decides where the view is added.
		this.rootView = inflater.inflate(R.layout.fragment_customer_details,
				container, false);
		// Only the root is marked not important for accessibility; its child views are still
		// evaluated on their own.
		this.rootView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
		// Binding must come before any use of the @BindView fields below, which are null until
		// this call; the unbinder is kept for later release.
		this.unbinder = ButterKnife.bind(this, this.rootView);
		this.fragment = fragment;
		EventBus eventBus = EventBus.getDefault();
		
		UiUtils.setLinkedText(tvRegulatoryMsg2, ErrorLogger.resolveText(rootView,R.string.regulatory_msg_2), this.rootView.getContext());

		// Position 0 is the "Select" placeholder, so choosing it neither hides the error label nor
		// overwrites occupation or occupationPosition.
		this.spinnerOccupation.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			public void onItemSelected(final AdapterView<?> parent,
					final View view, final int position, final long id) {
				// Enter and exit tracing are paired in try/finally so the exit call runs even if
				// the handler body throws.
				TraceHelper.onItemSelectedEnter(view);
				try {
					if (position > 0) {
						tvOccupationError
						.setVisibility(View.GONE);
						occupationPosition = position;
						occupation = parent.getItemAtPosition(
								position).toString();
					}
				}finally {
					TraceHelper.onItemSelectedExit();
				}
			}

			public void onNothingSelected(final AdapterView<?> parent) {
				// Do nothing.
			}
		});

		this.spinnerCitizenship.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			public void onItemSelected(final AdapterView<?> parent,
					final View view, final int position, final long id) {
				TraceHelper.onItemSelectedEnter(view);
				try {
					// Stored before the position check so that choosing the placeholder also
					// resets the mode and hides the picker below.
					citizenshipPosition = position;
					if (position > 0) {
						tvCitizenshipError.setVisibility(View.GONE);
						citizenshipStatus = parent.getItemAtPosition(
								position).toString();
					}
					// Positions 0, 1 and 4 need no country choice, so the picker, its error and
					// info text are hidden and every selection is cleared, keeping stale countries
					// out of the bundle.
					if (citizenshipPosition == 0 || citizenshipPosition == 1
							|| citizenshipPosition == 4) {
						additionalCountriesLayout.setVisibility(View.GONE);
						tvAdditionalCountriesError.setVisibility(View.GONE);
						tvCountrySelectionInfo.setVisibility(View.GONE);
						resetSelections(CustomerDetailsFragmentView.this);
					} else if (citizenshipPosition == 2) {
						// Position 2 shows the picker over the full country list.
						additionalCountriesLayout.setVisibility(View.VISIBLE);
						tvCountrySelectionInfo.setVisibility(View.VISIBLE);
						// The label text records which mode was shown last; a non-empty label that
						// differs from this mode's label means the user came from position 3, so
						// selections are cleared, while reselecting position 2 keeps them.
						if (!TextUtils.isEmpty(tvAdditionalCountriesLabel
								.getText())
								&& !tvAdditionalCountriesLabel
								.getText()
								.equals(rootView
										.getContext()
										.getString(
												R.string.additional_countries_lbl))) {
							// Reset multi-select dialog when a different
							// citizenship option is selected
							resetSelections(CustomerDetailsFragmentView.this);
						}
						// The label is set after the comparison so the next selection compares
						// against this mode.
						tvAdditionalCountriesLabel
						.setText(rootView
								.getContext()
								.getString(
										R.string.additional_countries_lbl));
						tvCountrySelectionInfo
						.setText(rootView
								.getContext()
								.getString(
										R.string.us_and_additional_countries_info_msg));
					} else if (citizenshipPosition == 3) {
						// Position 3 shows the picker over the filtered country list.
						additionalCountriesLayout.setVisibility(View.VISIBLE);
						tvCountrySelectionInfo.setVisibility(View.VISIBLE);
						// Same check as for position 2 with the countries label: arriving from
						// position 2 clears the selections.
						if (!TextUtils.isEmpty(tvAdditionalCountriesLabel
								.getText())
								&& !tvAdditionalCountriesLabel.getText()
								.equals(rootView.getContext()
										.getString(R.string.countries_lbl))) {
							// Reset multi-select dialog when a different
							// citizenship option is selected
							resetSelections(CustomerDetailsFragmentView.this);
						}
						tvAdditionalCountriesLabel
						.setText(rootView.getContext().getString(
								R.string.countries_lbl));
						tvCountrySelectionInfo
						.setText(rootView
								.getContext()
								.getString(
										R.string.resident_alien_info_msg));
					}
				}finally {
					TraceHelper.onItemSelectedExit();
				}
			}

			public void onNothingSelected(AdapterView<?> parent) {
				// Do nothing.
			}
		});

		// The text view acts as a spinner; clicks open the dialog only in positions 2 and 3, the
		// only positions where the picker is visible.
		this.spinnerAdditionalCountries.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				TraceHelper.onClickEnter(v);
				try {
					if (citizenshipPosition == 2) {
						// Position 2 opens the dialog over countryNames with the otherChecked
						// array.
						showCountryDialog(CustomerDetailsFragmentView.this,rootView
								.getContext()
								.getResources()
								.getString(
										R.string.additional_countries_lbl), false);
					} else if (citizenshipPosition == 3) {
						// Position 3 opens the dialog over filteredCountryNames with the
						// residentAlienChecked array.
						showCountryDialog(CustomerDetailsFragmentView.this,rootView.getContext()
								.getResources().getString(R.string.countries_lbl),
								true);
					}
				}finally {
					TraceHelper.onClickExit();
				}
			}
		});

		// Without fragment arguments neither branch runs and bundle stays null.
		if(fragment.getArguments() != null){
			bundle = fragment.getArguments();
			if(bundle.getBoolean("isBackFromReview")){
				// On return from review the form is rebuilt from the saved profile; updateList
				// true skips the preselection from the customer_* keys, because the saved spinner
				// positions are applied next.
				populateForm((CustomerProfileModel) bundle.getSerializable("customer_profile_model"), null, true);
				// setSelection is called only after populateForm has set the adapters, so the
				// saved positions refer to the same lists with "Select" at 0.
				spinnerOccupation.setSelection(bundle.getInt("occupation_position"));
				spinnerCitizenship.setSelection(bundle.getInt("citizenship_status_position"));
				String tempCountries = bundle.getString("additional_countries");
				// handleNextButtonClick prepends "UNITED STATES, " for position 2, so it is
				// removed again before display: 13 letters plus ", " gives 15, and "UNITED STATES,
				// X" becomes "X".
				if (!TextUtils.isEmpty(tempCountries)){
					if(tempCountries.contains("UNITED STATES")){
						tempCountries = tempCountries.substring(
								15,
								tempCountries.length());
					}
					setAdditionalCountriesText(tempCountries);
					additionalCountries = tempCountries;
					// The saved checked array goes back into the array for the mode matching the
					// restored citizenship text; the other array stays all false as populateForm
					// left it.
					boolean [] tempArray =  bundle.getBooleanArray("additional_countries_array");
					if (spinnerCitizenship
							.getSelectedItem()
							.toString()
							.equalsIgnoreCase("Resident Alien")) {
						residentAlienChecked = Arrays.copyOf(tempArray,tempArray.length);
					} else {
						otherChecked = Arrays.copyOf(tempArray,tempArray.length);
					}
				}
				// Seeding selectedCodes lets handleNextButtonClick reuse the saved codes when the
				// dialog is not opened again.
				selectedCodes.append(bundle.getString("local_countries_key"));
			}else{
				// On a fresh entry no profile is in hand yet; the request is posted sticky, so
				// subscribers that register later still receive it.
				logger.getClass();
				// Request the customer profile data
				eventBus.postSticky(new CustomerProfileResult());
			}
		}
	}


	/**
	 * Reset all the fields used for storing country selections.
	 */
	public static void resetSelections(CustomerDetailsFragmentView view) {
		// Needs the three arrays that populateForm allocates, since Arrays.fill throws on a null
		// array.
		view.setAdditionalCountriesText(SPINNER_SELECT_VALUE);
		view.selectedNames.setLength(0);
		view.selectedCodes.setLength(0);
		view.additionalCountries = "";
		// All three arrays are cleared, not only the one for the current mode, so switching modes
		// starts empty in both.
		Arrays.fill(view.dialogCheckedItems, false);
		Arrays.fill(view.otherChecked, false);
		Arrays.fill(view.residentAlienChecked, false);

	}

	/**
	 * Show the multi-select dailog with the correct list
	 */
	public static void showCountryDialog(final CustomerDetailsFragmentView view,final String dialogHeader,
			final boolean isResAlien) {
		//View Details
		TextView viewHeader1=new TextView(view.rootView.getContext());
		// A custom title view is built for the dialog; its padding values are raw pixels.
		viewHeader1.setTextColor(ColorUtils.getColor(view.rootView.getContext(), android.R.color.black));
		viewHeader1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
		viewHeader1.setTypeface(Typeface.DEFAULT_BOLD);
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		viewHeader1.setPadding(70, 30, 0,  30);
		viewHeader1.setLayoutParams(layoutParams);
		viewHeader1.setText(dialogHeader);

		// Verify which spinner was selected and set the correct list
		if (isResAlien) {
			// The dialog edits a copy, so Cancel leaves the committed array untouched and only
			// Done copies the edits back.
			view.dialogCheckedItems = Arrays
			.copyOf(view.residentAlienChecked, view.residentAlienChecked.length);
		} else {
			view.dialogCheckedItems = Arrays
			.copyOf(view.otherChecked, view.otherChecked.length);
		}
		AlertDialog dialog;
		final CharSequence[] items;
		// Names and codes are looked up by the same index later, so filteredCountryNames must line
		// up with filteredCountries and countryNames with countries.
		if (isResAlien) {
			items = (CharSequence[]) view.filteredCountryNames
			.toArray(new CharSequence[view.filteredCountryNames.size()]);
		} else {
			items = (CharSequence[]) view.countryNames
			.toArray(new CharSequence[view.countryNames.size()]);
		}

		AlertDialog.Builder builder = new AlertDialog.Builder(view.rootView.getContext(),R.style.style_alert_dialog_multi_select);
		builder.setMultiChoiceItems(items, view.dialogCheckedItems,
				new DialogInterface.OnMultiChoiceClickListener() {

			public void onClick(DialogInterface dialog, int which,
					boolean isChecked) {
				// The checked array given to the builder is updated in place on each tick, so it
				// always holds the current dialog state.
				view.dialogCheckedItems[which] = isChecked;
			}

		});
		// Not cancelable, so the dialog closes only through Done or Cancel.
		builder.setCancelable(false);
		builder.setCustomTitle(viewHeader1);
		builder.setPositiveButton(view.rootView.getContext().getResources()
				.getString(R.string.done_btn), new DialogInterface.OnClickListener() {

					public void onClick(DialogInterface dialog, int which) {
						int i;
						// reset the list;
						view.selectedNames.setLength(0);
						view.selectedCodes.setLength(0);
						if (isResAlien) {
							view.residentAlienChecked = Arrays.copyOf(
									view.dialogCheckedItems,
									view.dialogCheckedItems.length);
							for (i = 0; i < view.residentAlienChecked.length; i++) {
								if (view.residentAlienChecked[i]) {
									final String name = (String) view.filteredCountryNames
											.get(i);
									view.selectedNames.append(name).append(", ");
									final String key=((CountryList)view.filteredCountries.get(i)).getValue();
									view.selectedCodes.append(key).append(",");
								}

							}
						} else {
							view.otherChecked = Arrays.copyOf(
									view.dialogCheckedItems,
									view.dialogCheckedItems.length);
							for (i = 0; i < view.otherChecked.length; i++) {
								if (view.otherChecked[i]) {
									final String name = (String) view.countryNames
											.get(i);
									view.selectedNames.append(name).append(", ");
									final String key=((CountryList)view.countries.get(i)).getValue();
									view.selectedCodes.append(key).append(",");
								}
							}
						}
						// Add string to spinner
						if (view.selectedNames.length() > 0) {
							view.tvAdditionalCountriesError
							.setVisibility(View.GONE);
							view.selectedNames.setLength(view.selectedNames
									.length() - 2);
							view.selectedCodes.setLength(view.selectedCodes
									.length() - 1);
							view.setAdditionalCountriesText(view.selectedNames.toString());
							view.additionalCountries = view.selectedNames.toString();

						} else {
							view.setAdditionalCountriesText(SPINNER_SELECT_VALUE);
							view.additionalCountries = "";
						}
					}

				});
		builder.setNegativeButton(view.rootView.getContext().getResources()
				.getString(R.string.cancel),
				new DialogInterface.OnClickListener() {

			public void onClick(DialogInterface dialog, int which) {
				// Cancel only closes; the edited copy is dropped because the next opening copies
				// the committed array again.
				dialog.cancel();
			}

				});
		dialog = builder.create();
		// The dialog window's callback is wrapped so touches inside the dialog also reach the
		// activity's onUserInteraction, which the activity would not otherwise see because the
		// dialog window has its own callback.
		dialog.getWindow().setCallback(
				new Window.Callback() {

					// The field is initialised when the wrapper is created, which happens while
					// the argument is evaluated and before setCallback runs, so it holds the
					// dialog's own callback.
					Window.Callback delegate = dialog.getWindow()
					.getCallback();

					// ACTION_DOWN is the first event of each gesture, so the activity is notified
					// once per touch and not for each move.
					@Override
					public boolean dispatchTouchEvent(MotionEvent event) {
						// This matches the first touch of each gesture. The event is always forwarded
						// to the delegate afterwards.
						if (event.getAction() == MotionEvent.ACTION_DOWN) {
							if (view.fragment != null
									&& view.fragment.getActivity() != null) {
								view.fragment.getActivity().onUserInteraction();
							}
						}
						return delegate.dispatchTouchEvent(event);
					}

					// Every remaining callback forwards to the captured delegate unchanged,
					// keeping the dialog's normal behaviour.
					@Override
					public boolean dispatchKeyEvent(KeyEvent event) {
						return delegate.dispatchKeyEvent(event);
					}

					@Override
					public boolean dispatchKeyShortcutEvent(KeyEvent event) {
						return delegate.dispatchKeyShortcutEvent(event);
					}

					@Override
					public boolean dispatchTrackballEvent(MotionEvent event) {
						return delegate.dispatchTrackballEvent(event);
					}

					@Override
					public boolean dispatchGenericMotionEvent(MotionEvent event) {
						return delegate.dispatchGenericMotionEvent(event);
					}

					@Override
					public boolean dispatchPopulateAccessibilityEvent(
							AccessibilityEvent event) {
						return delegate.dispatchPopulateAccessibilityEvent(event);
					}

					@Override
					public View onCreatePanelView(int featureId) {
						return delegate.onCreatePanelView(featureId);
					}

					@Override
					public boolean onCreatePanelMenu(int featureId, Menu menu) {
						return delegate.onCreatePanelMenu(featureId, menu);
					}

					@Override
					public boolean onPreparePanel(int featureId, View view,
							Menu menu) {
						return delegate.onPreparePanel(featureId, view, menu);
					}

					@Override
					public boolean onMenuOpened(int featureId, Menu menu) {
						return delegate.onMenuOpened(featureId, menu);
					}

					@Override
					public boolean onMenuItemSelected(int featureId,
							MenuItem item) {
						return delegate.onMenuItemSelected(featureId, item);
					}

					@Override
					public void onWindowAttributesChanged(
							WindowManager.LayoutParams attrs) {
						delegate.onWindowAttributesChanged(attrs);
					}

					@Override
					public void onContentChanged() {
						delegate.onContentChanged();
					}

					@Override
					public void onWindowFocusChanged(boolean hasFocus) {
						delegate.onWindowFocusChanged(hasFocus);
					}

					@Override
					public void onAttachedToWindow() {
						delegate.onAttachedToWindow();
					}

					@Override
					public void onDetachedFromWindow() {
						delegate.onDetachedFromWindow();
					}

					@Override
					public void onPanelClosed(int featureId, Menu menu) {
						delegate.onPanelClosed(featureId, menu);
					}

					@Override
					public boolean onSearchRequested() {
						return delegate.onSearchRequested();
					}

					@Override
					public android.view.ActionMode onWindowStartingActionMode(
							ActionMode.Callback callback) {
						return delegate.onWindowStartingActionMode(callback);
					}

					@Override
					public boolean onSearchRequested(SearchEvent searchEvent) {
						return delegate.onSearchRequested(searchEvent);
					}

					@Override
					public void onActionModeStarted(ActionMode mode) {
						delegate.onActionModeStarted(mode);
					}


					@Override
					public void onActionModeFinished(ActionMode mode) {
						delegate.onActionModeFinished(mode);
						
					}


					@Override
					public ActionMode onWindowStartingActionMode(ActionMode.Callback callback, int type) {
						return delegate.onWindowStartingActionMode(callback, type);
					}
				});
		dialog.show();
	}

	/**
	 * Continue and Edit both navigate back through the activity and differ only in the flag
	 * passed.
	 */
	@OnClick(R.id.btn_continue)
	public void gotoAccountSummary() {
		((BSAActivity) this.fragment.getActivity())
		.navigateBack(true);
	}

	@OnClick(R.id.btn_edit)
	public void handleButtonClick() {
		((BSAActivity) this.fragment.getActivity())
		.navigateBack(false);
	}

	/**
	 * Cancelling asks for confirmation first; the dialog is not cancelable, so the user must pick
	 * one of the two buttons.
	 */
	@OnClick(R.id.btn_cancel_transaction)
	public void handleCancelButtonClick(){
		AlertDialog.Builder builder =
			new AlertDialog.Builder(this.fragment.getActivity());
		builder
		.setTitle(this.rootView
				.getContext()
				.getResources()
				.getString(R.string.cancel_button_header_msg))
				.setMessage(
						this.rootView
						.getContext()
						.getResources()
						.getString(R.string.cancel_button_popup_msg))
						.setCancelable(false)
						.setPositiveButton(
								"Yes, cancel",
								new DialogInterface.OnClickListener() {

									// On confirmation any open error popup is closed and the
									// cancel step is logged for analytics before navigating back
									// with true.
									public void onClick(DialogInterface dialog,
											int id) {
										UiUtils.closePopup2();
										BsaBusinessLogic business=BsaBusinessLogic.getInstance();
										business.getClass();
										business.logBsaAnalytics("bsaCancelStep2", "");
										((BSAActivity) fragment.getActivity())
										.navigateBack(true);
									}
								})
								.setNegativeButton(
										"No, don't cancel",
										new DialogInterface.OnClickListener() {

											public void onClick(
													DialogInterface dialog, int id) {

												dialog.dismiss();
											}
										});
		AlertDialog alert = builder.create();
		alert.show();
	}

	/**
	 * Handle next button click.
	 */
	@OnClick(R.id.btn_next)
	public void handleNextButtonClick() {

		// Old error popups are closed and the count restarted so the message reflects only this
		// attempt.
		UiUtils.closePopup2();// kill any previous errors
		// reset the count of errors seen on the page
		errorCount = 0;
		// Each failed field still shows its own error; this flag only decides, after all checks,
		// whether to proceed or show the summary.
		boolean continueValidation = true;
		// INVALID_POSITION is reported when the spinner has no items. It counts as
		// an error, like the placeholder.
		if (this.spinnerOccupation.getSelectedItemPosition() == 0
				|| this.spinnerOccupation.getSelectedItemPosition() == AdapterView.INVALID_POSITION) {
			// Position 0 is the "Select" placeholder, so an unchosen occupation counts as one
			// error.
			this.tvOccupationError.setVisibility(View.VISIBLE);
			PaymentTextUtils.setTextFromResource(rootView, R.string.spinner_occupation_error,
					this.tvOccupationError);
			this.tvOccupationError
			.setContentDescription(rootView
					.getContext().getString(R.string.spinner_occupation_error));
			continueValidation = false;
			errorCount++;
		}
		if (this.spinnerCitizenship.getSelectedItemPosition() == 0
				|| this.spinnerCitizenship.getSelectedItemPosition() == AdapterView.INVALID_POSITION) {
			this.tvCitizenshipError.setVisibility(View.VISIBLE);
			PaymentTextUtils.setTextFromResource(rootView, R.string.spinner_citizenship_error,
					this.tvCitizenshipError);
			this.tvCitizenshipError
			.setContentDescription(rootView
					.getContext()
					.getString(
							R.string.spinner_citizenship_error));
			continueValidation = false;
			errorCount++;
		}
		// The country check runs only while the picker is shown, that is for positions 2 and 3; an
		// empty additionalCountries means nothing is selected.
		if(additionalCountriesLayout.getVisibility()==View.VISIBLE){
			if(this.additionalCountries!=null && this.additionalCountries.length()==INT_LENGTH_0_ERROR){
				this.tvAdditionalCountriesError.setVisibility(View.VISIBLE);
				PaymentTextUtils.setTextFromResource(
						rootView,
						R.string.spinner_additional_countries_error,
						this.tvAdditionalCountriesError);
				this.tvAdditionalCountriesError
				.setContentDescription(rootView
						.getContext()
						.getString(
								R.string.spinner_additional_countries_error));
				continueValidation = false;
				errorCount++;
			}
		}

		if (continueValidation) {

			// Position 0 cannot get here because it fails validation; positions 1 to 3 move on,
			// and position 4 ends on the error layout.
			if(citizenshipPosition==1 ||citizenshipPosition==2 || citizenshipPosition==3 ){
				
				// "Select" sits at spinner position 0, so list index is position minus 1: position
				// 2 reads getCitizenshipList().get(1).
				String citizenshipType = 
					this.customerProfile.getCitizenshipList().get(this.citizenshipPosition-1).getText();
				// Replace "/" in the analytics value
				if (citizenshipType.contains("/")) {
					citizenshipType= citizenshipType.replace("/","-");
				}
				BsaBusinessLogic business = BsaBusinessLogic.getInstance();
				business.getClass();
				business.logBsaAnalytics("bsaNextStep2",citizenshipType);
				// save selected parameters to store across fragments
				this.bundle.putInt("occupation_position", this.occupationPosition);
				this.bundle.putString("occupation", this.occupation);
				// Same minus-1 offset for the occupation list, matching the "Select" entry added
				// by populateForm.
				this.bundle.putString("local_occupation_key",this.customerProfile.getOccupationList().get(this.occupationPosition-1).getValue());
				this.bundle.putInt("citizenship_status_position",this.citizenshipPosition);
				this.bundle.putString("citizenship_status",this.citizenshipStatus);
				this.bundle.putString("local_citizenship_key",this.customerProfile.getCitizenshipList().get(this.citizenshipPosition-1).getValue());
				// For position 2 the "UNITED STATES, " prefix is added once; the contains check
				// prevents doubling and the constructor strips it on return.
				if (this.citizenshipPosition == 2
						&& !this.additionalCountries
						.contains("UNITED STATES")) {
					this.additionalCountries = "UNITED STATES, "
						+ this.additionalCountries;
				}

				// If citizen or non-resident alien, use otherChecked array;
				// otherwise use residentAlienChecked
				this.bundle.putString("additional_countries", this.additionalCountries);
				// The saved array is chosen by the citizenship text, mirroring the choice the
				// constructor makes when restoring.
				if (citizenshipStatus
						.equalsIgnoreCase("Resident Alien")) {
					this.bundle.putBooleanArray("additional_countries_array",
							residentAlienChecked);
				} else {
					this.bundle.putBooleanArray("additional_countries_array",
							otherChecked);
				}

				// Codes come from the dialog first, then from the codes saved on a previous pass,
				// and otherwise from the customer's stored countries.
				if (selectedCodes.length()>0) {// Check if any country is selected
					this.storeLocalCountries(selectedCodes.toString());
				} else if(bundle.getBoolean("isBackFromReview")){
					this.storeLocalCountries(bundle.getString("local_countries_key"));
				}else{
					this.storeLocalCountries(bundle.getString("customer_countries_key"));
				}
				// Marks the bundle so the next construction restores from it instead of requesting
				// the profile again.
				this.bundle.putBoolean("isBackFromReview", true);
				bundle.putSerializable("customer_profile_model", customerProfile);
				// call fragment switcher to move to next screen
				ISwitchFragment fragmentSwitcher = this.fragment.fragmentSwitcher;
				if (fragmentSwitcher != null) {
					fragmentSwitcher
					.switchFragment(2, this.bundle);
				}
			}else if(citizenshipPosition==4){

				// Position 4 hides the progress container and the form, shows the error layout
				// with its message and changes the toolbar icon to a close button.
				final FrameLayout temp=(FrameLayout) ((BSAActivity) (rootView.getContext()))
				.findViewById(R.id.progress_fragment_container);
				temp.setVisibility(View.GONE);
				screenLayout.setVisibility(View.GONE);
				errorLayout.setVisibility(View.VISIBLE);

				// Get string from resource file
				UiUtils.setLinkedText(tvNonResidentAlienMessage, ErrorLogger.resolveText(rootView,R.string.non_resident_alien_msg), this.rootView.getContext());
				((BSAActivity) this.fragment.getActivity())
				.bsaView.toolbar.setNavigationIcon(R.drawable.icon_close_button);
				// Logged unlike the other branch, without replacing "/" in the value.
				BsaBusinessLogic business = BsaBusinessLogic.getInstance();
				String citizenshipType = 
					this.customerProfile.getCitizenshipList().get(this.citizenshipPosition-1).getText();
				business.getClass();
				business.logBsaAnalytics("bsaNextStep2",citizenshipType);
			}
		} else {
			// Display the number of errors as a blocking error
			if (errorCount > INT_LENGTH_1_ERROR) {
				showErrorMessage(
						"There are "
						+ errorCount
						+ " errors that need to be fixed before you can proceed to the next step.",
						true, false);
			} else if (errorCount == INT_LENGTH_1_ERROR) {
				showErrorMessage(
						"There is "
						+ errorCount
						+ " error that needs to be fixed before you can proceed to the next step.",
						true, false);
			}
		}
	}


	/**
	 * Clears the current focus, then checks the error labels in form order and scrolls to the
	 * first visible one, sending a focus accessibility event to its field.
	 */
	public final void scrollToFirstError() {
		View currentFocusedView = ((BSAActivity) (this.rootView.getContext())).getCurrentFocus();
		if (currentFocusedView != null) {
			currentFocusedView.clearFocus();
		}
		ScrollView scrollView = ((BSAActivity) (this.rootView.getContext())).bsaView.scrollView;

		if (tvOccupationError.getVisibility() == View.VISIBLE) {
			scrollView.smoothScrollTo(0, this.spinnerOccupation.getTop());
			this.spinnerOccupation.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
		} else if (tvCitizenshipError.getVisibility() == View.VISIBLE) {
			scrollView.smoothScrollTo(0, this.spinnerCitizenship.getTop());
			this.spinnerCitizenship.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
		} else if (tvAdditionalCountriesError.getVisibility() == View.VISIBLE) {
			scrollView.smoothScrollTo(0, this.spinnerAdditionalCountries.getTop());
			this.spinnerAdditionalCountries.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
		}
	}


	/**
	 * Preselected the countries required by the previous page
	 * 
	 * @param arrayList
	 *            the arraylist where selection are made
	 * @param isResAlien
	 *            selection for resident alien
	 */
	public final void preselectCountries(final ArrayList arrayList,
			final boolean isResAlien) {

		// Each entry whose code occurs in the stored list (found with indexOf on the whole string)
		// is ticked at the same index in the mode's array, and its name is added to the display
		// text.
		final String preselectedList = this.bundle.getString("customer_countries_key");
		StringBuilder tempCountries = new StringBuilder();
		String code = "";
		for (int i = 0; i < arrayList.size(); i++) {
			code = ((CountryList)arrayList.get(i)).getValue();
			if (!TextUtils.isEmpty(code) && !TextUtils.isEmpty(preselectedList) && preselectedList.indexOf(code) > -1) {
				logger.getClass();
				if (isResAlien) {
						this.residentAlienChecked[i] = true;
				} else {
						this.otherChecked[i] = true;
				}
				tempCountries.append(((CountryList) arrayList.get(i)).getText());
				// A separator is added only when the stored list has a comma; the trim below uses
				// the same condition, so one stored code "x" gives "X" and "x,y" gives "X, Y, "
				// trimmed to "X, Y".
				if (preselectedList.contains(",")) {
					tempCountries.append(", ");
				}
			}
		}

		// code holds the last entry's code after the loop, so this block runs only when the list
		// ended on a non-empty code and a stored list exists.
		if (!TextUtils.isEmpty(code) && !TextUtils.isEmpty(preselectedList)) {
			if (preselectedList.contains(",") && tempCountries.length() >= 2)
				// If has more than one one records then only truncate.
				tempCountries.setLength(tempCountries.length() - 2);
			if (tempCountries.length() > 0) {
				setAdditionalCountriesText(tempCountries.toString());
			} else {
				setAdditionalCountriesText(SPINNER_SELECT_VALUE);
			}
			this.additionalCountries = tempCountries.toString();
		}
	}
	/**
	 * Sets the additional countries text.
	 *
	 * @param text the new additional countries text
	 */
	public final void setAdditionalCountriesText(String text) {
		// The placeholder and real selections use different colour resources; the size is 16sp in
		// both cases.
		if(text.equalsIgnoreCase(SPINNER_SELECT_VALUE)) {
			spinnerAdditionalCountries.setTextColor(ColorUtils.getColor(rootView.getContext(), R.color.logout_sub_content));
			spinnerAdditionalCountries.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
			spinnerAdditionalCountries.setText(text);
		} else {
			spinnerAdditionalCountries.setTextColor(ColorUtils.getColor(rootView.getContext(), R.color.black));
			spinnerAdditionalCountries.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
			spinnerAdditionalCountries.setText(text);
		}
	}
	/**
	 * Store the local countries to session.
	 * 
	 * @param selectedList
	 *            the selectedList
	 */
	public final void storeLocalCountries(final String selectedList) {
		// Position 1 always stores "US" whatever is passed; positions 0 and 4 write nothing.
		if (citizenshipPosition == 1) {
			bundle.putString("local_countries_key", "US");
		} else if (citizenshipPosition == 2) {

			// Position 2 ensures "US" is present by prepending it: "x,y" becomes "US,x,y".
			if (!(selectedList.contains("US"))) {
				bundle.putString(
						"local_countries_key",
						"US,"
						+ selectedList);
			} else {
				bundle.putString("local_countries_key",
						selectedList);
			}
		} else if (citizenshipPosition == 3) {
			// Position 3 removes the "US" item from the split list: "US,x,y" becomes "x,y".
			if (selectedList.contains("US")) {
				final List<String> codes = new ArrayList<String>(Arrays.asList(selectedList.split(",")));
				codes.remove("US");
				bundle.putString("local_countries_key",TextUtils.join(",", codes));
			} else {
				bundle.putString("local_countries_key",selectedList);
			}
		}
		bundle.getString("local_countries_key");
		logger.getClass();
	}
	/**
	 * Populate customer information form from profile model.
	 *
	 * @param customerProfile the customer profile
	 * @param customerCitizenship the customer citizenship
	 * @param updateList the update list
	 */
	public final void populateForm(CustomerProfileModel customerProfile,
			CustomerAlienStatus customerCitizenship, boolean updateList) {
		// The profile is kept because handleNextButtonClick reads its lists to turn spinner
		// positions into values.
		this.customerProfile = customerProfile;
		if(customerCitizenship!=null){
			bundle.putString("customer_citizenship_key", customerCitizenship.getValue());
		}
		List<String> optionList = new ArrayList<String>();
		for (final OccupationList occ : customerProfile.getOccupationList()) {
			optionList.add(occ.getText());
		}
		// "Select" at index 0 makes spinner position n match profile list index n minus 1.
		optionList.add(0, SPINNER_SELECT_VALUE);
		final FrequencyAdapter occupations = new FrequencyAdapter(this.rootView.getContext(), optionList, 0);
		this.spinnerOccupation.setAdapter(occupations);

		//get the stored occupation value from caching and pre select the spinner with that value.
		if (!TextUtils.isEmpty(bundle.getString("customer_occupation_key")) && !updateList) {
			final int index = getOccupationSpinnerIndex("customer_occupation_key", customerProfile.getOccupationList());
			spinnerOccupation.setSelection(index);
		}

		optionList = new ArrayList<String>();
		for (final CitizenshipList citizenship : customerProfile.getCitizenshipList()) {
			optionList.add(citizenship.getText());
		}
		optionList.add(0, SPINNER_SELECT_VALUE);

		final FrequencyAdapter citizenshipsAdapter = new FrequencyAdapter(this.rootView.getContext(), optionList, 0);
		spinnerCitizenship.setAdapter(citizenshipsAdapter);
		if (!TextUtils.isEmpty(bundle.getString("customer_citizenship_key")) && !updateList) {
			// The stored citizenship value is parsed and used directly as the spinner position; a
			// non-numeric value throws NumberFormatException.
			final int index = Integer.parseInt(bundle.getString("customer_citizenship_key"));
			spinnerCitizenship.setSelection(index);
		}

		// Pre select the country list if session has stored settings
		String tempTitle;
		// "US" is dropped from the customer's codes so it is not moved to the front by the
		// ordering below.
		final String customerCountries = bundle.getString("customer_countries_key");
		final List<String> customersArray = new ArrayList<String>();
		if (!TextUtils.isEmpty(customerCountries)) {
			customersArray.addAll(Arrays.asList(customerCountries.split(",")));
			if (customersArray.contains("US")) {
				customersArray.remove("US");
			}
		}
		final List<CountryList> array;
		array = customerProfile.getCountryList();
		ArrayList<CountryList> temp=new ArrayList<CountryList>();
		// Countries stored for the customer come first in the list
		int tempPosition=0;
		// Matching entries go to the front in source order and the rest follow: source [a,b,c]
		// with customer codes "c,a" gives [a,c,b]. Entries with an empty code are left out.
		for (int i = 0; i < array.size(); i++) {
			CountryList entry=new CountryList();
			tempTitle = array.get(i).getValue();
			if (!TextUtils.isEmpty(tempTitle)) {
				if (customersArray.indexOf(tempTitle) > -1) {
					entry.setText(array.get(i).getText());
					entry.setValue(array.get(i).getValue());
					temp.add(tempPosition,entry);
					tempPosition++;
				}else{
					entry.setText(array.get(i).getText());
					entry.setValue(array.get(i).getValue());
					temp.add(entry);
				}
			}
		}
		this.countries = temp;
		ArrayList<String> countryArray = new ArrayList<String>(this.countries.size());
		this.filteredCountryNames = new ArrayList();
		Iterator ie =this.countries.iterator();
		CountryList obj;
		while(ie.hasNext()) {
			obj = (CountryList)ie.next();
			// The filtered list excludes these five, which are treated as the United States
			countryArray.add(obj.getText());

			final String country = obj.getText();
			// The five names are compared case-insensitively and kept out of the filtered list
			// used in position 3.
			if (!(country.equalsIgnoreCase("United States") || country
					.equalsIgnoreCase("Puerto Rico") || country
					.equalsIgnoreCase("Northern Mariana Islands") || country
					.equalsIgnoreCase("Guam") || country
					.equalsIgnoreCase("Virgin Islands U.S."))) {
				this.filteredCountries.add(obj);
				this.filteredCountryNames.add(obj.getText());
			}
		}
		this.countryNames = countryArray;

		// Initialize array for country selections
		this.dialogCheckedItems = new boolean[this.countryNames.size()];
		this.otherChecked = new boolean[this.countryNames.size()];
		this.residentAlienChecked = new boolean[this.countryNames.size()];

		// Preselection runs only on a fresh fill, picking the list and array by the selected
		// citizenship text.
		if (!updateList) {
			// Pre select country list that was pre selected in previous
			// screens
			if (this.spinnerCitizenship
					.getSelectedItem()
					.toString()
					.equalsIgnoreCase("Resident Alien")) {
				preselectCountries(this.filteredCountries, true);
			} else {
				preselectCountries(this.countries, false);
			}
		}
	}	
	/**
	 * Finds the spinner index of the stored occupation value.
	 *
	 * @param key  the key
	 * @param array the array
	 * @return integer
	 */
	private int getOccupationSpinnerIndex(final String key,final List<OccupationList> array) {
		// Values with "Select" at index 0 line up with spinner positions: values [p,q] with stored
		// q give index 2; a value not found gives -1.
		final List<String> tempArray = new ArrayList<String>();
		for (final OccupationList occ : array) {
			tempArray.add(occ.getValue());
		}
		tempArray.add(0, SPINNER_SELECT_VALUE);

		return tempArray.indexOf(bundle.getString(key));
	}
	/**
	 * Displays Error message.
	 *
	 * @param message the message
	 * @param blocking the blocking
	 * @param helpEmail the help email
	 */
	public final void showErrorMessage(final String message,final boolean blocking,final boolean helpEmail){
		// The message is shown against the activity's toolbar together with the first-error link
		// text.
		UiUtils.showErrorPopup(fragment.getActivity(), 
				((BSAActivity) this.fragment.getActivity()).bsaView.toolbar, 
				message, 
				fragment.getActivity().getResources().getString(R.string.link_first_error), 
				blocking, 
				false);
	}

	@OnClick(R.id.tv_citizenship_status_info)
	public void showContextualHelpDialog() {
		// The keyboard is hidden before the help dialog opens; the dialog gets its own bundle with
		// TITLE as its key.
		UiUtils.hideSoftKeyboard2(fragment.getActivity());
		final FragmentManager fm = fragment.getActivity().getFragmentManager();
		final Bundle bundle = new Bundle();
		bundle.putString("key", TITLE);
		bundle.putBoolean("auto_link", true);
		bundle.putBoolean("title_enable", true);
		ContextualHelpDialogFragment.newInstance(bundle).show(fm,"Contextual Help");
	}
}
