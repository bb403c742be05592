/*
 * Sends search-transaction service requests and turns their results into sticky ActivityRequest
 * events. register must run first: it subscribes this object to the default EventBus and stores
 * the request code that every request method hands to its CallbackAdapter. Each request raises
 * pendingRequests before it executes. onEvent lowers the count once per handled result and parses
 * the payload by result code into dropdown lists, transaction lists, activity models or permission
 * flags. It posts these as sticky events, then unregisters from the bus when the count returns to
 * zero. Analytics events mark successful and failed searches.
 */
package app.search;

import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.welriren.mobilebanking.analytics.AnalyticsEvent;
import com.welriren.mobilebanking.model.ErrorModel;
import com.welriren.mobilebanking.model.accounts.AccDetailPostedTransaction;
import com.welriren.mobilebanking.model.billpay.BillPayActivityModel;
import com.welriren.mobilebanking.model.billpay.PayeeModel;
import com.welriren.mobilebanking.model.billpay.PayeeModelObject;
import com.welriren.mobilebanking.model.search.SearchCriteria;
import com.welriren.mobilebanking.model.search.SearchDropDownData;
import com.welriren.mobilebanking.model.transfer.TransferActivityModel;

import app.events3.ActivityRequest;
import app.events3.ServiceResult;
import app.logging.Logger;
import app.prefs.AppSession;
import app.prefs2.AnalyticsSender;
import app.ui.AppUtils;
import app.ui.UiUtils;

import api.service.ServiceDispatcher;
import api.service.ServiceEndpoint;
import api.service.ServiceModule;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

import app.adapter.CallbackAdapter;

import unnamed.ErrorLogger;

public final class SearchTransactionLogic {
    /**
     * Created on the first getInstance call and then shared, so pendingRequests and the bus
     * registration persist across callers.
     */
    public static SearchTransactionLogic instance;
    public EventBus eventBus;
    /**
     * Counts outstanding requests. It rises just before each execute and falls once per handled
     * success, failure or error result; reaching zero in onEvent unregisters this object.
     */
    public int pendingRequests = 0;
    /**
     * Despite its name, holds the request code given to register, and every request method sends
     * it as its request code.
     */
    public int accountListType;
    public final Logger log = Logger.initLogger("SearchTransactionBusinessLogic");

    public static SearchTransactionLogic getInstance() {
        if (instance == null) {
            instance = new SearchTransactionLogic();
        }
        return instance;
    }

    /**
     * Only 807, 816 and 817 map to failure analytics names; any other code, including 818 to 820,
     * sends nothing.
     */
    public static void reportFailure(int type) {
        if (type == 807) {
            sendAnalytics("searchAccountTransactionFailed");
        } else if (type == 816) {
            sendAnalytics("searchTransferTransactionFailed");
        } else if (type == 817) {
            sendAnalytics("searchBillPayTransactionFailed");
        }
    }

    /**
     * The accountListType parameter shadows the field. The field still supplies the request code,
     * while the parameter is sent as AccountListType only when it is non-empty.
     */
    public final void requestAccountList(String module, String accountListType) {
        CallbackAdapter dispatcher = new CallbackAdapter(ServiceModule.SearchTransaction, ServiceEndpoint.transactionAccounts);
        dispatcher.setRequestCode(this.accountListType);
        dispatcher.setRequestParam("Module", module);
        if (!TextUtils.isEmpty(accountListType)) {
            dispatcher.setRequestParam("AccountListType", accountListType);
        }
        ServiceDispatcher holder = dispatcher.createHolder();
        // Raised before execute, so the count already covers this request when its result is
        // delivered.
        pendingRequests++;
        holder.execute();
    }

    public final void requestPermissions() {
        CallbackAdapter dispatcher = new CallbackAdapter(ServiceModule.SearchTransaction, ServiceEndpoint.permissions);
        dispatcher.setRequestCode(this.accountListType);
        dispatcher.setRequestParam("Module", "Payments");
        dispatcher.setRequestParam("PermissionType", "Global");
        ServiceDispatcher holder = dispatcher.createHolder();
        pendingRequests++;
        holder.execute();
    }

    /**
     * A case-insensitive match on the search type picks the endpoint. Any other type leaves
     * dispatcher null, so a later setRequestParam throws a NullPointerException; the catch absorbs
     * it and nothing is sent.
     */
    public final void searchTransactions(FragmentActivity activity, SearchCriteria searchCriteria, int offset) {
        try {
            CallbackAdapter dispatcher = null;
            if (searchCriteria.getSearchType().equalsIgnoreCase("Account")) {
                dispatcher = new CallbackAdapter(ServiceModule.SearchTransaction, ServiceEndpoint.searchAccounts);
                dispatcher.setRequestCode(this.accountListType);
                dispatcher.setRequestParam("accountindex", searchCriteria.getAccountIndex() + "");
            } else if (searchCriteria.getSearchType().equalsIgnoreCase("Transfer")) {
                dispatcher = new CallbackAdapter(ServiceModule.SearchTransaction, ServiceEndpoint.searchTransfers);
                dispatcher.setRequestCode(this.accountListType);
                dispatcher.setRequestParam("trans", "posted");
                // -1 means no from-account was chosen, so the parameter is left out. Transfers
                // send it as fromaccountindex, bill pays as fromaccount.
                if (searchCriteria.getFromAccountIndex() != -1) {
                    dispatcher.setRequestParam("fromaccountindex", searchCriteria.getFromAccountIndex() + "");
                }
            } else if (searchCriteria.getSearchType().equalsIgnoreCase("BillPay")) {
                dispatcher = new CallbackAdapter(ServiceModule.SearchTransaction, ServiceEndpoint.searchBillPays);
                dispatcher.setRequestCode(this.accountListType);
                dispatcher.setRequestParam("trans", "posted");
                if (searchCriteria.getFromAccountIndex() != -1) {
                    dispatcher.setRequestParam("fromaccount", searchCriteria.getFromAccountIndex() + "");
                }
            }
            // These filters apply to every search type, and each is sent only when set.
            if (searchCriteria.getToAccountIndex() != -1) {
                dispatcher.setRequestParam("toaccountindex", searchCriteria.getToAccountIndex() + "");
            }
            if (!TextUtils.isEmpty(searchCriteria.getFromDate())) {
                dispatcher.setRequestParam("fromdate", searchCriteria.getFromDate());
            }
            if (!TextUtils.isEmpty(searchCriteria.getToDate())) {
                dispatcher.setRequestParam("todate", searchCriteria.getToDate());
            }
            if (!TextUtils.isEmpty(searchCriteria.getFromAmount())) {
                // Both amounts go through stripCurrency before being sent as minimum and maximum.
                dispatcher.setRequestParam("minimumamount", UiUtils.stripCurrency(searchCriteria.getFromAmount()));
            }
            if (!TextUtils.isEmpty(searchCriteria.getToAmount())) {
                dispatcher.setRequestParam("maximumamount", UiUtils.stripCurrency(searchCriteria.getToAmount()));
            }
            if (!TextUtils.isEmpty(searchCriteria.getKeywordText())) {
                dispatcher.setRequestParam("SearchText", searchCriteria.getKeywordText());
            }
            if (!TextUtils.isEmpty(searchCriteria.getPayeeName())) {
                dispatcher.setRequestParam("payeename", searchCriteria.getPayeeName());
            }
            // offset is sent as given and limit is always 50, so callers step through results by
            // changing offset.
            dispatcher.setRequestParam("offset", offset + "");
            dispatcher.setRequestParam("limit", "50");
            ServiceDispatcher holder = dispatcher.createHolder();
            // The count rises only after every parameter is set, so an exception above leaves it
            // unchanged.
            pendingRequests++;
            holder.execute();
        } catch (Exception e) {
            // If the request cannot be built, the progress indicator is hidden and no event is
            // posted for this search.
            UiUtils.showProgress(activity, false, false);
            Map regionZones = AppUtils.regionZones;
        }
    }

    /**
     * The isRegistered check avoids a second registration, which EventBus rejects with an
     * exception. The stored request code is then used by every later request.
     */
    public final void register(int requestCode) {
        AppSession.getInstance();
        EventBus bus = EventBus.getDefault();
        this.eventBus = bus;
        if (!bus.isRegistered(this)) {
            this.eventBus.register(this);
        }
        this.accountListType = requestCode;
    }

    public static void sendAnalytics(String event) {
        try {
            AnalyticsEvent analyticsEvent = new AnalyticsEvent("searchTransaction", event, "", "", "");
            // Gson serialises the event, which is sent with the PageAnalytics tag; any exception
            // is swallowed so analytics failures never reach the caller.
            AnalyticsSender.send(new Gson().toJson(analyticsEvent), "PageAnalytics");
        } catch (Exception e) {
            Map regionZones = AppUtils.regionZones;
        }
    }

    @Subscribe
    public void onEvent(ServiceResult event) {
        int resultCode = event.code;
        // Results with any other code are ignored entirely, including the unregister check at the
        // end.
        if (resultCode == 800 || resultCode == 807 || resultCode == 810 || resultCode == 811 || resultCode == 812 || resultCode == 814 || resultCode == 815 || resultCode == 816 || resultCode == 817 || resultCode == 818 || resultCode == 819 || resultCode == 820) {
            // Ordinal 0 is handled as a success payload, 1 as a failure with an error body and 3
            // as an error. Any other ordinal lowers nothing and posts nothing.
            int statusOrdinal = event.status.ordinal();
            if (statusOrdinal == 0) {
                int responseCode = event.code;
                String responseMessage = event.message;
                try {
                    if (responseCode == 800) {
                        // Lowered before parsing, so a payload that fails to parse still counts as
                        // handled.
                        pendingRequests--;
                        // Gson returns null for an empty body, and Arrays.asList then throws a
                        // NullPointerException, which the catch below turns into the 804 message.
                        SearchDropDownData[] searchData = new Gson().fromJson(responseMessage, SearchDropDownData[].class);
                        ArrayList<SearchDropDownData> dropdownList = new ArrayList<>(Arrays.asList(searchData));
                        // Sticky posting keeps the latest ActivityRequest for subscribers that
                        // register later. EventBus keys sticky events by class, so each post
                        // replaces the previous one.
                        eventBus.postSticky(new ActivityRequest(responseCode, dropdownList));
                    } else if (responseCode == 807 || responseCode == 818) {
                        // 818 responses are parsed as account transactions as well
                        pendingRequests--;
                        sendAnalytics("searchAccountTransaction");
                        AccDetailPostedTransaction[] transactions = new Gson().fromJson(responseMessage, AccDetailPostedTransaction[].class);
                        ArrayList<AccDetailPostedTransaction> transactionList = new ArrayList<>(Arrays.asList(transactions));
                        eventBus.postSticky(new ActivityRequest(responseCode, transactionList));
                    } else if (responseCode == 810 || responseCode == 811 || responseCode == 814) {
                        pendingRequests--;
                        SearchDropDownData[] searchData = new Gson().fromJson(responseMessage, SearchDropDownData[].class);
                        ArrayList<SearchDropDownData> dropdownList = new ArrayList<>(Arrays.asList(searchData));
                        eventBus.postSticky(new ActivityRequest(responseCode, dropdownList));
                    } else if (responseCode == 816 || responseCode == 819) {
                        pendingRequests--;
                        sendAnalytics("searchTransferTransaction");
                        TransferActivityModel transferModel = new Gson().fromJson(responseMessage, TransferActivityModel.class);
                        eventBus.postSticky(new ActivityRequest(responseCode, transferModel));
                    } else if (responseCode == 817 || responseCode == 820) {
                        pendingRequests--;
                        sendAnalytics("searchBillPayTransaction");
                        BillPayActivityModel billPayModel = new Gson().fromJson(responseMessage, BillPayActivityModel.class);
                        eventBus.postSticky(new ActivityRequest(responseCode, billPayModel));
                    } else if (responseCode == 812) {
                        pendingRequests--;
                        JSONObject json = new JSONObject(responseMessage);
                        // getBoolean throws when a key is missing or not boolean. The catch then
                        // logs and posts the generic error under 804.
                        boolean hasAccess = json.getBoolean("HasAccess");
                        boolean isTransAuth = json.getBoolean("IsTransAuthenticated");
                        ActivityRequest request = new ActivityRequest(responseCode, hasAccess, isTransAuth);
                        eventBus.postSticky(request);
                    } else if (responseCode == 815) {
                        pendingRequests--;
                        PayeeModel payeeModel = new Gson().fromJson(responseMessage, PayeeModel.class);
                        ArrayList<SearchDropDownData> dropdownList = new ArrayList<>();
                        // Each payee becomes a dropdown entry holding only its nickname, kept in
                        // response order. A null payee list throws here and falls into the generic
                        // 804 path.
                        for (PayeeModelObject obj : payeeModel.getObject()) {
                            SearchDropDownData item = new SearchDropDownData(obj.getNickName());
                            dropdownList.add(item);
                        }
                        eventBus.postSticky(new ActivityRequest(responseCode, dropdownList));
                    }
                } catch (JSONException | RuntimeException e) {
                    Logger.logMessage("Method:parseSuccessResponse(), Type:Json/Gson conversion error: " + e.getMessage());
                    Map regionZones = AppUtils.regionZones;
                    eventBus.postSticky(new ActivityRequest(804, "Mobile Banking is temporarily unavailable. We're sorry for the inconvenience."));
                }
            } else if (statusOrdinal == 1) {
                int responseCode = event.code;
                String responseMessage = event.message;
                ErrorLogger.logEventFailure("Method:onEvent(), Type:Search Transaction service failed: Event Result: ", responseMessage, log);
                try {
                    // Lowered first inside the try, so the count drops even if the error body
                    // cannot be parsed.
                    pendingRequests--;
                    reportFailure(responseCode);
                    // An empty message posts nothing, leaving only the failure analytics event.
                    if (!TextUtils.isEmpty(responseMessage)) {
                        ErrorModel errorModel = new Gson().fromJson(responseMessage, ErrorModel.class);
                        // Asterisks and double quotes are removed from the user message, so *Try
                        // "again"* becomes Try again, which is posted under 802.
                        String errorMessage = errorModel.getUserMessage().replace("*", "").replace("\"", "");
                        eventBus.postSticky(new ActivityRequest(802, errorMessage));
                    }
                } catch (JsonSyntaxException e) {
                    // A malformed error body is only logged; no 802 event is posted for it.
                    Logger.logMessage("Method:postSearchFailure(), Type:JSON syntax error: " + e.getMessage());
                } catch (Exception e) {
                    ErrorLogger.logException(e, new StringBuilder("Method:postSearchFailure(), Type:Generic error: "));
                }
            } else if (statusOrdinal == 3) {
                int responseCode = event.code;
                String responseMessage = event.message;
                ErrorLogger.logEventFailure("Method:onEvent(), Type:Search Transaction service error: Event Result: ", responseMessage, log);
                // Error results post the raw message under 804 without parsing it.
                pendingRequests--;
                reportFailure(responseCode);
                ActivityRequest request = new ActivityRequest(804, responseMessage);
                eventBus.postSticky(request);
            }
            // Checked after every handled code, so the subscriber stays registered while any
            // counted request is still outstanding.
            if (pendingRequests == 0) {
                eventBus.unregister(this);
            }
        }
    }
}
