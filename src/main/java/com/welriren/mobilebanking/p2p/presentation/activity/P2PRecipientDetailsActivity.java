/*
 * Shows one P2P recipient and sends the user on to editing, requesting from or paying that
 * recipient, driven by EventBus events. A sticky P2PRequest can start a background task. A
 * PayeeRequest picks the next activity, fills its extras from a P2PManageRecipientModel, starts it
 * for a result and then unregisters; onResume registers again. onActivityResult passes result 20
 * upward, and back, home and a confirmed cancel all return to P2PLandingActivity.
 */
package com.welriren.mobilebanking.p2p.presentation.activity;

import app.p2p.ui.P2PBackgroundTask;
import app.p2p.ui.RecipientActionTask;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import com.welriren.mobilebanking.controllers.DialogActionListener;
import com.welriren.mobilebanking.controllers.activities.BaseActivity;
import com.welriren.mobilebanking.controllers.activities.RecipientPayload;
import com.welriren.mobilebanking.model.p2p.ContactsModel;
import com.welriren.mobilebanking.model.p2p.DeviceContacts;
import com.welriren.mobilebanking.model.p2p.P2PManageRecipientModel;
import com.welriren.mobilebanking.model.p2p.P2PPaymentSubmissionModel;
import com.welriren.mobilebanking.p2p.presentation.view.P2PRecipientDetailsView;
import com.welriren.mobilebanking.views.BaseView;
import com.mtb.mbanking.sc.retail.prod.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.alerts.FeatureFlags;
import app.alerts.ProductStatus;
import app.events3.P2PRequest;
import app.events3.PayeeRequest;
import app.logging.Logger;
import app.network.TraceHelper;
import app.ui.UiUtils;

public class P2PRecipientDetailsActivity extends BaseActivity
    implements DialogActionListener {
  public final Logger log =
      Logger.initLogger(getClass().getSimpleName());

  public P2PRecipientDetailsView detailsView;


  /**
   * Matched case-sensitively against the contact type description to choose the email address over
   * the phone number.
   */
  public final String emailContactType = "EMAIL";

  /**
   * Sticky, so an event posted before registration is still delivered. Only type 3109 starts
   * P2PBackgroundTask with a progress indicator. Every received event is then removed from the
   * sticky store, so a later register, as in onResume, does not deliver it again.
   */
  @Subscribe(sticky = true)
  public void onEvent(P2PRequest event) {
    if (event.type == 3109) {
      UiUtils.showProgress(this, true, false);
      callService(new P2PBackgroundTask(1, this),
          false);
    }
    EventBus.getDefault().removeStickyEvent(event);
  }

  /**
   * Types 52 and 28 navigate and other types do nothing. In every case the activity then
   * unregisters, and stays unregistered until onResume registers it again.
   */
  @Subscribe
  public void onEvent(final PayeeRequest event) {
    P2PManageRecipientModel recipientModel = null;
    P2PPaymentSubmissionModel paymentSubmissionModel = null;

    switch (event.type) {
      case 52:

        // The payload counts only if its class is exactly P2PManageRecipientModel. Otherwise the
        // "recipientModel" extra is used, and with neither, nothing is started.
        if (event.payload != null &&
            event.payload.getClass() == P2PManageRecipientModel.class) {
          recipientModel = (P2PManageRecipientModel) event.payload;
        } else if (getIntent() != null && getIntent().getExtras()
            != null && getIntent()
            .getExtras()
            .containsKey("recipientModel")) {
          recipientModel = (P2PManageRecipientModel) getIntent().getExtras()
              .getSerializable(
                  "recipientModel");
        }
        UiUtils.hideSoftKeyboard2(this);


        if (recipientModel != null) {
          // Retargeting the activity's own intent carries its extras to P2PEditRecipientActivity,
          // merged with this bundle. Request code 1 leads back to onActivityResult.
          Intent intent = getIntent();
          intent.setClass(this, P2PEditRecipientActivity.class);

          Bundle bundle = new Bundle();
          // An empty DeviceContacts is still sent when no contact is selected.
          DeviceContacts contactModel = new DeviceContacts();
          if (recipientModel.getSelectedZelleContact() != null) {
            ContactsModel zelleContact = recipientModel.getSelectedZelleContact();
            bundle.putSerializable("zelle_contacts", zelleContact);
            // Without a nickname, the name is built from its parts: "Ann" and "Lee" give "Ann
            // Lee", only "Lee" gives "Lee", and only "Ann" gives "Ann " with a trailing space.
            if(TextUtils.isEmpty(zelleContact.getNickName()))
            contactModel.setNickName((!TextUtils.isEmpty(zelleContact.getFirstName()) ? zelleContact.getFirstName() + " " : "") + (!TextUtils.isEmpty(zelleContact.getLastName()) ? zelleContact.getLastName() : ""));
            else
              contactModel.setNickName(zelleContact.getNickName());

            // The first name falls back to the nickname, then to an empty string, so it is never
            // null.
            if (zelleContact.getFirstName() != null && !zelleContact.getFirstName().isEmpty()) {
              contactModel.setFirstName(zelleContact.getFirstName().trim());
            } else if (zelleContact.getNickName() != null && !zelleContact.getNickName().isEmpty()) {
              contactModel.setFirstName(zelleContact.getNickName().trim());
            } else {
              contactModel.setFirstName("");
            }

            if (zelleContact.getLastName() != null && !zelleContact.getLastName().isEmpty()) {
              contactModel.setLastName(zelleContact.getLastName().trim());
            } else {
              contactModel.setLastName("");
            }

            // Only the exact text "EMAIL" selects the email address; any other description,
            // including "email" in lower case, uses the number.
            String contactType = zelleContact.getContact().getContactType().getContactDesc();
            if (emailContactType.equals(contactType)) {
              contactModel.setContactValue(zelleContact.getContact().getEmailAddress().trim());
            } else {
              contactModel.setContactValue(zelleContact.getContact().getNumber().trim());
            }

          }
          bundle.putSerializable("contact_model", contactModel);
          intent.putExtras(bundle);
          startActivityForResult(intent, 1);
        }
        break;
      case 28:
        UiUtils.hideSoftKeyboard2(this);
        // Requires a "recipientModel" extra on the intent, yet reads the model from the event
        // payload.
        if (getIntent() != null && getIntent().getExtras()
            != null && getIntent()
            .getExtras()
            .containsKey("recipientModel")) {
          Intent intent = getIntent();
          recipientModel = (P2PManageRecipientModel) event.payload;
          if(recipientModel != null) {
            // A restricted token stops navigation; the memo and pending count go to
            // RecipientActionTask instead.
            if( recipientModel.getSelectedZelleContact().getTokenStatus() != null && recipientModel.getSelectedZelleContact().getTokenStatus().getId() == ProductStatus.RESTRICTED.getValue()) {
                RecipientPayload payload = new RecipientPayload(event.memo,
                        event.pendingCount, 1);
                UiUtils.showProgress(this, true, false);

                callService(new RecipientActionTask(false, 5, payload), false);

              }


            else {
              if( recipientModel.getTransactionType() == P2PPaymentSubmissionModel.TransactionType.REQUEST) {
              //If tokenstatus is INACTIVE ->Show unknown number Overlay to request money from unknown number
              if (!recipientModel.getSelectedZelleContact().getContact().getContactType().getContactDesc().equalsIgnoreCase("email") && recipientModel.getSelectedZelleContact().getTokenStatus() != null && recipientModel.getSelectedZelleContact().getTokenStatus().getId() == ProductStatus.INACTIVE.getValue()) {
                // Reached on a request to a non-email contact whose token status is INACTIVE. The
                // alert names the trimmed nickname, and the overlay's request code 11 makes
                // onActivityResult open the manage-recipients screen.
                Intent unknownNumberIntent = new Intent(getApplicationContext(), P2POverlayActivity.class);
                unknownNumberIntent.putExtra("overlayHead", 2);

                FeatureFlags.showAlertDialog(getResources().getString(R.string.unknown_number),getResources().getString(R.string.request_money_from_unknown_number_alert_msg,recipientModel.getSelectedZelleContact().getNickName().trim()),getResources().getString(R.string.Ok_btn),"","");
                startActivityForResult(unknownNumberIntent, 11);
              } else {
                // Both amount paths retarget the activity's intent and add a fresh payment model
                // that holds only the selected contact.
                getIntent().setClass(this, P2PRequestEnterAmountActivity.class);
                Bundle bundle = new Bundle();
                paymentSubmissionModel = new P2PPaymentSubmissionModel();
                paymentSubmissionModel.setSelectedZelleContact(recipientModel.getSelectedZelleContact());
                bundle.putSerializable("paymentModel", paymentSubmissionModel);
                intent.putExtras(bundle);
                startActivityForResult(intent, 1);
              }

            } else {
                getIntent().setClass(this, P2PSendEnterAmountActivity.class);
                Bundle bundle = new Bundle();
                paymentSubmissionModel = new P2PPaymentSubmissionModel();
                paymentSubmissionModel.setSelectedZelleContact(recipientModel.getSelectedZelleContact());
                bundle.putSerializable("paymentModel", paymentSubmissionModel);
                intent.putExtras(bundle);
                startActivityForResult(intent, 1);
              }
            }
          }
        }
        break;
    }

    EventBus.getDefault().unregister(this);
  }

  /**
   * Back and home end here. With "contact_added", the caller gets result 1 plus this intent
   * flagged "from_enter_amount"; otherwise it gets result 1 alone. CLEAR_TOP finishes any
   * activities above an existing landing screen.
   */
  public final void finishToLanding() {

    UiUtils.hideSoftKeyboard2(this);
    if (getIntent().hasExtra("contact_added")) {
      getIntent().putExtra("from_enter_amount", true);
      setResult(1, getIntent());
    } else {
      setResult(1);
    }
    Intent landingIntent = new Intent(this, P2PLandingActivity.class);
    landingIntent.setFlags(
        Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
    startActivity(landingIntent);
    finish();
  }

  /**
   * The confirm dialog from the cancel menu item passes this activity as its listener. Result 20
   * matches the code that onActivityResult forwards before finishing.
   */
  @Override
  public final void onPositiveAction() {
    setResult(20);
    Intent landingIntent = new Intent(this, P2PLandingActivity.class);
    landingIntent.setFlags(
        Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
    startActivity(landingIntent);
    finish();
  }

  @Override
  public final void onNegativeAction() {
    // Do Nothing As of now undefined
  }

  /**
   * For request code 1, only result 20 closes this screen, passing the code on to its caller.
   * Request code 11, from the overlay, opens P2PManageRecipientActivity with an empty manage model
   * and a null "contact_model", whatever the result.
   */
  @Override
  public final void onActivityResult(int requestCode, int resultCode,
      Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    if (requestCode == 1) {
      if (resultCode == 20) {
        setResult(resultCode);
        finish();
      }
    } else if (requestCode == 11){
      Intent manageRecepients = getIntent();
      manageRecepients.setClass(this, P2PManageRecipientActivity.class);
      Bundle bundle = new Bundle();
      bundle.putSerializable("manage_recipient_model",
              new P2PManageRecipientModel());
      bundle.putSerializable("contact_model", null);
      manageRecepients.putExtras(bundle);
      startActivityForResult(manageRecepients, 1);
    }
  }

  @Override
  public final void onBackPressed() {

    finishToLanding();
  }

  @Override
  public final BaseView getBaseView() {
    return detailsView;
  }

  /**
   * pageName is set before super.onCreate. Registering last means sticky events arrive after the
   * content view is set.
   */
  @Override
  public final void onCreate(Bundle savedInstanceState) {

    // Set the name for the page
    pageName = "p2pRecipientDetails";

    super.onCreate(savedInstanceState);

    this.detailsView = new P2PRecipientDetailsView(getLayoutInflater());
    setContentView(detailsView.view);

    EventBus.getDefault().register(this);
  }

  @Override
  public final boolean onCreateOptionsMenu(Menu menu) {

    MenuInflater inflater = getMenuInflater();
    inflater.inflate(R.menu.menu_select_recipient, menu);
    return true;
  }

  /**
   * TraceHelper.end is in finally, so tracing closes even if a handler throws. Every item returns
   * true.
   */
  @Override
  public final boolean onOptionsItemSelected(MenuItem item) {

    TraceHelper.begin(item);
    try {
      switch (item.getItemId()) {
        case android.R.id.home:
          finishToLanding();
          break;
        case R.id.menu_cancel:
          UiUtils.hideSoftKeyboard2(this);
          UiUtils.showConfirmDialog(this,
              getResources().getString(R.string.cancel_button_header_msg),
              getResources().getString(R.string.cancel_button_alert_msg), this,
              "Yes",
              "No");
          break;
        default:
          break;
      }
      return true;
    } finally {
      TraceHelper.end();
    }
  }

  /**
   * Registers again after onEvent(PayeeRequest) has unregistered; the check avoids a second
   * registration right after onCreate.
   */
  @Override
  public final void onResume() {
    super.onResume();
    if (!EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().register(this);
    }

  }
}
