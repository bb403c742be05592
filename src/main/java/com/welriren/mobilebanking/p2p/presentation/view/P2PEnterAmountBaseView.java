/*
 * Base for P2P amount-entry screens, whose bindView must run first. It binds the views, installs
 * the toolbar as the action bar and puts a touch listener on every view in the tree. It also reads
 * a P2PPaymentSubmissionModel from the activity's intent extras to show the recipient's name, an
 * optional "Enrolled as" line and, when opened with isFromActivity, a prefilled amount. The amount
 * field then gets a decimal input filter, a P2PInputWatcher and this class as its editor-action
 * and focus listener, so onEditorAction and onFocusChange switch its text between formatted and
 * plain forms. onShow and onHide tie EventBus registration to visibility.
 */
package com.welriren.mobilebanking.p2p.presentation.view;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welriren.mobilebanking.model.p2p.ContactsModel;
import com.welriren.mobilebanking.model.p2p.P2PPaymentSubmissionModel;
import com.welriren.mobilebanking.model.p2p.TierLimitsModel;
import com.welriren.mobilebanking.model.p2p.Transaction;
import com.welriren.mobilebanking.model.transfer.TransferSpinnerModel;
import com.welriren.mobilebanking.views.BaseView;
import com.welriren.mobilebanking.views.CustomEditText;
import com.welriren.mobilebanking.views.CustomSpinner;
import com.welriren.mobilebanking.views.CustomTextViewWithTooltip;
import com.welriren.mobilebanking.views.IView;
import com.mtb.mbanking.sc.retail.prod.R;

import formatting.CurrencyFormatter;

import app.p2p.ui3.EditAmountTouchListener;

import viewutil.ViewUtils;

import base.ActivityContext;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import app.logging.Logger;
import app.ui.AppUtils;
import app.ui.DecimalInputFilter;
import app.ui.UiUtils;

public abstract class P2PEnterAmountBaseView extends BaseView implements IView, TextView.OnFocusChangeListener, TextView.OnEditorActionListener {

  @BindView(R.id.edit_amount) CustomEditText edtAmount;
  @BindView(R.id.tv_send_name) AppCompatTextView tvSendName;
  @BindView(R.id.tv_enrolled_as) AppCompatTextView tvEnrolledAs;
  @BindView(R.id.tv_amount_error) AppCompatTextView tvAmountError;
  @BindView(R.id.tv_account_error) AppCompatTextView tvAccountError;
  @BindView(R.id.spinner_accounts) CustomSpinner spinnerAccounts;
  @BindView(R.id.toolbar) public Toolbar toolbar;
  @BindView(R.id.btn_review) AppCompatButton btnReview;
  @BindView(R.id.main_scroll) ScrollView scrollView;
  @BindView(R.id.tooltip_limit) CustomTextViewWithTooltip tvTooltipLimit;
  @BindView(R.id.tv_transaction_type) AppCompatTextView tvTransactionType;
  @BindView(R.id.lbl_type) AppCompatTextView tvTransType;
  @BindView(R.id.inner_layout) RelativeLayout innerLayout;

  /**
   * Layout root passed to bindView. Its context is cast to ActivityContext throughout, so it must
   * belong to such an activity.
   */
  public View rootView;
  public TierLimitsModel tierLimits;
  public TransferSpinnerModel accountsModel;
  /**
   * Taken from the "paymentModel" extra; it stays null when that extra is absent.
   */
  public P2PPaymentSubmissionModel paymentModel;
  public ArrayList accountItems;
  public int focusState = 0;
  public final Logger logger = Logger.initLogger(getClass().getSimpleName());
  
  /**
   * Walks the view tree depth-first and gives every view, groups and leaves alike, its own
   * EditAmountTouchListener(0).
   */
  public static void setTouchBlocking(View pview) {
    if (pview instanceof ViewGroup) {
      pview.setOnTouchListener(new EditAmountTouchListener(0));
      ViewGroup viewGroup = (ViewGroup) pview;
      for (int i = 0; i < viewGroup.getChildCount(); i++) {
        View v = viewGroup.getChildAt(i);
        setTouchBlocking(v);
      }
    } else {
      pview.setOnTouchListener(new EditAmountTouchListener(0));
    }
  }

  @Override
  public final void onShow() {
    if (!EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().register(this);
    }
  }

  /**
   * Unregistering only when registered keeps repeated hides harmless.
   */
  @Override
  public final void onHide() {
    if (EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().unregister(this);
    }
  }

  public final void bindView(View pView) {
    this.unbinder = ButterKnife.bind(this, pView);
    this.rootView = pView;
    ((ActivityContext) rootView.getContext()).setSupportActionBar(toolbar);
    ((ActivityContext) rootView.getContext()).getSupportActionBar().setDisplayShowTitleEnabled(true);
    ((ActivityContext) rootView.getContext()).setSupportActionBar(toolbar);
    ((ActivityContext) rootView.getContext()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    ((ActivityContext) rootView.getContext()).getSupportActionBar().setDisplayShowHomeEnabled(true);
    ViewUtils.configureView(toolbar, true);
    setTouchBlocking(rootView);
    // Extras may be missing, in which case the name labels and the amount keep their layout
    // defaults.
    Bundle b = ((ActivityContext) rootView.getContext()).getIntent().getExtras();
    if (b != null && b.containsKey("paymentModel")) {
      paymentModel = (P2PPaymentSubmissionModel) b.getSerializable("paymentModel");
      if (paymentModel != null && paymentModel.getSelectedZelleContact() != null) {
        ContactsModel selectedZelleContact = paymentModel.getSelectedZelleContact();
        ContactsModel addedContact = paymentModel.getAddedContact();

        // The trimmed nickname is the displayed name. The label underneath starts hidden and is
        // shown only by the cases below.
        tvSendName.setText(selectedZelleContact != null && selectedZelleContact.getNickName() != null ? selectedZelleContact.getNickName().trim() : null);
        tvEnrolledAs.setVisibility(View.GONE);

        if (selectedZelleContact != null && !TextUtils.isEmpty(selectedZelleContact.getNickName())) {
          // sb holds the selected contact's "First Last", and sb1 holds the added contact's,
          // filled only when that contact has a nickname. A missing first name leaves a leading
          // space, which is why the trim check follows.
          StringBuilder sb = new StringBuilder();
          if (!TextUtils.isEmpty(selectedZelleContact.getFirstName())) {
            sb.append(selectedZelleContact.getFirstName());
          }

          if (!TextUtils.isEmpty(selectedZelleContact.getLastName())) {
            sb.append(" ").append(selectedZelleContact.getLastName());
          }

          StringBuilder sb1 = new StringBuilder();
          if (addedContact != null && !TextUtils.isEmpty(addedContact.getNickName())) {
            if (!TextUtils.isEmpty(addedContact.getFirstName())) {
              sb1.append(addedContact.getFirstName());
            }

            if (!TextUtils.isEmpty(addedContact.getLastName())) {
              sb1.append(" ").append(addedContact.getLastName());
            }
          }

          if (sb.toString().trim().isEmpty()) {
            tvEnrolledAs.setVisibility(View.GONE);
          } else {
            // The nickname is split on single spaces. A one-word nickname shows the selected
            // contact's full name when the word differs from the first name; otherwise it shows
            // the added contact's name when that differs. For example, nickname "Bob" with Robert
            // Smith gives "Enrolled as Robert Smith". A longer nickname shows the label when its
            // first or last word differs from the first or last name.
            String nickNameS = selectedZelleContact.getNickName();
            String[] name = nickNameS.split(" ");

            if (name.length == 1) { //only contains first name
              if (!name[0].equalsIgnoreCase(selectedZelleContact.getFirstName())) {
                tvEnrolledAs.setText("Enrolled as " + sb);
                tvEnrolledAs.setVisibility(View.VISIBLE);
              } else {
                if (addedContact != null && !TextUtils.isEmpty(sb1) && !name[0].equalsIgnoreCase(addedContact.getFirstName())) {
                  tvEnrolledAs.setText("Enrolled as " + sb1);
                  tvEnrolledAs.setVisibility(View.VISIBLE);
                }
              }
            } else { //nickname contains more than one name
              if (!name[0].equalsIgnoreCase(selectedZelleContact.getFirstName()) ||
                      !name[name.length - 1].equalsIgnoreCase(selectedZelleContact.getLastName())) {
                tvEnrolledAs.setVisibility(View.VISIBLE);
                tvEnrolledAs.setText("Enrolled as " + sb.toString());
              }
            }
          }
        }
      }

      // A screen opened with isFromActivity replaces the names with the transaction's sender and
      // prefills its amount, so 12.5 becomes "12.50". A formatting failure leaves the field
      // unchanged.
      if (b.containsKey("isFromActivity")) {
        boolean isFromActivity = b.getBoolean("isFromActivity");
        if (isFromActivity) {
          Transaction transaction = paymentModel.getTransaction();
          if (transaction != null) {
            tvSendName.setText(transaction.getSenderName().trim());

            String name = transaction.getSenderName();
            if (!name.isEmpty()) {
              tvEnrolledAs.setText("Enrolled as " + transaction.getSenderName());
              tvEnrolledAs.setVisibility(View.VISIBLE);
            } else {
              tvEnrolledAs.setVisibility(View.GONE);
            }

            try {
              DecimalFormat df = new DecimalFormat("0.00");
              edtAmount.setText(df.format(transaction.getAmount()));

            } catch (Exception e) {
              Map values = AppUtils.sharedMap;
            }
          }
        }
      }
    }

    // The filter is set after any prefill, so the prefilled text is not passed through it.
    edtAmount.setFocusable(true);
    edtAmount.setFocusableInTouchMode(true);
    edtAmount.setFilters(new InputFilter[] {new DecimalInputFilter(5, 2, edtAmount)});

    // The watcher is added after the prefill, so setting that text does not trigger it.
    P2PInputWatcher mWatcher = new P2PInputWatcher(this, 2);
    edtAmount.addTextChangedListener(mWatcher);
    edtAmount.setOnEditorActionListener(this);
    edtAmount.setOnFocusChangeListener(this);


  }

  /**
   * Restores editing and shows the review button. It then focuses the amount field with the cursor
   * at the end of its current text.
   */
  public final void enableAmountInput() {
    edtAmount.setEnabled(true);
    btnReview.setVisibility(View.VISIBLE);
    spinnerAccounts.setEnabled(true);
    edtAmount.setFocusable(true);
    edtAmount.setFocusableInTouchMode(true);
    edtAmount.requestFocus();
    edtAmount.setSelection(edtAmount.getText().length());
  }

  /**
   * Removes every comma, so "1,234.50" becomes "1234.50"; null or empty input is returned as is.
   */
  public final String stripCommas(String amount) {
    String strAmount = amount;
    if (!TextUtils.isEmpty(amount)) {
      strAmount = amount.replace(",", "");
    }
    return strAmount;
  }

  /**
   * Handles Enter or IME Done on the amount field and consumes the event; any other action returns
   * false for default handling.
   */
  @Override
  public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
    if (((event != null) && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) || (actionId == EditorInfo.IME_ACTION_DONE)) {
      // Filters are cleared first, so the formatted text set below is not put through the decimal
      // filter.
      v.setFilters(new InputFilter[] {});
      String strAmount = v.getText().toString();
      try {
        // Text already starting with "$" is left for the strip below. Text that is not a number
        // keeps its raw form, because the parse exception is swallowed.
        if (!TextUtils.isEmpty(strAmount) && !strAmount.startsWith("$")) {
          strAmount = CurrencyFormatter.formatCurrency(Double.parseDouble(strAmount));
        }
      } catch (NumberFormatException ex) {
        ex.getMessage();
      }

      // Every "$" is removed from the result, so the field shows the formatted number without the
      // sign.
      strAmount = strAmount.replace("$", "");
      v.setText(strAmount);
      UiUtils.hideSoftKeyboard2((ActivityContext) rootView.getContext());
      return true;
    }
    return false;
  }

  /**
   * When the amount field gains focus, its commas are removed so the user edits a plain number;
   * losing focus changes nothing. Focus changes on any other view that has this listener scroll
   * the page to the top.
   */
  @Override
  public final void onFocusChange(View v, boolean hasFocus) {
    int id = v.getId();
    if (id == R.id.edit_amount) {
      if (hasFocus) {
        String strAmount = edtAmount.getText().toString();
        if (strAmount.contains(",")) {
          strAmount = stripCommas(strAmount);
          edtAmount.setText(strAmount);
        }
      }
    } else {
      scrollView.scrollTo(0, 0);
    }
  }

}
