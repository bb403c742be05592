/*
 * The activity lets the user choose a payment recipient and reacts to two kinds of event-bus
 * events: PayeeRequest events from the view (a contact was picked, or a new contact was asked for)
 * and sticky P2PRequest events that carry service replies. A picked contact is kept in
 * pendingContact while a service task runs. A type 3141 reply pairs that contact with the payment
 * model from the launching intent, may ask the user to confirm a name mismatch, and then
 * goToEnterAmount reuses the launching intent to open the send or request amount screen. The
 * activity registers on the bus in onCreate and onResume and unregisters in onPause. Permission
 * results and results from child screens reload the view's contact list or collapse its search.
 */
package com.welriren.mobilebanking.p2p.presentation.activity;

import app.alerts.AnalyticsTracker;
import app.alerts.MeltaTecHelper;
import app.alerts.FeatureFlags;
import app.alerts.ProductStatus;
import app.alerts.RestrictionStatus;
import app.p2p.ui.DialogClickListener;
import app.events3.PayeeRequest;
import app.events3.P2PRequest;
import flags.AlertFlags;
import app.p2p.ui.ContactLookupTask;
import app.p2p.ui.RecipientActionTask;
import app.p2p.ui.RecipientDialogListener;
import app.p2p.ui.ZelleContactCache;
import app.p2p.ui3.LoaderTask;
import app.p2p.ui3.SelectRecipientView;
import app.network.TraceHelper;
import unnamed.ErrorLogger;
import app.ui.UiUtils;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;

import com.welriren.mobilebanking.businesslogic.p2p.P2PServiceManager;
import com.welriren.mobilebanking.controllers.DialogActionListener;
import com.welriren.mobilebanking.controllers.activities.BaseActivity;
import com.welriren.mobilebanking.controllers.activities.RecipientPayload;
import com.welriren.mobilebanking.model.p2p.ContactTokenStatus;
import com.welriren.mobilebanking.model.p2p.ContactsModel;
import com.welriren.mobilebanking.model.p2p.DeviceContacts;
import com.welriren.mobilebanking.model.p2p.P2PContactsModel;
import com.welriren.mobilebanking.model.p2p.P2PPaymentSubmissionModel;
import com.welriren.mobilebanking.views.BaseView;
import com.mtb.mbanking.sc.retail.prod.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SelectRecipientActivity extends BaseActivity implements DialogActionListener {
    public static final int DEFAULT_VALUE = 0;

    /**
     * Created in onCreate; the event handlers and result callbacks read its binding, adapter,
     * contactsModel, deviceContacts and permission fields.
     */
    public SelectRecipientView contentView;
    /**
     * Set from pendingContact when a type 3141 event passes its checks; the later steps read the
     * contact type, names, email and number from it.
     */
    public ContactsModel selectedContact;
    /**
     * Taken from the launching intent's "payment_model" extra in the 3141 branch; goToEnterAmount
     * dereferences it, so that branch must have run first.
     */
    public P2PPaymentSubmissionModel paymentSubmission;
    /**
     * Token status from the 3141 event; goToEnterAmount copies its first and last name onto the
     * selected contact.
     */
    public ContactTokenStatus selectedTokenStatus;
    /**
     * The contact picked in a type 28 event, held until the type 3141 reply combines it with the
     * payment model.
     */
    public ContactsModel pendingContact;

    /**
     * Starts false; when it is true, a 3119 event also starts a contact lookup before the contact
     * is removed from the view.
     */
    public Boolean showAlert = false;

    /**
     * Handles view events. Type 28 starts a service task for the picked contact, type 40 opens the
     * add-contact screen, and any other type is ignored.
     */
    @Subscribe
    public void onEvent(final PayeeRequest request) {
        switch (request.type) {
            case 28:
                // Focus is cleared and the keyboard hidden before the blocking progress indicator
                // is shown.
                contentView.binding.searchView.clearFocus();
                UiUtils.hideSoftKeyboard2(this);

                // The cast requires a type 28 payload to be a ContactsModel.
                pendingContact = (ContactsModel) request.payload;

                final String tokenId = request.memo;
                final int availableBalance = request.pendingCount;
                // The payload wraps the request's memo and pendingCount with a third argument of
                // 0, and the task runs while the progress indicator stays up.
                final RecipientPayload payload = new RecipientPayload(tokenId, availableBalance, 0);
                UiUtils.showProgress(this, true, false);
                callService(new RecipientActionTask(true, 5, payload), false);
                break;
            case 40:
                contentView.binding.searchView.clearFocus();
                UiUtils.hideSoftKeyboard2(this);
                // The launching intent is reused, so its extras, such as payment_model, carry over
                // to the add-contact screen.
                final Intent intent = getIntent();
                intent.setClass(this, P2PAddContactActivity.class);
                // The launching intent must carry extras, because this bundle is written to
                // directly.
                final Bundle bundleNewContact = intent.getExtras();
                // A device contact is passed under both contact keys, and any stale search_query
                // is dropped; any other payload passes the trimmed payeeId as search_query
                // instead.
                if (request.payload != null && request.payload instanceof DeviceContacts) {
                    final DeviceContacts contact = (DeviceContacts) request.payload;
                    bundleNewContact.putSerializable("contact_model", contact);
                    bundleNewContact.putSerializable("contact_model_device", contact);
                    if (bundleNewContact.containsKey("search_query"))
                        bundleNewContact.remove("search_query");
                } else
                    bundleNewContact.putString("search_query", request.payeeId.trim());
                // Intent.getExtras returns a copy, so the edited bundle has to be written back
                // with replaceExtras.
                intent.replaceExtras(bundleNewContact);
                // Request code 1 sends the result to the requestCode == 1 branch of
                // onActivityResult.
                this.startActivityForResult(intent, 1);
                break;
        }
    }

    /**
     * As a sticky subscriber, it also receives the last posted P2PRequest when it registers; each
     * event is removed at the end so that re-registering in onResume does not deliver it again.
     */
    @Subscribe(sticky = true)
    public void onEvent(P2PRequest event) {
        switch (event.type) {
            case 3036:
                callService(new ContactLookupTask(this, 1), false);
                break;
            case 3118:
                callService(new RecipientActionTask(this, 3, event.contactToken), false);
                break;

            case 3040:
                // Register for the add-payee response before submitting the payee
                UiUtils.showProgress(this, true, false);
                final P2PServiceManager serviceManager = P2PServiceManager.getInstance();
                serviceManager.register(3041);
                serviceManager.addPayee(event.responseJson);
                break;
            // Type 3041 goes to amount entry with keepLocalName true, which depends on
            // paymentSubmission and selectedTokenStatus having been set by an earlier 3141 event.
            case 3041:
                UiUtils.showProgress(this, false, false);
                goToEnterAmount(true);
                break;

            case 3141:
                UiUtils.showProgress(this, false, false);

                // Nothing happens unless the launching intent carries payment_model and a contact
                // is pending; the progress indicator has already been hidden.
                if (getIntent().getExtras() != null && getIntent().getExtras().containsKey("payment_model")) {
                    P2PPaymentSubmissionModel submissionModel = (P2PPaymentSubmissionModel) getIntent().getExtras().getSerializable("payment_model");
                    paymentSubmission = submissionModel;
                    if (pendingContact != null) {
                        if (submissionModel != null) {
                            submissionModel.setSelectedZelleContact(pendingContact);
                            selectedContact = pendingContact;

                            // The flow continues for a send, for a contact reached by email, or
                            // for a request whose token status is not INACTIVE. Example: a request
                            // to a phone contact with an INACTIVE status makes all three false, so
                            // the overlay is shown.
                            boolean isSendMoney = submissionModel.getTransactionType() == P2PPaymentSubmissionModel.TransactionType.SEND;
                            boolean contactsByEmail = selectedContact.getContact().getContactType().getContactDesc()
                                    .equalsIgnoreCase("email");
                            boolean allowRequest = event.tokenStatus.getId() != ProductStatus.INACTIVE.getValue();
                            boolean isRequestMoney = allowRequest && submissionModel.getTransactionType() == P2PPaymentSubmissionModel.TransactionType.REQUEST;

                            if (!isSendMoney && !contactsByEmail && !isRequestMoney) {
                                // Requesting money from an unknown phone number is not allowed
                                final Intent restrictIntent = new Intent(this, P2POverlayActivity.class);
                                // The overlay text is stored through FeatureFlags before the
                                // overlay starts; request code 11 matches neither branch of
                                // onActivityResult.
                                restrictIntent.putExtra("overlayHead", 2);
                                FeatureFlags.setOverlayContent(getResources().getString(R.string.unknown_number),
                                        getResources().getString(R.string.request_money_from_unknown_number_alert_msg, selectedContact.getNickName()),
                                        getResources().getString(R.string.Ok_btn), "", "");
                                startActivityForResult(restrictIntent, 11);
                            } else {
                                selectedTokenStatus = event.tokenStatus;
                                // A null half becomes an empty string, so two null names give " ",
                                // which trims to empty. Example: a token "Ann"/null gives "Ann ",
                                // and a contact "Ann"/"Lee" gives "Ann Lee"; after trimming they
                                // differ, so the dialog is shown.
                                final String tokenStatusCombinedName = (((selectedTokenStatus.getFirstName() == null) ? "" :
                                        selectedTokenStatus.getFirstName()) + " "
                                        + ((selectedTokenStatus.getLastName() == null) ? "" :
                                        selectedTokenStatus.getLastName()));
                                // Shows the email when it is non-null and non-empty, and otherwise
                                // the phone number.
                                final String userTokenValue = selectedContact.getContact().getEmailAddress() != null &&
                                        !selectedContact.getContact().getEmailAddress().isEmpty() ?
                                        selectedContact.getContact().getEmailAddress() : selectedContact.getContact().getNumber();
                                final String contactCardCombinedName = ((selectedContact.getFirstName() == null) ? "" : selectedContact.getFirstName()) + " "
                                        + ((selectedContact.getLastName() == null) ? "" : selectedContact.getLastName());

                                // Ask the user when the enrolled name differs from the local contact name
                                if ((!tokenStatusCombinedName.trim().isEmpty())
                                        && (!tokenStatusCombinedName.trim().equals(contactCardCombinedName.trim()))) {
                                    // Html.fromHtml turns the formatted string into plain text;
                                    // RecipientDialogListener with argument 1 handles the user's
                                    // answer.
                                    UiUtils.showCharSequenceDialog(this,
                                            getString(R.string.p2p_review_alert_header),
                                            Html.fromHtml(getString(R.string.p2p_duplicated_recipient_alert_description, userTokenValue, tokenStatusCombinedName)).toString(),
                                            getString(R.string.p2p_duplicated_recipient_alert_YES),
                                            getString(R.string.p2p_duplicated_recipient_alert_NO),
                                            new RecipientDialogListener(this, 1));
                                } else
                                    goToEnterAmount(false);
                            }
                        }
                    }
                }
                break;
            case 3039:
                // Both the dialog progress and the view's progress bar are hidden before the
                // event's contactToken text is shown as the message.
                UiUtils.showProgress(getApplicationContext(), false, false);
                UiUtils.setProgressVisible(false, contentView.binding.progressBar);

                UiUtils.showDialog(this, "", event.contactToken, new DialogClickListener(6, this));
                break;

            case 3123:
                UiUtils.showProgress(this, false, false);
                // The overlay depends on the token status: an active restriction adds an extra and
                // uses code 12, and an inactive restriction uses code 13 without it. A null or
                // other status only hides the progress indicator.
                final Intent restrictIntent = new Intent(this, P2POverlayActivity.class);
                if (event.tokenStatus != null && event.tokenStatus.getId() == RestrictionStatus.ACTIVE_RESTRICTION.getValue()) {
                    restrictIntent.putExtra("activeTokenrestricted", 5);
                    FeatureFlags.setOverlayContent(getResources().getString(R.string.p2p_restrict_there_was_problem),
                            getResources().getString(R.string.p2p_active_restriction_error_msg),
                            getResources().getString(R.string.ok), "", "");
                    startActivityForResult(restrictIntent, 12);
                } else if (event.tokenStatus != null && event.tokenStatus.getId() == RestrictionStatus.INACTIVE_RESTRICTION.getValue()) {
                    FeatureFlags.setOverlayContent(getResources().getString(R.string.p2p_restrict_something_went_wrong),
                            getResources().getString(R.string.p2p_restrict_send_verbiage, (Object) null),
                            getResources().getString(R.string.btn_got_it), "", "");
                    startActivityForResult(restrictIntent, 13);

                }
                break;


            case 3124:
            case 3125:
                UiUtils.showProgress(this, false, false);
                // For these types contactToken holds the alert text, shown with links made
                // clickable.
                UiUtils.showLinkifiedAlert("", event.contactToken, this);
                EventBus.getDefault().removeStickyEvent(event);
                break;

            case 3120:
            case 3121:
                UiUtils.showProgress(getApplicationContext(), false, false);
                // The view's negative action runs first, then an info dialog whose button does
                // nothing more.
                contentView.onNegativeAction();
                UiUtils.showDialog(this, "", event.contactToken, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
                break;

            case 3038:
                UiUtils.setProgressVisible(false, contentView.binding.progressBar);
                UiUtils.showProgress(getApplicationContext(), false, false);

                // The underscore is only a digit separator, so this matches 40424. Any other
                // pageSize keeps the current list and shows contactToken in a dialog.
                if (event.pageSize == 404_24) {
                    if (event.p2pContacts == null) {
                        // A null contact list is replaced by an empty model, so rebuildList still
                        // has a model to draw.
                        contentView.contactsModel = new P2PContactsModel();
                    } else {
                        // Initials are prepared before the model is assigned, so the rebuilt list
                        // already has them.
                        event.p2pContacts.prepareNamesForInitials(event.p2pContacts.getContactsModelList());
                        contentView.contactsModel = event.p2pContacts;
                    }
                    contentView.rebuildList();
                } else
                    UiUtils.showDialog(this, "", event.contactToken, new RecipientDialogListener(this, 0));

                break;

            case 3119:
                UiUtils.showProgress(getApplicationContext(), false, false);
                // The contact is removed from the view in both branches; showAlert only adds a
                // lookup, with argument 0, before the removal.
                if (showAlert) {
                    callService(new ContactLookupTask(this, 0), false);
                    contentView.removeContact();
                } else
                    contentView.removeContact();

                break;

            case 3037:
                // This mirrors the 3038 success path, but without the pageSize check and without
                // hiding the dialog progress.
                UiUtils.setProgressVisible(false, contentView.binding.progressBar);
                if (event.p2pContacts == null) {
                    contentView.contactsModel = new P2PContactsModel();
                } else {
                    event.p2pContacts.prepareNamesForInitials(event.p2pContacts.getContactsModelList());
                    contentView.contactsModel = event.p2pContacts;
                }
                contentView.rebuildList();
                break;

            default:
                break;
        }

        // Runs for every type, including unhandled ones, so no sticky P2PRequest stays behind.
        EventBus.getDefault().removeStickyEvent(event);
    }

    /**
     * Needs paymentSubmission and selectedTokenStatus to be set. With true, the token's names are
     * copied even when null; with false, they are copied only when both are present. The nickname
     * and name are the first and last name joined by a space.
     */
    public final void goToEnterAmount(Boolean keepLocalName) {
        if (paymentSubmission.getSelectedZelleContact() != null) {
            if (keepLocalName) {
                paymentSubmission.getSelectedZelleContact().setFirstName(selectedTokenStatus.getFirstName());
                paymentSubmission.getSelectedZelleContact().setLastName(selectedTokenStatus.getLastName());
                paymentSubmission.getSelectedZelleContact().setNickName(selectedTokenStatus.getFirstName() + " " + selectedTokenStatus.getLastName());
                paymentSubmission.getSelectedZelleContact().setName(selectedTokenStatus.getFirstName() + " " + selectedTokenStatus.getLastName());
            } else {
                if (selectedTokenStatus.getFirstName() != null && selectedTokenStatus.getLastName() != null) {
                    paymentSubmission.getSelectedZelleContact().setFirstName(selectedTokenStatus.getFirstName());
                    paymentSubmission.getSelectedZelleContact().setLastName(selectedTokenStatus.getLastName());
                    paymentSubmission.getSelectedZelleContact().setNickName(selectedTokenStatus.getFirstName() + " " + selectedTokenStatus.getLastName());
                    paymentSubmission.getSelectedZelleContact().setName(selectedTokenStatus.getFirstName() + " " + selectedTokenStatus.getLastName());
                }
            }
            // The launching intent is reused with its class switched: a REQUEST goes to the
            // request amount screen, and any other type goes to the send amount screen.
            final Intent intent = getIntent();
            if (paymentSubmission.getTransactionType() == P2PPaymentSubmissionModel.TransactionType.REQUEST)
                getIntent().setClass(SelectRecipientActivity.this, P2PRequestEnterAmountActivity.class);
            else
                getIntent().setClass(SelectRecipientActivity.this, P2PSendEnterAmountActivity.class);
            final Bundle bundle = new Bundle();
            // The model goes under "paymentModel", next to the original "payment_model" extra that
            // the reused intent still carries.
            bundle.putSerializable("paymentModel", paymentSubmission);
            intent.putExtras(bundle);
            // Code 1 brings the result back to the requestCode == 1 branch of onActivityResult.
            SelectRecipientActivity.this.startActivityForResult(intent, 1);
        }
    }

    /**
     * A negative answer leaves the screen as it is.
     */
    @Override
    public final void onNegativeAction() {

    }

    @Override
    public final void onPositiveAction() {
        // Result 1 is set before finishing, and search focus is cleared before the landing screen
        // is started with clear-top.
        setResult(1);
        if (contentView != null) {
            SearchView searchView = contentView.binding.searchView;
            if (searchView != null) {
                searchView.clearFocus();
            }
        }

        final Intent intent = new Intent(SelectRecipientActivity.this, P2PLandingActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 1) {
            contentView.collapseSearch();
            // Result 20 is passed on to this activity's caller, and the user returns to the
            // landing screen.
            if (resultCode == 20) {

                final Intent parentActivityIntent = new Intent();
                SelectRecipientActivity.this.setResult(resultCode, parentActivityIntent);
                final Intent intent = new Intent(SelectRecipientActivity.this, P2PLandingActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                SelectRecipientActivity.this.startActivity(intent);
                finish();
                return;
            }

            else if (data != null && data.getExtras() != null && data.getExtras().containsKey("contact_added")) {
                // A missing extra reads as false, so only an explicit true reloads the list or
                // forwards.
                final boolean isContactAdded = data.getBooleanExtra("contact_added", false);
                final boolean isReturnFromEnterAmount = data.getBooleanExtra("from_enter_amount", false);
                if (isContactAdded) {
                    // pageName is cleared and is set again only on the reload path.
                    pageName = "";
                    if (isReturnFromEnterAmount) {
                        // Reload the contact list from scratch
                        pageName = "p2pSendSelectRecipient";
                        contentView.collapseSearch();

                        // Clearing the model, the loaded flag and the device contacts before
                        // checkContactsPermission makes the view load everything again.
                        contentView.contactsModel = null;
                        contentView.contactsLoaded = false;
                        contentView.deviceContacts.clear();
                        contentView.checkContactsPermission();

                    } else {
                        if (data.getExtras().containsKey("paymentModel")) {
                            P2PPaymentSubmissionModel tempSubmissionModel = (P2PPaymentSubmissionModel) data.getExtras().getSerializable("paymentModel");
                            if (tempSubmissionModel != null) {
                                // The returned data intent is reused. A model that is neither
                                // REQUEST nor SEND keeps its current class, and a null model also
                                // keeps its class but is still launched.
                                if (tempSubmissionModel.getTransactionType() == P2PPaymentSubmissionModel.TransactionType.REQUEST)
                                    data.setClass(SelectRecipientActivity.this, P2PRequestEnterAmountActivity.class);
                                else if (tempSubmissionModel.getTransactionType() == P2PPaymentSubmissionModel.TransactionType.SEND)
                                    data.setClass(SelectRecipientActivity.this, P2PSendEnterAmountActivity.class);
                            }
                            SelectRecipientActivity.this.startActivityForResult(data, 1);
                        }
                    }
                }
            }

            else if (data != null && data.getExtras() != null && data.getExtras().containsKey("contact")) {
                contentView.collapseSearch();
            }

            else if (contentView.deviceContacts.size() == 0 && checkSelfPermission(Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
                AlertFlags.contactsDenied = false;
                contentView.contactsLoaded = true;
                final LoaderTask loaderTask = new LoaderTask(contentView, contentView.rootView);
                loaderTask.execute();
            }

        } else if (requestCode == 100 && !shouldShowRequestPermissionRationale(Manifest.permission.READ_CONTACTS)) {
            // Returned from the app settings screen
            if (checkSelfPermission(Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
                AlertFlags.contactsDenied = true;
            } else {
                AlertFlags.contactsDenied = false;
                final LoaderTask loaderTask = new LoaderTask(contentView, contentView.rootView);
                loaderTask.execute();
            }
        }
    }

    @Override
    public final void onCreate(Bundle icicle) {
        // The activity registers on the bus before the view is built.
        super.onCreate(icicle);
        EventBus.getDefault().register(this);
        if (getIntent() != null && getIntent().getExtras() != null
                && getIntent().getExtras().containsKey("payment_model")) {
            P2PPaymentSubmissionModel tempPaymentSubmissionModel = (P2PPaymentSubmissionModel)
                    getIntent().getExtras().getSerializable("payment_model");
            // A REQUEST model selects the request page name. Any other type, or a null model,
            // selects the send page and also records a page view. Without the extra, pageName is
            // left unchanged.
            if (tempPaymentSubmissionModel != null && tempPaymentSubmissionModel.getTransactionType() == P2PPaymentSubmissionModel.TransactionType.REQUEST) {
                pageName = "p2pRequestSelectRecipient";
                MeltaTecHelper.instance.changeContext("p2pRequestSelectRecipient");
            } else {
                pageName = "p2pSendSelectRecipient";
                Map<String, Object> trackingMap = AnalyticsTracker.singleEntryMap("pageName", "MB:p2pSendSelectRecipient");
                // The single-entry map is copied into a HashMap before it is tracked.
                AnalyticsTracker.trackPageView(new HashMap(trackingMap));
                MeltaTecHelper.instance.changeContext(pageName);
            }
        }
        contentView = new SelectRecipientView(getLayoutInflater());
        setContentView(contentView.rootView);
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_p2p, menu);
        // The close item is reused with an add-person icon; selecting it opens the add-contact
        // screen.
        menu.findItem(R.id.menu_close).setIcon(R.drawable.ic_baseline_person_add_24);
        return true;
    }


    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The finally block pairs exitMenuItem with enterMenuItem on every path.
        TraceHelper.enterMenuItem(item);
try {
    try {
        final int id = item.getItemId();
        if (id == R.id.menu_close) {
                if (contentView != null) {
                    // The adapter's current items are passed to the contact cache before the
                    // activity finishes.
                    List list = contentView.adapter.items;
                    if (list != null) {
                        ZelleContactCache.cacheZelleContacts(list);
                    }
                }
                UiUtils.hideSoftKeyboard2(this);
                // The launching intent is reused, so its extras reach the add-contact screen.
                final Intent intent = getIntent();
                intent.setClass(this, P2PAddContactActivity.class);
                startActivity(intent);
                finish();
        } else if (id == android.R.id.home) {
                UiUtils.hideSoftKeyboard2(this);
                final Intent actionbar_intent = new Intent(SelectRecipientActivity.this, P2PLandingActivity.class);
                actionbar_intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                SelectRecipientActivity.this.startActivity(actionbar_intent);
                finish();
        }
    } catch (Exception e) {
        Map errorLog = ErrorLogger.errors;
    }
    return true;
}finally {
    TraceHelper.exitMenuItem();
}
    }

    @Override
    public final void onPause() {
        super.onPause();
        // onResume registers again. Its isRegistered check avoids the exception EventBus throws
        // when the same subscriber registers twice, as it would after onCreate.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == 123) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                final LoaderTask loaderTask = new LoaderTask(contentView, contentView.rootView);
                loaderTask.execute();
                AlertFlags.contactsDenied = false;
            } else if (!shouldShowRequestPermissionRationale(Manifest.permission.READ_CONTACTS) && AlertFlags.contactsDenied) {
                // Permission permanently denied: send the user to the app settings
                if (contentView.permissionRequested) {
                    Intent intent = new Intent();
                    intent.setAction(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    Uri uri = Uri.fromParts("package", getPackageName(), null);
                    intent.setData(uri);
                    // Code 100 returns to the settings branch of onActivityResult, which checks
                    // the permission again.
                    startActivityForResult(intent, 100);
                } else {
                    callService(new ContactLookupTask(this, 1), false);
                }
            } else if (!shouldShowRequestPermissionRationale(Manifest.permission.READ_CONTACTS) && this.contentView.permissionRequested) {
                AlertFlags.contactsDenied = true;
            } else if (!shouldShowRequestPermissionRationale(Manifest.permission.READ_CONTACTS)) {
                AlertFlags.contactsDenied = true;
                if (contentView.contactsModel == null) {
                    callService(new ContactLookupTask(this, 1), false);
                }
            } else {
                if (contentView.contactsModel == null) {
                    callService(new ContactLookupTask(this, 1), false);
                }
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public final BaseView getBaseView() {
        return contentView;
    }
}
