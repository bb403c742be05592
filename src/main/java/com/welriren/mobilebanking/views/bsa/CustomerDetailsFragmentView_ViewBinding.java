/*
 * Connects a CustomerDetailsFragmentView to its layout. The constructor assigns fifteen views to
 * the target's fields by id and wires five clickable views to the target's methods through
 * DebouncedClickListener. One view, tv_citizenship_status_info, serves as both a field and a click
 * source, so it is looked up once and reused. The five clickable views are also kept in this
 * class, which lets unbind remove each listener after it has nulled the target's fields. Calling
 * unbind a second time throws IllegalStateException.
 */
package com.welriren.mobilebanking.views.bsa;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import com.mtb.mbanking.sc.retail.prod.R;

import binding.DebouncedClickListener;
import binding.ViewFinder;

public class CustomerDetailsFragmentView_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which then treats null as already unbound.
   */
  public CustomerDetailsFragmentView target;

  /**
   * The same view object as target.tvCitizenshipStatusInfo, kept here so unbind can still reach it
   * after that field is nulled.
   */
  public View citizenshipStatusInfo;

  public View continueButton;

  public View editButton;

  public View cancelTransactionButton;

  public View nextButton;

  /**
   * The source must contain every id used below.
   */
  public CustomerDetailsFragmentView_ViewBinding(final CustomerDetailsFragmentView target,
      View source) {
    this.target = target;

    target.tvRegulatoryMsg = ViewFinder.findRequiredViewAsType(source, R.id.regulatory_msg, "field 'tvRegulatoryMsg'", AppCompatTextView.class);
    target.tvRegulatoryMsg2 = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.regulatory_msg_2, "field 'tvRegulatoryMsg2'"), R.id.regulatory_msg_2, "field 'tvRegulatoryMsg2'", AppCompatTextView.class);
    target.spinnerOccupation = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.spinner_occupation, "field 'spinnerOccupation'"), R.id.spinner_occupation, "field 'spinnerOccupation'", AppCompatSpinner.class);
    target.spinnerCitizenship = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.spinner_citizenship, "field 'spinnerCitizenship'"), R.id.spinner_citizenship, "field 'spinnerCitizenship'", AppCompatSpinner.class);
    target.tvAdditionalCountriesLabel = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.additional_countries_label, "field 'tvAdditionalCountriesLabel'"), R.id.additional_countries_label, "field 'tvAdditionalCountriesLabel'", AppCompatTextView.class);
    // The spinner_additional_countries view is bound as an AppCompatTextView, not an
    // AppCompatSpinner, so the target's field must be declared with a compatible type.
    target.spinnerAdditionalCountries = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.spinner_additional_countries, "field 'spinnerAdditionalCountries'"), R.id.spinner_additional_countries, "field 'spinnerAdditionalCountries'", AppCompatTextView.class);
    target.tvOccupationError = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tv_occupation_error, "field 'tvOccupationError'"), R.id.tv_occupation_error, "field 'tvOccupationError'", AppCompatTextView.class);
    View view;
    // The label names both the field and the method because this single lookup feeds both.
    view = ViewFinder.findRequiredView(source, R.id.tv_citizenship_status_info, "field 'tvCitizenshipStatusInfo' and method 'showContextualHelpDialog'");
    // The cast follows the lookup and precedes the listener, so the field and the click source are
    // the same view.
    target.tvCitizenshipStatusInfo = ViewFinder.castView(view, R.id.tv_citizenship_status_info, "field 'tvCitizenshipStatusInfo'", AppCompatTextView.class);
    citizenshipStatusInfo = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void doClick(View p0) {
        target.showContextualHelpDialog();
      }
    });
    target.tvCitizenshipError = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tv_citizenship_error, "field 'tvCitizenshipError'"), R.id.tv_citizenship_error, "field 'tvCitizenshipError'", AppCompatTextView.class);
    target.tvAdditionalCountriesError = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tv_additional_countries_error, "field 'tvAdditionalCountriesError'"), R.id.tv_additional_countries_error, "field 'tvAdditionalCountriesError'", AppCompatTextView.class);
    target.tvNonResidentAlienMessage = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.non_resident_alien_msg, "field 'tvNonResidentAlienMessage'"), R.id.non_resident_alien_msg, "field 'tvNonResidentAlienMessage'", AppCompatTextView.class);
    target.tvCountrySelectionInfo = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tv_countries_selection_info, "field 'tvCountrySelectionInfo'"), R.id.tv_countries_selection_info, "field 'tvCountrySelectionInfo'", AppCompatTextView.class);
    target.errorLayout = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.error_layout, "field 'errorLayout'"), R.id.error_layout, "field 'errorLayout'", LinearLayout.class);
    target.screenLayout = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.screen_layout, "field 'screenLayout'"), R.id.screen_layout, "field 'screenLayout'", LinearLayout.class);
    target.additionalCountriesLayout = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.additional_countries_layout, "field 'additionalCountriesLayout'"), R.id.additional_countries_layout, "field 'additionalCountriesLayout'", LinearLayout.class);
    // btn_continue, btn_edit, btn_cancel_transaction and btn_next get no field on the target; only
    // this class holds them.
    view = ViewFinder.findRequiredView(source, R.id.btn_continue, "method 'gotoAccountSummary'");
    continueButton = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoAccountSummary();
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.btn_edit, "method 'handleButtonClick'");
    editButton = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleButtonClick();
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.btn_cancel_transaction, "method 'handleCancelButtonClick'");
    cancelTransactionButton = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleCancelButtonClick();
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.btn_next, "method 'handleNextButtonClick'");
    nextButton = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleNextButtonClick();
      }
    });
  }

  @Override
  public void unbind() {
    CustomerDetailsFragmentView target = this.target;
    // Copying target into a local lets this.target be nulled first while the target's fields are
    // still cleared below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRegulatoryMsg = null;
    target.tvRegulatoryMsg2 = null;
    target.spinnerOccupation = null;
    target.spinnerCitizenship = null;
    target.tvAdditionalCountriesLabel = null;
    target.spinnerAdditionalCountries = null;
    target.tvOccupationError = null;
    target.tvCitizenshipStatusInfo = null;
    target.tvCitizenshipError = null;
    target.tvAdditionalCountriesError = null;
    target.tvNonResidentAlienMessage = null;
    target.tvCountrySelectionInfo = null;
    target.errorLayout = null;
    target.screenLayout = null;
    target.additionalCountriesLayout = null;

    // Each listener captures the target, so it is detached here before the stored view reference
    // is dropped.
    citizenshipStatusInfo.setOnClickListener(null);
    citizenshipStatusInfo = null;
    continueButton.setOnClickListener(null);
    continueButton = null;
    editButton.setOnClickListener(null);
    editButton = null;
    cancelTransactionButton.setOnClickListener(null);
    cancelTransactionButton = null;
    nextButton.setOnClickListener(null);
    nextButton = null;
  }
}
