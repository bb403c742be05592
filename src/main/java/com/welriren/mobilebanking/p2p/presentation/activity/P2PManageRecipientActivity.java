/*
 * Lists the user's saved payment recipients. It also runs the READ_CONTACTS permission flow that
 * feeds device contacts into P2PManageRecipientView, and routes the user to add, delete or open
 * recipients. Service work starts through the inherited callService with ServiceCallTask or
 * RecipientActionTask, and this class handles the results as sticky P2PRequest events, each
 * removed once handled. Tapping a recipient (PayeeRequest 51) stores memo and selectedContact,
 * which the later 3123 and 3141 replies read to build alerts, payloads and the recipient details
 * screen. Registration follows the same onCreate, onResume and onPause pattern as the landing
 * screen.
 */
package com.welriren.mobilebanking.p2p.presentation.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.Menu;
import android.view.MenuItem;

import app.alerts.MeltaTecHelper;
import app.alerts.FeatureFlags;
import app.alerts.ProductStatus;
import app.alerts.RestrictionStatus;
import app.events3.P2PRequest;
import app.events3.PayeeRequest;
import app.network.TraceHelper;
import app.p2p.ui.DialogClickListener;
import app.p2p.ui.ServiceCallTask;
import app.p2p.ui.RecipientActionTask;
import app.p2p.ui.ZelleContactCache;
import app.p2p.ui3.LoaderTask;
import app.p2p.ui3.P2PManageRecipientView;
import androidx.recyclerview.widget.RecyclerView;
import flags.AlertFlags;
import app.ui.UiUtils;

import com.welriren.mobilebanking.controllers.DialogActionListener;
import com.welriren.mobilebanking.controllers.activities.BaseActivity;
import com.welriren.mobilebanking.controllers.activities.RecipientPayload;
import com.welriren.mobilebanking.model.p2p.ContactTokenStatus;
import com.welriren.mobilebanking.model.p2p.ContactsModel;
import com.welriren.mobilebanking.model.p2p.DeviceContacts;
import com.welriren.mobilebanking.model.p2p.P2PContactsModel;
import com.welriren.mobilebanking.model.p2p.P2PManageRecipientModel;
import com.welriren.mobilebanking.model.p2p.P2PPaymentSubmissionModel;
import com.welriren.mobilebanking.model.p2p.TokenStatus;
import com.welriren.mobilebanking.views.BaseView;
import com.mtb.mbanking.sc.retail.prod.R;

import java.util.Iterator;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class P2PManageRecipientActivity extends BaseActivity implements DialogActionListener {
    public P2PManageRecipientView view;
    /**
     * Set from the event's token status in the 3141 case and compared with RESTRICTED; zero there
     * means selectedStatusId is used instead.
     */
    public int statusId=0;
    /**
     * selectedContact and memo are set together in the PayeeRequest 51 case and read by the 3123
     * and 3141 replies.
     */
    public ContactsModel selectedContact;
    public String memo;
    /**
     * Last token status id from a 3123 reply; the 3141 case falls back to it when statusId is
     * zero.
     */
    public int selectedStatusId;
    public static final int DEFAULT_VALUE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pageName = "p2pManageRecipient";
        MeltaTecHelper.changeContext(pageName);
        view = new P2PManageRecipientView(getLayoutInflater());
        setContentView(view.root);
        EventBus.getDefault().register(this);
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_p2p, menu);
        //Add menu icon
        menu.findItem(R.id.menu_close).setIcon(R.drawable.ic_baseline_person_add_24);
        return true;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {
            view.collapseSearch();
            // Result code 20 is passed straight back to the caller and this screen closes, so the
            // caller sees the same code.
            if (resultCode == 20) {
                setResult(resultCode, new Intent());
                finish();
            } else if (data != null && data.getExtras() != null && data.getExtras().containsKey("contact_added")) {
                if (data.getBooleanExtra("contact_added", false)) {
                    // Coming from the enter-amount flow, the contact list is rebuilt from scratch:
                    // the model, search state and phone contacts are cleared before loadContacts.
                    if (data.getBooleanExtra("from_enter_amount", false)) {
                        pageName = "p2pSendSelectRecipient";
                        view.collapseSearch();
                        view.contactsModel = null;
                        view.isSearching = false;
                        view.phoneContacts.clear();
                        view.loadContacts();
                    } else {
                        pageName = "";
                        // Otherwise the returned Intent is reused with its extras and retargeted
                        // by transaction type; if the model is null or of another type, it is
                        // started with whatever class it already carries.
                        if (data.getExtras().containsKey("paymentModel")) {
                            P2PPaymentSubmissionModel paymentModel = (P2PPaymentSubmissionModel) data.getExtras().getSerializable("paymentModel");
                            if (paymentModel != null) {
                                if (paymentModel.getTransactionType() == P2PPaymentSubmissionModel.TransactionType.REQUEST) {
                                    data.setClass(this, P2PRequestEnterAmountActivity.class);
                                } else if (paymentModel.getTransactionType() == P2PPaymentSubmissionModel.TransactionType.SEND) {
                                    data.setClass(this, P2PSendEnterAmountActivity.class);
                                }
                            }
                            startActivityForResult(data,1);

                        }
                    }
                }
            } else if (data != null && data.getExtras() != null && data.getExtras().containsKey("contact")) {
                view.collapseSearch();
            } else if (view.phoneContacts.size() == 0 && checkSelfPermission(Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
                AlertFlags.contactsDenied = false;
                view.isSearching = true;
                LoaderTask loaderTask = new LoaderTask(view, view.root);
                loaderTask.execute();
            }
        } else if (requestCode == 100) {
            // Request code 100 is the app settings screen opened from onRequestPermissionsResult;
            // on return the permission is checked again, and contacts load only if it is now
            // granted.
            if (!shouldShowRequestPermissionRationale(Manifest.permission.READ_CONTACTS)) {
                if (checkSelfPermission(Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
                    AlertFlags.contactsDenied = true;
                } else {
                    AlertFlags.contactsDenied = false;
                    LoaderTask loaderTask = new LoaderTask(view, view.root);
                    loaderTask.execute();
                }
            }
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
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only request code 123 is handled here; every other code goes to the superclass.
        if (requestCode == 123) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                LoaderTask loaderTask = new LoaderTask(view, view.root);
                loaderTask.execute();
                AlertFlags.contactsDenied = false;
            } else if(!shouldShowRequestPermissionRationale(Manifest.permission.READ_CONTACTS) && AlertFlags.contactsDenied){
                if(view.permissionRequested){
                    Intent intent = new Intent();
                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    Uri uri = Uri.fromParts("package", getPackageName(), null);
                    intent.setData(uri);
                    startActivityForResult(intent, 100);
                }else{
                    callService(new ServiceCallTask(0, this), false);
                }
            } else if(!shouldShowRequestPermissionRationale(Manifest.permission.READ_CONTACTS) && view.permissionRequested){
                AlertFlags.contactsDenied = true;
            } else if(!shouldShowRequestPermissionRationale(Manifest.permission.READ_CONTACTS)){
                AlertFlags.contactsDenied = true;
                if(view.contactsModel == null){
                    callService(new ServiceCallTask(0, this), false);
                }
            } else {
                if(view.contactsModel == null){
                    callService(new ServiceCallTask(0, this), false);
                }
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        TraceHelper.startTrace(item);
        try {
            switch (item.getItemId()) {
                case android.R.id.home: {
                    UiUtils.hideSoftKeyboard2(P2PManageRecipientActivity.this);
                    Intent intent = new Intent(this, P2PLandingActivity.class);
                    // CLEAR_TOP brings back an existing landing instance and drops the screens
                    // above it, instead of stacking a new one.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    finish();
                    break;
                }
                case R.id.menu_close: {
                    if (view != null) {
                        if (view.adapter != null) {
                            // The adapter's current contacts are cached before leaving for the
                            // add-contact screen.
                            ZelleContactCache.cacheZelleContacts(view.adapter.contactsModelList);
                        }
                    }
                    UiUtils.hideSoftKeyboard2(P2PManageRecipientActivity.this);
                    // Reusing this screen's launch Intent carries its extras, such as
                    // "manage_recipient_model", into P2PAddContactActivity.
                    Intent intent = getIntent();
                    intent.setClass(this, P2PAddContactActivity.class);
                    finish();
                    startActivityForResult(intent, 1);
                    break;
                }
            }
        } finally{
            TraceHelper.endTrace();
        }
        return true;
    }

    @Subscribe
    public void onEvent(PayeeRequest request) {
        int eventType = request.type;
        Object contact = request.payload;
        String query;
        RecipientPayload payload;
        switch (eventType) {
            case 40: {
                view.binding.searchView.clearFocus();
                UiUtils.hideSoftKeyboard2(this);
                Intent intent = getIntent();
                intent.setClass(this, P2PAddContactActivity.class);
                // Intent.getExtras returns a copy, so the edits below take effect only through
                // replaceExtras.
                Bundle bundle = intent.getExtras();
                query = request.payeeId;
                // A device contact payload is passed as "contact_model" and any old "search_query"
                // is dropped; otherwise the trimmed payeeId becomes "search_query", in a new
                // Bundle if the Intent had no extras.
                if (bundle != null && contact != null && contact instanceof DeviceContacts) {
                    bundle.putSerializable("contact_model", ((DeviceContacts) contact));
                    if (bundle.containsKey("search_query")) {
                        bundle.remove("search_query");
                    }
                } else {
                    if (bundle != null) {
                        bundle.putString("search_query", query.trim());
                    } else {
                        bundle = new Bundle();
                        bundle.putString("search_query", query.trim());
                    }
                }
                intent.replaceExtras(bundle);
                finish();
                startActivityForResult(intent, 1);
                break;
            }
            case 51:
                UiUtils.showProgress(this, true, false);
                // The payload carries the memo and pendingCount; memo and contact are kept for the
                // 3123 and 3141 replies.
                payload = new RecipientPayload(request.memo, request.pendingCount, 0);
                callService(new RecipientActionTask(true, 5, payload), false);
                memo = request.memo;
                selectedContact = (ContactsModel) contact;
                view.binding.searchView.clearFocus();
                UiUtils.hideSoftKeyboard2(this);
                break;
        }
    }

    @Subscribe(sticky = true)
    public void onEvent(P2PRequest request) {
        int eventType = request.type;
        ContactTokenStatus contactTokenStatus = request.tokenStatus;
        P2PContactsModel contactsModel = request.p2pContacts;
        // The contactToken field is used as error text in the dialogs below, and as the argument
        // to RecipientActionTask in case 3118.
        String errorMessage = request.contactToken;
        TokenStatus status;
        switch (eventType) {
            case 3036:
                // Type 3036 fetches the recipient list again.
                callService(new ServiceCallTask(0, this), false);
                break;
            case 3037:
                UiUtils.setProgressVisible(false, view.binding.progressBar);
                // A null list becomes an empty model, so reloadData always has a model to render.
                if (contactsModel == null) {
                    view.contactsModel = new P2PContactsModel();
                } else {
                    contactsModel.prepareNamesForInitials(contactsModel.getContactsModelList());
                    view.contactsModel = contactsModel;
                }
                view.reloadData();
                break;
            case 3038:
                UiUtils.setProgressVisible(false, view.binding.progressBar);
                UiUtils.showProgress(this.getApplicationContext(), false, false);
                // When pageSize is 40424 the list loads as in case 3037; any other value shows the
                // error text in a dialog whose listener is this activity.
                if (request.pageSize == 40424) {
                    if (contactsModel == null) {
                        view.contactsModel = new P2PContactsModel();
                    } else {
                        contactsModel.prepareNamesForInitials(contactsModel.getContactsModelList());
                        view.contactsModel = contactsModel;
                    }
                    view.reloadData();
                } else {
                    UiUtils.showDialog(this, "",
                            errorMessage, new DialogClickListener(6, this));
                }
                break;
            case 3039:
                UiUtils.showProgress(this.getApplicationContext(), false, false);
                UiUtils.setProgressVisible(false, view.binding.progressBar);
                UiUtils.showDialog(this, "",
                        errorMessage, new DialogClickListener(6, this));
                break;
            case 3118:
                callService(new RecipientActionTask(this, 2, errorMessage), false);
                break;
            case 3119:
                UiUtils.showProgress(this.getApplicationContext(), false, false);
                // Works only when listOffset is above zero, and contactQuery must hold a decimal
                // payee id. For example, with offset 3 and query "42", position 3 is reported as
                // removed, payee 42 is dropped from the model, rows from 3 on are refreshed, and
                // the view reloads.
                if (view.listOffset > 0) {
                    // Drop the deleted payee from the list and refresh the rows after it
                    RecyclerView.Adapter adapter = view.binding.recyclerView.getAdapter();
                    Objects.requireNonNull(adapter);
                    adapter.notifyItemRangeRemoved(view.listOffset, 1);
                    Iterator<ContactsModel> iterator = view.contactsModel.getContactsModelList().iterator();
                    while (iterator.hasNext()) {
                        if (iterator.next().getPayeeId().intValue() == Integer.parseInt(view.contactQuery)) {
                            iterator.remove();
                        }
                    }
                    RecyclerView.Adapter updatedAdapter = view.binding.recyclerView.getAdapter();
                    updatedAdapter.notifyItemRangeChanged(view.listOffset, view.listItems.size());
                    view.reloadData();
                }
                break;
            case 3120:
            case 3121:
                UiUtils.showProgress(this.getApplicationContext(), false, false);
                // The view is reset through its negative action before the error dialog, which has
                // no click listener.
                view.onNegativeAction();
                UiUtils.showDialog(this, "", errorMessage, (android.content.DialogInterface.OnClickListener) null);
                break;
            case 3123: {
                UiUtils.showProgress(this, false, false);
                // ACTIVE_RESTRICTION shows an alert and opens the overlay with code 12;
                // INACTIVE_RESTRICTION puts the stored memo in the message and uses code 13; any
                // other status only hides the progress.
                if (contactTokenStatus != null) {
                    selectedStatusId = contactTokenStatus.getId();
                }
                Intent intent = new Intent(P2PManageRecipientActivity.this, P2POverlayActivity.class);
                if (contactTokenStatus != null && contactTokenStatus.getId() == RestrictionStatus.ACTIVE_RESTRICTION.getValue()) {
                    intent.putExtra("activeTokenrestricted", 5);
                    FeatureFlags.showAlertDialog(
                            getResources().getString(R.string.p2p_restrict_there_was_problem),
                            getResources().getString(R.string.p2p_active_restriction_error_msg),
                            getResources().getString(R.string.ok),
                            "",
                            "");

                    this.startActivityForResult(intent, 12);
                } else if (contactTokenStatus != null && contactTokenStatus.getId() == RestrictionStatus.INACTIVE_RESTRICTION.getValue()) {
                    FeatureFlags.showAlertDialog(getResources().getString(R.string.p2p_restrict_something_went_wrong),
                            getResources().getString(R.string.p2p_restrict_send_verbiage, memo),
                            getResources().getString(R.string.btn_got_it),
                            "",
                            "");
                    startActivityForResult(intent, 13);
                }
                break;
            }
            case 3124:
            case 3125: {
                UiUtils.showProgress(this, false, false);
                UiUtils.showLinkifiedAlert("", errorMessage, this);
                EventBus.getDefault().removeStickyEvent(request);
                break;
            }
            case 3141:
                UiUtils.showProgress(this, false, false);
                // Requires a non-null token status on the event, since it is read without a check.
                statusId = contactTokenStatus.getId();
                if (getIntent() != null && getIntent().getExtras() != null && getIntent().getExtras().containsKey("manage_recipient_model")) {
                    Intent intent = getIntent();
                    P2PManageRecipientModel model = (P2PManageRecipientModel) getIntent().getExtras().getSerializable("manage_recipient_model");
                    if (selectedContact != null && model != null) {
                        model.setSelectedZelleContact(selectedContact);
                        // For a restricted status, a second RecipientActionTask call starts, with
                        // the memo, the contact's type id and 1 as the payload.
                        if (statusId == ProductStatus.RESTRICTED.getValue()) {
                            int type = selectedContact.getContact().getContactType().getContactId();
                            RecipientPayload recipientPayload = new RecipientPayload(memo,
                                    type,
                                    1);
                            UiUtils.showProgress(this, true, false);
                            callService(new RecipientActionTask(false, 5, recipientPayload), false);
                        } else {
                            // intent refers to the same object as getIntent(), so the details
                            // screen gets the launch extras plus "recipientModel".
                            getIntent().setClass(this, P2PRecipientDetailsActivity.class);
                            Bundle bundle = new Bundle();
                            status = new TokenStatus();
                            // With statusId 0 and selectedStatusId 7 the contact gets status 7;
                            // when both are 0 no token status is set.
                            if (statusId != 0) {
                                status.setId(statusId);
                                model.getSelectedZelleContact().setTokenStatus(status);
                            } else {
                                if (selectedStatusId != 0 ) {
                                    status.setId(selectedStatusId);
                                    model.getSelectedZelleContact().setTokenStatus(status);
                                }
                            }
                            bundle.putSerializable("recipientModel", model);
                            intent.putExtras(bundle);
                            startActivityForResult(intent, 1);
                        }
                    }
                }
                break;
        }
        EventBus.getDefault().removeStickyEvent(request);
    }

    @Override
    public final void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public final void onPositiveAction() {
        // Result 1 is set before finish so the caller receives it.
        setResult(1);
        if(view!=null)
        {
            if(view.binding.searchView!=null)
            {
                view.binding.searchView.clearFocus();
            }
        }

        finish();
    }

    @Override
    public final void onNegativeAction() {

    }

    @Override
    public final BaseView getBaseView() {
        return view;
    }
}
