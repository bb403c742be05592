/*
 * Turns the sections of a chat-style widget into display entries and runs the action that a chosen
 * end point names. The constructor reads a table of end points (id, type and value) from an asset
 * JSON into endPoints and subscribes the object to EventBus. loadWidget either passes an end point
 * id on to dispatch or builds a ChatSection from ConfigCache, posts a reduced copy as a sticky
 * ContentEvent and hands the full section to the cache's executor. onEvent takes successful
 * ContentEvents, merges their entries into the shared items list through refreshItems, and posts
 * that list in a sticky ListEvent. dispatch starts an in-app screen or a web view and finishes the
 * activity, or it falls back to the endPoint0 record, which leads back into loadWidget.
 */
package lorbero;

import android.content.Intent;
import android.text.SpannableString;

import accounts.AccountEntry;

import com.welriren.mobilebanking.controllers.activities.alertsettings.AlertSettingsActivity;
import com.welriren.mobilebanking.controllers.activities.billpay.BillPayListActivity;
import com.welriren.mobilebanking.controllers.activities.billpay.PayBillActivity;
import com.welriren.mobilebanking.controllers.activities.cardselfservice.CardSelfServiceUIHelper;
import com.welriren.mobilebanking.controllers.activities.deposit.DepositConsumer;
import com.welriren.mobilebanking.controllers.activities.managepayees.ManagePayeesActivity;
import com.welriren.mobilebanking.controllers.activities.sso.SSODisclosureActivity;
import com.welriren.mobilebanking.controllers.activities.transfer.ScheduleTransferActivity;
import com.welriren.mobilebanking.controllers.activities.transfer.TransferListActivity;
import com.welriren.mobilebanking.model.accounts.AccountSummaryModel;
import com.welriren.mobilebanking.model.accounts.GenericAccountResult;
import com.welriren.mobilebanking.model.auth.UserObject;
import com.welriren.mobilebanking.model.sso.SSODataModel;
import com.welriren.mobilebanking.p2p.presentation.activity.P2PLandingActivity;
import com.welriren.mobilebanking.pub.lorbeRo.activity.LorbeRoActivity;
import com.welriren.mobilebanking.pub.lorbeRo.service.dialog.BaseChatItem;
import com.welriren.mobilebanking.pub.lorbeRo.service.dialog.ChatSection;
import com.welriren.mobilebanking.pub.lorbeRo.service.dialog.DynamicListItem;
import com.welriren.mobilebanking.pub.lorbeRo.service.dialog.DynamicOptionListItem;
import com.welriren.mobilebanking.pub.lorbeRo.service.dialog.OptionChatItem;
import com.welriren.mobilebanking.pub.lorbeRo.service.dialog.StaticTextChatItem;
import com.welriren.mobilebanking.pub.lorbeRo.service.dialog.TimeStampChatItem;
import com.welriren.mobilebanking.pub.lorbeRo.service.dialog.UserSelectionTextChatItem;
import com.welriren.mobilebanking.pub.lorbeRo.service.dialog.UserTimeStampChatItem;
import com.welriren.mobilebanking.pub.lorbeRo.service.dialog.LorbeRoServiceDialogItem;

import app.state.ConfigCache;

import ee.ActionItem;
import ee.ButtonItem;
import ee.CheckItem;
import ee.DialogEntry;
import ee.DynamicListEntry;
import ee.LoaderItem;

import events.ContentEvent;

import app.accounts.CapitalizeMapper;

import app.prefs.AppSession;

import app.dispatch.DispatchRunnable;

import unnamed.ErrorLogger;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.stream.Collectors;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Every method shares two pieces of state. items holds the display entries that refreshItems edits
 * in place. endPoints is the id table that the constructor fills once and that this class only
 * reads afterwards.
 */
public final class EndPointDispatcher
{
    
    // class variables
    public LorbeRoActivity activity;
    /**
     * Holds DialogEntry objects in display order. refreshItems treats the trailing run of entries
     * that share one section id as that section's current content, so entries of older sections
     * stay ahead of it untouched.
     */
    public final ArrayList items;
    /**
     * Maps an end point id string to the AnalyticsEvent built from its JSON record. If the asset
     * repeats an id, the last record wins, because put replaces the earlier value.
     */
    public final HashMap endPoints;
    
    // initialize the base
    public EndPointDispatcher(LorbeRoActivity activity)
    {
        // Both collections are created before registering. EventBus delivers an already posted
        // sticky ContentEvent to onEvent during register, and refreshItems writes into items at
        // that moment.
        items = new ArrayList();
        endPoints = new HashMap();
        this.activity = activity;
        // The isRegistered check matters because EventBus.register throws when the same subscriber
        // is registered a second time.
        if(!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        // Any entries that a sticky ContentEvent added to items during register are removed here,
        // so the list starts empty once construction ends.
        items.clear();
        endPoints.clear();
        try
        {
            // The whole asset is read into one buffer sized by available(), using a single read
            // call. The bytes are then decoded as UTF-8 before parsing.
            InputStream iStream = this.activity.getAssets().open("welcome_widget_endpoints.json");
            byte[] ba = new byte[iStream.available()];
            iStream.read(ba);
            iStream.close();
            // The root object must hold an endPoints array. Each element needs the string fields
            // id, type and value, and getString throws if any of them is missing.
            JSONObject json = new JSONObject(new String(ba, "UTF-8"));
            // This local JSONArray shadows the endPoints field, so inside the loop the map is
            // reached through this.endPoints.
            JSONArray endPoints = json.getJSONArray("endPoints");
            for(int i=0; i<endPoints.length(); i++)
            {
                // json is reused for each array element. The root object is not needed once the
                // array has been taken from it.
                json = endPoints.getJSONObject(i);
                String id = json.getString("id");
                String type = json.getString("type");
                String value = json.getString("value");
                // type later chooses the branch in dispatch. value is the screen key or URL that
                // the branch acts on, or, for endPoint0, the section key handed to loadWidget.
                AnalyticsEvent ep = new AnalyticsEvent(id, type, value);
                this.endPoints.put(id, ep);
            }
        }
        catch(Exception ex)
        {
            // A missing asset, bad JSON or a missing field is only printed. Records stored before
            // the failing element stay in the map, and any id never loaded makes dispatch do
            // nothing.
            ex.printStackTrace();
        }
    }
    
    // merge the items of the event's section into the displayed list
    public final void refreshItems(ContentEvent event)
    {
        // The event's section is rendered into entries, then compared position by position with
        // the tail run already shown for the same section id. Entries that differ are replaced and
        // extra ones are appended, so repeated events for one section update it in place instead
        // of showing it twice.
        int count;
        ArrayList list_local, list_staged_local, list_staged_remote;
        String sectionId;
        // get the dialog items with the same section id
        list_local = items;
        // event.section must be non-null. Its sectionId tags every entry built below and decides
        // which tail entries count as local.
        sectionId = event.section.sectionId;
        list_staged_local = new ArrayList();
        // The walk starts at the end of items and stops at the first entry of another section, so
        // only the contiguous tail run is staged; add(0, e) keeps that run in display order.
        // Example: sections A, A, B, B give [B, B] for section B and [] for section A, because the
        // last entry is B.
        for(count=list_local.size()-1; count>=0; count--)
        {
            DialogEntry e = (DialogEntry)list_local.get(count);
            if(e.getSectionId().equals(sectionId)) list_staged_local.add(0, e);
            else break;
        }
        // translate dialog items into to dialog entries
        list_staged_remote = new ArrayList();
        // count tallies the BaseChatItem objects seen so far in this section. It is reset here
        // because the tail scan above reused the same variable.
        count = 0;
        for(int i=0; i<event.section.items.size(); i++)
        {
            ArrayList list;
            LorbeRoServiceDialogItem item = (LorbeRoServiceDialogItem)event.section.items.get(i);
            // last is true only while exactly one BaseChatItem has been counted, so only the first
            // such item gets true. Example: items Base, Option, Base give counts 1, 1 and 2, so
            // the two CheckItems receive true and false.
            if(item instanceof BaseChatItem) count++;
            boolean last = (count == 1);
            list = new ArrayList();
            // The instanceof tests run in this order, so an item that matches an earlier type
            // never reaches a later branch. An item that matches none of them adds no entry.
            if(item instanceof BaseChatItem)
            {
                // BaseChatItem items become CheckItem entries. They carry the section id, the
                // rendered text and the last flag computed above.
                SpannableString spannable = item.toSpannable();
                list.add(new CheckItem(sectionId, spannable, last));
            }
            else if(item instanceof OptionChatItem)
            {
                OptionChatItem option = (OptionChatItem)item;
                // A static option keeps its own sectionId as the target and passes an empty fourth
                // argument, while dynamic options below pass their position instead.
                list.add(new ButtonItem(sectionId, option.toSpannable(), option.sectionId, ""));
            }
            else if(item instanceof UserSelectionTextChatItem)
            {
                SpannableString spannable = item.toSpannable();
                // UserSelectionTextChatItem items become LoaderItem entries with their rendered
                // text. loadWidget also keeps this item type in the reduced section it posts
                // first.
                list.add(new LoaderItem(sectionId, spannable));
            }
            else if(item instanceof DynamicListItem)
            {
                DynamicListItem aListItem = (DynamicListItem)item;
                // One template object is refilled from each JSON element in turn and rendered
                // right after. Each rendering is therefore taken while the template holds that
                // element's data.
                LorbeRoServiceDialogItem template = aListItem.templateItem;
                ArrayList listView = new ArrayList();
                if (aListItem.listDataObjects != null) 
                {
                    for (int j = 0; j < aListItem.listDataObjects.length(); j++) 
                    {
                        try
                        {
                            // An element that fails to read or render is printed and skipped. The
                            // other elements still render, so the list can come out shorter than
                            // listDataObjects.
                            JSONObject json = aListItem.listDataObjects.getJSONObject(j);
                            template.updateFromJson(json);
                            listView.add(template.toSpannable());
                        }
                        catch(Exception ex)
                        {
                            ex.printStackTrace();
                        }
                    }
                }
                // Each rendering is handed to a DepositConsumer built on this item's list, with 1
                // and the section id. The entries it produces land in list before the addAll
                // below.
                listView.forEach(new DepositConsumer(list, 1, sectionId));
            }
            else if(item instanceof DynamicOptionListItem)
            {
                DynamicOptionListItem dynamicOption = (DynamicOptionListItem) item;
                OptionChatItem template = dynamicOption.templateOption;
                ArrayList aListData = new ArrayList();
                // A null listDataObjects yields no buttons at all, and the item contributes
                // nothing to the section.
                if(dynamicOption.listDataObjects != null)
                {
                    for (int j = 0; j < dynamicOption.listDataObjects.length(); j++) 
                    {
                        try 
                        {
                            JSONObject json = dynamicOption.listDataObjects.getJSONObject(j);
                            // As with DynamicListItem, one template option is refilled per element
                            // and rendered at once. A failing element is printed and skipped.
                            template.updateFromJson(json);
                            aListData.add(template.toSpannable());
                        }
                        catch(Exception ex)
                        {
                            ex.printStackTrace();
                        }
                    }
                }
                for(int j = 0; j < aListData.size(); j++)
                {
                    // j counts the renderings that were built, so after a skipped element the
                    // later buttons carry positions one lower than their JSON index. This string
                    // comes back as the value that dispatch parses as a list position.
                    list.add(new ButtonItem(sectionId, (SpannableString)aListData.get(j), dynamicOption.templateOption.sectionId, String.valueOf(j)));
                }
            }
            else if(item instanceof TimeStampChatItem)
            {
                SpannableString spannable = item.toSpannable();
                // TimeStampChatItem items become DynamicListEntry entries holding their rendered
                // text.
                list.add(new DynamicListEntry(sectionId, spannable));
            }
            else if(item instanceof UserTimeStampChatItem)
            {
                SpannableString spannable = item.toSpannable();
                // UserTimeStampChatItem items become ActionItem entries. This item type is also
                // kept in the reduced section that loadWidget posts.
                list.add(new ActionItem(sectionId, spannable));
            }

            // Entries follow the order of the section's items, and a dynamic item expands in place
            // into its whole list.
            list_staged_remote.addAll(list);
        }
        // update the list items
        int size_local = list_staged_local.size();
        int size_remote = list_staged_remote.size();
        // The loop walks the longer of the two staged lists. Where both lists have a position, the
        // entries are compared; positions only the new section has are appended; positions only
        // the old tail has are left as they are, so a shorter new section does not shrink what is
        // shown.
        int size = Math.max(size_remote, size_local);
        for(int i=0; i<size; i++)
        {
            // Each side is null once i passes its list's size, and that null selects the append
            // case or the no-op case below.
            DialogEntry item_remote = (i<size_remote) ? (DialogEntry)list_staged_remote.get(i) : null;
            DialogEntry item_local = (i<size_local) ? (DialogEntry)list_staged_local.get(i) : null;
            if(item_remote != null && item_local != null)
            {
                // equals decides whether an entry is rebuilt. An equal entry keeps its existing
                // object in items.
                if(!item_remote.equals(item_local))
                {
                    // The staged local entries are the tail of items, so the position follows
                    // from i.
                    int pos = list_local.size() - size_local + i;
                    // Removing and then adding at the same index keeps the size of items fixed,
                    // and appends start only once i passes size_local, so pos stays valid
                    // throughout. Example: 10 entries with a 3-entry tail and 5 new entries give
                    // i=0..2 touching positions 7..9, then i=3 and 4 appending at 10 and 11.
                    list_local.remove(pos);
                    list_local.add(pos, item_remote);
                }
            }
            else if(item_remote != null)
                list_local.add(item_remote);
        }
    }
    
    // run the action bound to an end point id
    public final void dispatch(String endPointId, String value)
    {
        // An id with no record is ignored: nothing starts and the activity stays open. This also
        // applies to the endPoint0 fallback if the asset had no such record.
        AnalyticsEvent endPoint = (AnalyticsEvent)endPoints.get(endPointId);
        if(endPoint != null)
        {
            String id = endPoint.id;
            // endPoint0 is never launched. Its value is used as a section key for loadWidget, and
            // the caller's value passes through. If that key itself starts with endPoint,
            // loadWidget hands it straight back to dispatch.
            if(id.equals("endPoint0")) // back to welcome-widget
                loadWidget(endPoint.value, value);
            else
            {
                String type = endPoint.type;
                String url = endPoint.value;
                LorbeRoActivity activity = this.activity;
                // type chooses the handler. olb maps value to an in-app screen, mlb opens it as a
                // web address, and any other type reports an error and falls back to endPoint0.
                switch(type)
                {
                case "olb":
                    // Each olb case starts one screen. A case that breaks reaches the outer break
                    // and then finish, while every fallback path returns before finish.
                    switch(url)
                    {
                    case "creditCardScheduledPayments":
                    {
                        UserObject userObject = (UserObject) ErrorLogger.get("USER_MODEL");
                        // Each bus* local holds AppSession's getBusModel() result and each ret*
                        // local its getRetModel() result. Each account group below is read from
                        // the matching one.
                        AccountSummaryModel busCheckingModel = AppSession.getInstance().account.getBusModel();
                        AppSession.getInstance().account.getRetModel();
                        AccountSummaryModel busCreditModel = AppSession.getInstance().account.getBusModel();
                        AppSession.getInstance().account.getRetModel();
                        AccountSummaryModel busInvestmentModel = AppSession.getInstance().account.getBusModel();
                        AppSession.getInstance().account.getRetModel();
                        AccountSummaryModel busLoanModel = AppSession.getInstance().account.getBusModel();
                        AppSession.getInstance().account.getRetModel();
                        AppSession.getInstance().account.getBusModel();
                        AccountSummaryModel retCheckingModel = AppSession.getInstance().account.getRetModel();
                        AppSession.getInstance().account.getBusModel();
                        AccountSummaryModel retCreditModel = AppSession.getInstance().account.getRetModel();
                        AppSession.getInstance().account.getBusModel();
                        AccountSummaryModel retInvestmentModel = AppSession.getInstance().account.getRetModel();
                        AppSession.getInstance().account.getBusModel();
                        AccountSummaryModel retLoanModel = AppSession.getInstance().account.getRetModel();
                        ArrayList arrayList = new ArrayList();
                        // The list is created just above, so the isEmpty branch always runs and
                        // the filter holds exactly the two codes.
                        if(arrayList.isEmpty())    
                        {
                            arrayList.add("BCC");
                            arrayList.add("RCC");
                        }
                        ArrayList accountList = new ArrayList();
                        // Each call receives the code list, the shared output list and one group
                        // of results, in the order business checking, credit, investment and loan,
                        // then the same for retail. accountList grows in that order.
                        androidx.fragment.app.AccountGroupLoader.addMatchingAccounts(arrayList, accountList, busCheckingModel.getCheckingAccountsResults());
                        androidx.fragment.app.AccountGroupLoader.addMatchingAccounts(arrayList, accountList, busCreditModel.getCreditAccountsResults());
                        androidx.fragment.app.AccountGroupLoader.addMatchingAccounts(arrayList, accountList, busInvestmentModel.getInvestmentAccountsResults());
                        androidx.fragment.app.AccountGroupLoader.addMatchingAccounts(arrayList, accountList, busLoanModel.getLoanAccountsResults());
                        androidx.fragment.app.AccountGroupLoader.addMatchingAccounts(arrayList, accountList, retCheckingModel.getCheckingAccountsResults());
                        androidx.fragment.app.AccountGroupLoader.addMatchingAccounts(arrayList, accountList, retCreditModel.getCreditAccountsResults());
                        androidx.fragment.app.AccountGroupLoader.addMatchingAccounts(arrayList, accountList, retInvestmentModel.getInvestmentAccountsResults());
                        androidx.fragment.app.AccountGroupLoader.addMatchingAccounts(arrayList, accountList, retLoanModel.getLoanAccountsResults());
                        // TransferListActivity starts whether or not accountList gained any
                        // entries, and the list is not passed to it.
                        activity.startActivity(new Intent(activity, TransferListActivity.class));
                        break;
                    }
                    case "internalTransfers":
                        new ArrayList();
                        // The transfer scheduling screen opens with no extras, so it is not
                        // started for a result as in payCreditCard.
                        activity.startActivity(new Intent(activity, ScheduleTransferActivity.class));
                        break;
                    case "addAuthorizedUser":
                        new ArrayList();
                        // The string tells CardSelfServiceUIHelper which card self-service flow to
                        // open for this activity.
                        CardSelfServiceUIHelper.openService(activity, "AddAuthorizedUser");
                        break;
                    case "billPaymentActivity":
                        new ArrayList();
                        activity.startActivity(new Intent(activity, BillPayListActivity.class));
                        break;
                    case "payMortgage":
                    {
                        // Besides the bus* and ret* locals, a second set of mtg* locals is filled
                        // from the same two AppSession getters. The mtg* set builds the account
                        // list, and the bus* and ret* set is searched below.
                        UserObject userObject = (UserObject) ErrorLogger.get("USER_MODEL");
                        AccountSummaryModel busCheckingModel = AppSession.getInstance().account.getBusModel();
                        AppSession.getInstance().account.getRetModel();
                        AccountSummaryModel busCreditModel = AppSession.getInstance().account.getBusModel();
                        AppSession.getInstance().account.getRetModel();
                        AccountSummaryModel busInvestmentModel = AppSession.getInstance().account.getBusModel();
                        AppSession.getInstance().account.getRetModel();
                        AccountSummaryModel busLoanModel = AppSession.getInstance().account.getBusModel();
                        AppSession.getInstance().account.getRetModel();
                        AppSession.getInstance().account.getBusModel();
                        AccountSummaryModel retCheckingModel = AppSession.getInstance().account.getRetModel();
                        AppSession.getInstance().account.getBusModel();
                        AccountSummaryModel retCreditModel = AppSession.getInstance().account.getRetModel();
                        AppSession.getInstance().account.getBusModel();
                        AccountSummaryModel retInvestmentModel = AppSession.getInstance().account.getRetModel();
                        AppSession.getInstance().account.getBusModel();
                        AccountSummaryModel retLoanModel = AppSession.getInstance().account.getRetModel();
                        userObject = (UserObject) ErrorLogger.get("USER_MODEL");
                        AccountSummaryModel mtgBusCheckingModel = AppSession.getInstance().account.getBusModel();
                        AppSession.getInstance().account.getRetModel();
                        AccountSummaryModel mtgBusCreditModel = AppSession.getInstance().account.getBusModel();
                        AppSession.getInstance().account.getRetModel();
                        AccountSummaryModel mtgBusInvestmentModel = AppSession.getInstance().account.getBusModel();
                        AppSession.getInstance().account.getRetModel();
                        AccountSummaryModel mtgBusLoanModel = AppSession.getInstance().account.getBusModel();
                        AppSession.getInstance().account.getRetModel();
                        AppSession.getInstance().account.getBusModel();
                        AccountSummaryModel mtgRetCheckingModel = AppSession.getInstance().account.getRetModel();
                        AppSession.getInstance().account.getBusModel();
                        AccountSummaryModel mtgRetCreditModel = AppSession.getInstance().account.getRetModel();
                        AppSession.getInstance().account.getBusModel();
                        AccountSummaryModel mtgRetInvestmentModel = AppSession.getInstance().account.getRetModel();
                        AppSession.getInstance().account.getBusModel();
                        AccountSummaryModel mtgRetLoanModel = AppSession.getInstance().account.getRetModel();
                        
                        ArrayList arrayList = new ArrayList();
                        if(arrayList.isEmpty())    
                        {
                            // Only the single code MTG filters this list. The mtg* results in the
                            // same eight groups are fed in below.
                            arrayList.add("MTG");
                        }
                        ArrayList accountList = new ArrayList();
                        androidx.fragment.app.AccountGroupLoader.addMatchingAccounts(arrayList, accountList, mtgBusCheckingModel.getCheckingAccountsResults());
                        androidx.fragment.app.AccountGroupLoader.addMatchingAccounts(arrayList, accountList, mtgBusCreditModel.getCreditAccountsResults());
                        androidx.fragment.app.AccountGroupLoader.addMatchingAccounts(arrayList, accountList, mtgBusInvestmentModel.getInvestmentAccountsResults());
                        androidx.fragment.app.AccountGroupLoader.addMatchingAccounts(arrayList, accountList, mtgBusLoanModel.getLoanAccountsResults());
                        androidx.fragment.app.AccountGroupLoader.addMatchingAccounts(arrayList, accountList, mtgRetCheckingModel.getCheckingAccountsResults());
                        androidx.fragment.app.AccountGroupLoader.addMatchingAccounts(arrayList, accountList, mtgRetCreditModel.getCreditAccountsResults());
                        androidx.fragment.app.AccountGroupLoader.addMatchingAccounts(arrayList, accountList, mtgRetInvestmentModel.getInvestmentAccountsResults());
                        androidx.fragment.app.AccountGroupLoader.addMatchingAccounts(arrayList, accountList, mtgRetLoanModel.getLoanAccountsResults());
                        // With no matching account, control goes back to the welcome section and
                        // returns. finish is therefore skipped and the chat stays on screen.
                        if(accountList.size() == 0)
                        {
                            // go back to welcome-widget base
                            dispatch("endPoint0", value);
                            return;
                        }
                        // get the selected account entry
                        int index = 0;
                        try
                        {
                            // value is the position the user chose, such as the index string from
                            // a dynamic option button. A missing or non-numeric value leaves index
                            // at 0, the first account, and an index at or past accountList's size
                            // makes get throw.
                            index = Integer.parseInt(value);
                        }
                        catch(Exception ex) {;}
                        AccountEntry entry = (AccountEntry)accountList.get(index);
                        // get the account from the selected entry
                        String accnum = entry.accountNumber;
                        // Business checking, credit, investment and loan are searched first, then
                        // retail in the same order, each list mapped through CapitalizeMapper(0).
                        // The first result whose account number contains accnum wins. The test is
                        // containment, not equality, so accnum 1234 also matches 991234.
                        GenericAccountResult banjoBusModel = null;
                        List<GenericAccountResult> banjoBusResults = (List<GenericAccountResult>) busCheckingModel.getCheckingAccountsResults().stream().map(new CapitalizeMapper(0)).collect(Collectors.toList());
                        for(GenericAccountResult banjoBusResult : banjoBusResults)
                        {
                            if(banjoBusResult.getAccountNumber().contains(accnum))
                            {
                                banjoBusModel = banjoBusResult;
                                break;
                            }
                        }
                        if(banjoBusModel == null)        
                        {
                            banjoBusResults = (List<GenericAccountResult>) busCreditModel.getCreditAccountsResults().stream().map(new CapitalizeMapper(0)).collect(Collectors.toList());
                            for(GenericAccountResult banjoBusResult : banjoBusResults)
                            {
                                if(banjoBusResult.getAccountNumber().contains(accnum))
                                {
                                    banjoBusModel = banjoBusResult;
                                    break;
                                }
                            }
                        }
                        if(banjoBusModel == null)      
                        {
                            banjoBusResults = (List<GenericAccountResult>) busInvestmentModel.getInvestmentAccountsResults().stream().map(new CapitalizeMapper(0)).collect(Collectors.toList());
                            for(GenericAccountResult banjoBusResult : banjoBusResults)
                            {
                                if(banjoBusResult.getAccountNumber().contains(accnum))
                                {
                                    banjoBusModel = banjoBusResult;
                                    break;
                                }
                            }
                        }
                        if(banjoBusModel == null)    
                        {
                            banjoBusResults = (List<GenericAccountResult>) busLoanModel.getLoanAccountsResults().stream().map(new CapitalizeMapper(0)).collect(Collectors.toList());
                            for(GenericAccountResult banjoBusResult : banjoBusResults)
                            {
                                if(banjoBusResult.getAccountNumber().contains(accnum))
                                {
                                    banjoBusModel = banjoBusResult;
                                    break;
                                }
                            }
                        }
                        if(banjoBusModel == null)        
                        {
                            // The retail credit, investment and loan searches sit inside this
                            // block, which is only entered while nothing has matched. The overall
                            // search order is therefore unchanged.
                            banjoBusResults = (List<GenericAccountResult>) retCheckingModel.getCheckingAccountsResults().stream().map(new CapitalizeMapper(0)).collect(Collectors.toList());
                            for(GenericAccountResult banjoBusResult : banjoBusResults)
                            {
                                if(banjoBusResult.getAccountNumber().contains(accnum))
                                {
                                    banjoBusModel = banjoBusResult;
                                    break;
                                }
                            }
                            if(banjoBusModel == null)      
                            {
                                banjoBusResults = (List<GenericAccountResult>) retCreditModel.getCreditAccountsResults().stream().map(new CapitalizeMapper(0)).collect(Collectors.toList());
                                for(GenericAccountResult banjoBusResult : banjoBusResults)
                                {
                                    if(banjoBusResult.getAccountNumber().contains(accnum))
                                    {
                                        banjoBusModel = banjoBusResult;
                                        break;
                                    }
                                }
                            }
                            if(banjoBusModel == null)        
                            {
                                banjoBusResults = (List<GenericAccountResult>) retInvestmentModel.getInvestmentAccountsResults().stream().map(new CapitalizeMapper(0)).collect(Collectors.toList());
                                for(GenericAccountResult banjoBusResult : banjoBusResults)
                                {
                                    if(banjoBusResult.getAccountNumber().contains(accnum))
                                    {
                                        banjoBusModel = banjoBusResult;
                                        break;
                                    }
                                }
                            }
                            if(banjoBusModel == null)      
                            {
                                banjoBusResults = (List<GenericAccountResult>) retLoanModel.getLoanAccountsResults().stream().map(new CapitalizeMapper(0)).collect(Collectors.toList());
                                for(GenericAccountResult banjoBusResult : banjoBusResults)
                                {
                                    if(banjoBusResult.getAccountNumber().contains(accnum))
                                    {
                                        banjoBusModel = banjoBusResult;
                                        break;
                                    }
                                }
                            }
                        }
                        // An account number found in none of the eight groups also falls back to
                        // the welcome section without finishing.
                        if(banjoBusModel == null)
                        {
                            // go back to welcome-widget base
                            dispatch("endPoint0", value);
                            return;
                        }
                        // end-point is good to go through
                        int accountIndex = banjoBusModel.getAccountIndex();
                        banjoBusModel.getProductCode();
                        // start sub-activity
                        Intent intent = new Intent(activity, SSODisclosureActivity.class);
                        SSODataModel mortgageModel = new SSODataModel();
                        mortgageModel.setSsoType("MortgageVersion2");
                        mortgageModel.setSsoInitPage("Shortcuts");
                        mortgageModel.setAccountIndex(accountIndex);
                        intent.putExtra("mortgageModel", mortgageModel);
                        activity.startActivity(intent);
                        break;
                    }
                    case "bankToBankTransfers":
                        new ArrayList();
                        activity.startActivity(new Intent(activity, P2PLandingActivity.class));
                        break;
                    case "mortgageScheduledPayments":
                    {
                        // Runs the same steps as payMortgage: an MTG-filtered account list, a
                        // position taken from value, the search over eight groups, and the same
                        // SSODisclosureActivity launch. The endPoint0 fallback applies when the
                        // list is empty or no account number matches.
                        UserObject userObject = (UserObject) ErrorLogger.get("USER_MODEL");
                        AccountSummaryModel busCheckingModel = AppSession.getInstance().account.getBusModel();
                        AppSession.getInstance().account.getRetModel();
                        AccountSummaryModel busCreditModel = AppSession.getInstance().account.getBusModel();
                        AppSession.getInstance().account.getRetModel();
                        AccountSummaryModel busInvestmentModel = AppSession.getInstance().account.getBusModel();
                        AppSession.getInstance().account.getRetModel();
                        AccountSummaryModel busLoanModel = AppSession.getInstance().account.getBusModel();
                        AppSession.getInstance().account.getRetModel();
                        AppSession.getInstance().account.getBusModel();
                        AccountSummaryModel retCheckingModel = AppSession.getInstance().account.getRetModel();
                        AppSession.getInstance().account.getBusModel();
                        AccountSummaryModel retCreditModel = AppSession.getInstance().account.getRetModel();
                        AppSession.getInstance().account.getBusModel();
                        AccountSummaryModel retInvestmentModel = AppSession.getInstance().account.getRetModel();
                        AppSession.getInstance().account.getBusModel();
                        AccountSummaryModel retLoanModel = AppSession.getInstance().account.getRetModel();
                        userObject = (UserObject) ErrorLogger.get("USER_MODEL");
                        AccountSummaryModel mtgBusCheckingModel = AppSession.getInstance().account.getBusModel();
                        AppSession.getInstance().account.getRetModel();
                        AccountSummaryModel mtgBusCreditModel = AppSession.getInstance().account.getBusModel();
                        AppSession.getInstance().account.getRetModel();
                        AccountSummaryModel mtgBusInvestmentModel = AppSession.getInstance().account.getBusModel();
                        AppSession.getInstance().account.getRetModel();
                        AccountSummaryModel mtgBusLoanModel = AppSession.getInstance().account.getBusModel();
                        AppSession.getInstance().account.getRetModel();
                        AppSession.getInstance().account.getBusModel();
                        AccountSummaryModel mtgRetCheckingModel = AppSession.getInstance().account.getRetModel();
                        AppSession.getInstance().account.getBusModel();
                        AccountSummaryModel mtgRetCreditModel = AppSession.getInstance().account.getRetModel();
                        AppSession.getInstance().account.getBusModel();
                        AccountSummaryModel mtgRetInvestmentModel = AppSession.getInstance().account.getRetModel();
                        AppSession.getInstance().account.getBusModel();
                        AccountSummaryModel mtgRetLoanModel = AppSession.getInstance().account.getRetModel();
                        ArrayList arrayList = new ArrayList();
                        if(arrayList.isEmpty())    
                        {
                            arrayList.add("MTG");
                        }
                        ArrayList accountList = new ArrayList();
                        androidx.fragment.app.AccountGroupLoader.addMatchingAccounts(arrayList, accountList, mtgBusCheckingModel.getCheckingAccountsResults());
                        androidx.fragment.app.AccountGroupLoader.addMatchingAccounts(arrayList, accountList, mtgBusCreditModel.getCreditAccountsResults());
                        androidx.fragment.app.AccountGroupLoader.addMatchingAccounts(arrayList, accountList, mtgBusInvestmentModel.getInvestmentAccountsResults());
                        androidx.fragment.app.AccountGroupLoader.addMatchingAccounts(arrayList, accountList, mtgBusLoanModel.getLoanAccountsResults());
                        androidx.fragment.app.AccountGroupLoader.addMatchingAccounts(arrayList, accountList, mtgRetCheckingModel.getCheckingAccountsResults());
                        androidx.fragment.app.AccountGroupLoader.addMatchingAccounts(arrayList, accountList, mtgRetCreditModel.getCreditAccountsResults());
                        androidx.fragment.app.AccountGroupLoader.addMatchingAccounts(arrayList, accountList, mtgRetInvestmentModel.getInvestmentAccountsResults());
                        androidx.fragment.app.AccountGroupLoader.addMatchingAccounts(arrayList, accountList, mtgRetLoanModel.getLoanAccountsResults());
                        // An empty MTG list sends control back to the welcome section, and this
                        // case returns without finish.
                        if(accountList.size() == 0)
                        {
                            // go back to welcome-widget base
                            dispatch("endPoint0", value);
                            return;
                        }
                        // get the selected account entry
                        int index = 0;
                        try
                        {
                            // As in payMortgage, a value that does not parse selects the first
                            // account in the list.
                            index = Integer.parseInt(value);
                        }
                        catch(Exception ex) {;}
                        AccountEntry entry = (AccountEntry)accountList.get(index);
                        // get the account from the selected entry
                        String accnum = entry.accountNumber;
                        GenericAccountResult banjoBusModel = null;
                        List<GenericAccountResult> banjoBusResults = (List<GenericAccountResult>) busCheckingModel.getCheckingAccountsResults().stream().map(new CapitalizeMapper(0)).collect(Collectors.toList());
                        for(GenericAccountResult banjoBusResult : banjoBusResults)
                        {
                            if(banjoBusResult.getAccountNumber().contains(accnum))
                            {
                                banjoBusModel = banjoBusResult;
                                break;
                            }
                        }
                        if(banjoBusModel == null)        
                        {
                            banjoBusResults = (List<GenericAccountResult>) busCreditModel.getCreditAccountsResults().stream().map(new CapitalizeMapper(0)).collect(Collectors.toList());
                            for(GenericAccountResult banjoBusResult : banjoBusResults)
                            {
                                if(banjoBusResult.getAccountNumber().contains(accnum))
                                {
                                    banjoBusModel = banjoBusResult;
                                    break;
                                }
                            }
                        }
                        if(banjoBusModel == null)      
                        {
                            banjoBusResults = (List<GenericAccountResult>) busInvestmentModel.getInvestmentAccountsResults().stream().map(new CapitalizeMapper(0)).collect(Collectors.toList());
                            for(GenericAccountResult banjoBusResult : banjoBusResults)
                            {
                                if(banjoBusResult.getAccountNumber().contains(accnum))
                                {
                                    banjoBusModel = banjoBusResult;
                                    break;
                                }
                            }
                        }
                        if(banjoBusModel == null)    
                        {
                            banjoBusResults = (List<GenericAccountResult>) busLoanModel.getLoanAccountsResults().stream().map(new CapitalizeMapper(0)).collect(Collectors.toList());
                            for(GenericAccountResult banjoBusResult : banjoBusResults)
                            {
                                if(banjoBusResult.getAccountNumber().contains(accnum))
                                {
                                    banjoBusModel = banjoBusResult;
                                    break;
                                }
                            }
                        }
                        // Retail groups are searched only after all four business groups miss, and
                        // the retail credit, investment and loan checks are nested inside this
                        // block.
                        if(banjoBusModel == null)        
                        {
                            banjoBusResults = (List<GenericAccountResult>) retCheckingModel.getCheckingAccountsResults().stream().map(new CapitalizeMapper(0)).collect(Collectors.toList());
                            for(GenericAccountResult banjoBusResult : banjoBusResults)
                            {
                                if(banjoBusResult.getAccountNumber().contains(accnum))
                                {
                                    banjoBusModel = banjoBusResult;
                                    break;
                                }
                            }
                            if(banjoBusModel == null)      
                            {
                                banjoBusResults = (List<GenericAccountResult>) retCreditModel.getCreditAccountsResults().stream().map(new CapitalizeMapper(0)).collect(Collectors.toList());
                                for(GenericAccountResult banjoBusResult : banjoBusResults)
                                {
                                    if(banjoBusResult.getAccountNumber().contains(accnum))
                                    {
                                        banjoBusModel = banjoBusResult;
                                        break;
                                    }
                                }
                            }
                            if(banjoBusModel == null)        
                            {
                                banjoBusResults = (List<GenericAccountResult>) retInvestmentModel.getInvestmentAccountsResults().stream().map(new CapitalizeMapper(0)).collect(Collectors.toList());
                                for(GenericAccountResult banjoBusResult : banjoBusResults)
                                {
                                    if(banjoBusResult.getAccountNumber().contains(accnum))
                                    {
                                        banjoBusModel = banjoBusResult;
                                        break;
                                    }
                                }
                            }
                            if(banjoBusModel == null)      
                            {
                                banjoBusResults = (List<GenericAccountResult>) retLoanModel.getLoanAccountsResults().stream().map(new CapitalizeMapper(0)).collect(Collectors.toList());
                                for(GenericAccountResult banjoBusResult : banjoBusResults)
                                {
                                    if(banjoBusResult.getAccountNumber().contains(accnum))
                                    {
                                        banjoBusModel = banjoBusResult;
                                        break;
                                    }
                                }
                            }
                        }
                        if(banjoBusModel == null)
                        {
                            // go back to welcome-widget base
                            dispatch("endPoint0", value);
                            return;
                        }
                        // end-point is good to go through
                        int accountIndex = banjoBusModel.getAccountIndex();
                        banjoBusModel.getProductCode();
                        // start sub-activity
                        Intent intent = new Intent(activity, SSODisclosureActivity.class);
                        SSODataModel mortgageModel = new SSODataModel();
                        mortgageModel.setSsoType("MortgageVersion2");
                        mortgageModel.setSsoInitPage("Shortcuts");
                        mortgageModel.setAccountIndex(accountIndex);
                        intent.putExtra("mortgageModel", mortgageModel);
                        activity.startActivity(intent);
                        break;
                    }
                    case "reportLostOrStolenCards":
                        new ArrayList();
                        // The string names the lost or stolen card flow that
                        // CardSelfServiceUIHelper opens.
                        CardSelfServiceUIHelper.openService(activity, "LostOrStolenCard");
                        break;
                    case "billPayEnrollment":
                    {
                        new ArrayList();
                        // Uses the same PayBillActivity extras as billPay below: Extras set to 2
                        // and AccountSummary set to false.
                        Intent intent = new Intent(activity, PayBillActivity.class);
                        intent.putExtra("Extras", 2);
                        intent.putExtra("AccountSummary", false);
                        activity.startActivity(intent);
                        break;
                    }
                    case "payCreditCard":
                    {
                        // Builds the same two-code account list as creditCardScheduledPayments,
                        // but launches the transfer scheduling screen for a result instead.
                        UserObject userObject = (UserObject) ErrorLogger.get("USER_MODEL");
                        AccountSummaryModel busCheckingModel = AppSession.getInstance().account.getBusModel();
                        AppSession.getInstance().account.getRetModel();
                        AccountSummaryModel busCreditModel = AppSession.getInstance().account.getBusModel();
                        AppSession.getInstance().account.getRetModel();
                        AccountSummaryModel busInvestmentModel = AppSession.getInstance().account.getBusModel();
                        AppSession.getInstance().account.getRetModel();
                        AccountSummaryModel busLoanModel = AppSession.getInstance().account.getBusModel();
                        AppSession.getInstance().account.getRetModel();
                        AppSession.getInstance().account.getBusModel();
                        AccountSummaryModel retCheckingModel = AppSession.getInstance().account.getRetModel();
                        AppSession.getInstance().account.getBusModel();
                        AccountSummaryModel retCreditModel = AppSession.getInstance().account.getRetModel();
                        AppSession.getInstance().account.getBusModel();
                        AccountSummaryModel retInvestmentModel = AppSession.getInstance().account.getRetModel();
                        AppSession.getInstance().account.getBusModel();
                        AccountSummaryModel retLoanModel = AppSession.getInstance().account.getRetModel();
                        ArrayList arrayList = new ArrayList();
                        if(arrayList.isEmpty())    
                        {
                            arrayList.add("BCC");
                            arrayList.add("RCC");
                        }
                        ArrayList accountList = new ArrayList();
                        androidx.fragment.app.AccountGroupLoader.addMatchingAccounts(arrayList, accountList, busCheckingModel.getCheckingAccountsResults());
                        androidx.fragment.app.AccountGroupLoader.addMatchingAccounts(arrayList, accountList, busCreditModel.getCreditAccountsResults());
                        androidx.fragment.app.AccountGroupLoader.addMatchingAccounts(arrayList, accountList, busInvestmentModel.getInvestmentAccountsResults());
                        androidx.fragment.app.AccountGroupLoader.addMatchingAccounts(arrayList, accountList, busLoanModel.getLoanAccountsResults());
                        androidx.fragment.app.AccountGroupLoader.addMatchingAccounts(arrayList, accountList, retCheckingModel.getCheckingAccountsResults());
                        androidx.fragment.app.AccountGroupLoader.addMatchingAccounts(arrayList, accountList, retCreditModel.getCreditAccountsResults());
                        androidx.fragment.app.AccountGroupLoader.addMatchingAccounts(arrayList, accountList, retInvestmentModel.getInvestmentAccountsResults());
                        androidx.fragment.app.AccountGroupLoader.addMatchingAccounts(arrayList, accountList, retLoanModel.getLoanAccountsResults());
        
                        // start sub-activity
                        Intent intent = new Intent(activity, ScheduleTransferActivity.class);
                        intent.putExtra("TransferListActivity", true);
                        // The screen is started for a result with request code 2 and the
                        // TransferListActivity flag set to true. finish still runs right after it,
                        // as in every other case that breaks.
                        activity.startActivityForResult(intent, 2);
                        break;
                    }
                    case "billPay":
                    {
                        new ArrayList();
                        Intent intent = new Intent(activity, PayBillActivity.class);
                        intent.putExtra("Extras", 2);
                        intent.putExtra("AccountSummary", false);
                        activity.startActivity(intent);
                        break;
                    }
                    case "zelleEnrollment":
                        new ArrayList();
                        activity.startActivity(new Intent(activity, P2PLandingActivity.class));
                        break;
                    case "locScheduledPayments":
                    {
                        // Same steps as creditCardScheduledPayments: the two-code list is built
                        // from the eight groups, and TransferListActivity opens regardless of that
                        // list's contents.
                        UserObject userObject = (UserObject) ErrorLogger.get("USER_MODEL");
                        AccountSummaryModel busCheckingModel = AppSession.getInstance().account.getBusModel();
                        AppSession.getInstance().account.getRetModel();
                        AccountSummaryModel busCreditModel = AppSession.getInstance().account.getBusModel();
                        AppSession.getInstance().account.getRetModel();
                        AccountSummaryModel busInvestmentModel = AppSession.getInstance().account.getBusModel();
                        AppSession.getInstance().account.getRetModel();
                        AccountSummaryModel busLoanModel = AppSession.getInstance().account.getBusModel();
                        AppSession.getInstance().account.getRetModel();
                        AppSession.getInstance().account.getBusModel();
                        AccountSummaryModel retCheckingModel = AppSession.getInstance().account.getRetModel();
                        AppSession.getInstance().account.getBusModel();
                        AccountSummaryModel retCreditModel = AppSession.getInstance().account.getRetModel();
                        AppSession.getInstance().account.getBusModel();
                        AccountSummaryModel retInvestmentModel = AppSession.getInstance().account.getRetModel();
                        AppSession.getInstance().account.getBusModel();
                        AccountSummaryModel retLoanModel = AppSession.getInstance().account.getRetModel();
                        ArrayList arrayList = new ArrayList();
                        if(arrayList.isEmpty())    
                        {
                            arrayList.add("BCC");
                            arrayList.add("RCC");
                        }
                        ArrayList accountList = new ArrayList();
                        androidx.fragment.app.AccountGroupLoader.addMatchingAccounts(arrayList, accountList, busCheckingModel.getCheckingAccountsResults());
                        androidx.fragment.app.AccountGroupLoader.addMatchingAccounts(arrayList, accountList, busCreditModel.getCreditAccountsResults());
                        androidx.fragment.app.AccountGroupLoader.addMatchingAccounts(arrayList, accountList, busInvestmentModel.getInvestmentAccountsResults());
                        androidx.fragment.app.AccountGroupLoader.addMatchingAccounts(arrayList, accountList, busLoanModel.getLoanAccountsResults());
                        androidx.fragment.app.AccountGroupLoader.addMatchingAccounts(arrayList, accountList, retCheckingModel.getCheckingAccountsResults());
                        androidx.fragment.app.AccountGroupLoader.addMatchingAccounts(arrayList, accountList, retCreditModel.getCreditAccountsResults());
                        androidx.fragment.app.AccountGroupLoader.addMatchingAccounts(arrayList, accountList, retInvestmentModel.getInvestmentAccountsResults());
                        androidx.fragment.app.AccountGroupLoader.addMatchingAccounts(arrayList, accountList, retLoanModel.getLoanAccountsResults());
                        activity.startActivity(new Intent(activity, TransferListActivity.class));
                        break;
                    }
                    case "payLineOfCredit":
                    {
                        // Same steps as payCreditCard, ending in ScheduleTransferActivity started
                        // with request code 2.
                        UserObject userObject = (UserObject) ErrorLogger.get("USER_MODEL");
                        AccountSummaryModel busCheckingModel = AppSession.getInstance().account.getBusModel();
                        AppSession.getInstance().account.getRetModel();
                        AccountSummaryModel busCreditModel = AppSession.getInstance().account.getBusModel();
                        AppSession.getInstance().account.getRetModel();
                        AccountSummaryModel busInvestmentModel = AppSession.getInstance().account.getBusModel();
                        AppSession.getInstance().account.getRetModel();
                        AccountSummaryModel busLoanModel = AppSession.getInstance().account.getBusModel();
                        AppSession.getInstance().account.getRetModel();
                        AppSession.getInstance().account.getBusModel();
                        AccountSummaryModel retCheckingModel = AppSession.getInstance().account.getRetModel();
                        AppSession.getInstance().account.getBusModel();
                        AccountSummaryModel retCreditModel = AppSession.getInstance().account.getRetModel();
                        AppSession.getInstance().account.getBusModel();
                        AccountSummaryModel retInvestmentModel = AppSession.getInstance().account.getRetModel();
                        AppSession.getInstance().account.getBusModel();
                        AccountSummaryModel retLoanModel = AppSession.getInstance().account.getRetModel();
                        ArrayList arrayList = new ArrayList();
                        if(arrayList.isEmpty())    
                        {
                            arrayList.add("BCC");
                            arrayList.add("RCC");
                        }
                        ArrayList accountList = new ArrayList();
                        androidx.fragment.app.AccountGroupLoader.addMatchingAccounts(arrayList, accountList, busCheckingModel.getCheckingAccountsResults());
                        androidx.fragment.app.AccountGroupLoader.addMatchingAccounts(arrayList, accountList, busCreditModel.getCreditAccountsResults());
                        androidx.fragment.app.AccountGroupLoader.addMatchingAccounts(arrayList, accountList, busInvestmentModel.getInvestmentAccountsResults());
                        androidx.fragment.app.AccountGroupLoader.addMatchingAccounts(arrayList, accountList, busLoanModel.getLoanAccountsResults());
                        androidx.fragment.app.AccountGroupLoader.addMatchingAccounts(arrayList, accountList, retCheckingModel.getCheckingAccountsResults());
                        androidx.fragment.app.AccountGroupLoader.addMatchingAccounts(arrayList, accountList, retCreditModel.getCreditAccountsResults());
                        androidx.fragment.app.AccountGroupLoader.addMatchingAccounts(arrayList, accountList, retInvestmentModel.getInvestmentAccountsResults());
                        androidx.fragment.app.AccountGroupLoader.addMatchingAccounts(arrayList, accountList, retLoanModel.getLoanAccountsResults());
        
                        // start sub-activity
                        Intent intent = new Intent(activity, ScheduleTransferActivity.class);
                        intent.putExtra("TransferListActivity", true);
                        activity.startActivityForResult(intent, 2);
                        break;
                    }
                    case "managePayees":
                    {
                        // start sub-activity
                        new ArrayList();
                        Intent intent = new Intent(activity, ManagePayeesActivity.class);
                        // ManagePayeesActivity gets AccountSummary set to true, while the bill pay
                        // screens above pass false.
                        intent.putExtra("AccountSummary", true);
                        activity.startActivity(intent);
                        break;
                    }
                    case "mtBankAlerts":
                    {
                        new ArrayList();
                        // AlertSettingsActivity receives three boolean extras: fromNotification
                        // false, fromMenu false and lorbeRo true.
                        Intent intent = new Intent(activity, AlertSettingsActivity.class);
                        intent.putExtra("fromNotification", false);
                        intent.putExtra("fromMenu", false);
                        intent.putExtra("lorbeRo", true);
                        activity.startActivity(intent);
                        break;
                    }
                    case "transferActivity":
                        new ArrayList();
                        activity.startActivity(new Intent(activity, TransferListActivity.class));
                        break;
                    default:
                        // An unknown olb value is reported through AnalyticsEvent.showError with
                        // the id and value in the message. It then falls back to the welcome
                        // section and returns, so finish is skipped.
                        AnalyticsEvent.showError(activity, "WW Endpoint Error", "End point is not found: " + id + "/" + url);
                        dispatch("endPoint0", value);
                        return;
                    }
                    // Leaves the outer switch, so a screen started by any olb case is followed by
                    // finish.
                    break;
                case "mlb":
                    // An mlb value is treated as a URL and passed with an empty title and true to
                    // the activity's openWebViewWithTitle.
                    activity.openWebViewWithTitle("", url, true);
                    break;
                default:
                    // An unknown type is reported with both type and url and falls back the same
                    // way an unknown olb value does.
                    AnalyticsEvent.showError(activity, "Internal Error", "End point type is not found: " + type + " (" + url + ")");
                    dispatch("endPoint0", value);
                    return;
                }
                // Reached only after a screen or web view was started, so the widget activity
                // closes behind it. Every fallback path has already returned before this line.
                activity.finish();
            }
        }
    }
    
    // show a section: end point ids are dispatched, other keys load a widget section
    public final void loadWidget(String key, String value)
    {
        // Keys that start with endPoint are end point ids, not section keys, so they go to
        // dispatch together with the value. This is how endPoint0's value can chain on to another
        // end point.
        if(key.startsWith("endPoint"))
        {
            dispatch(key, value);
            return;
        }
        // ConfigCache is created with 5 on first use and then shared through its static instance
        // by every later call.
        if(ConfigCache.instance == null)
            ConfigCache.instance = new ConfigCache(5);
        ConfigCache cache = ConfigCache.instance;
        // The section JSON is looked up by key. A key with no entry gives null here, which is then
        // passed to fromJson.
        JSONObject obj = (JSONObject)cache.entries.get(key);
        ChatSection section = null;
        try
        {
            // If parsing fails, nothing is posted and the displayed list keeps its current
            // content.
            section = ChatSection.fromJson(obj);
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
            return;
        }
        // post a reduced section first, then hand the full one to the executor
        ChatSection ns = new ChatSection(section.sectionId, new ArrayList());
        for(int i=0; i<section.items.size(); i++)
        {
            LorbeRoServiceDialogItem item = (LorbeRoServiceDialogItem)section.items.get(i);
            if(item instanceof UserSelectionTextChatItem || item instanceof UserTimeStampChatItem)
                ns.items.add(item);
        }
        ns.items.add(new StaticTextChatItem("...", null, null, null));
        ContentEvent event = new ContentEvent(ns);
        // postSticky replaces any earlier sticky ContentEvent, so a subscriber registered later
        // still receives this reduced section.
        EventBus.getDefault().postSticky(event);
        // The full section goes to the cache's executor in a DispatchRunnable built with the cache
        // and 20, so it is handled after the reduced section has already been posted.
        cache.executor.execute(new DispatchRunnable(cache, 20, section));
    }
    
    /**
     * Because the subscription is sticky, registering also delivers the last ContentEvent posted
     * before. With no threadMode set, EventBus calls this method on the thread that posted the
     * event.
     */
    @Subscribe(sticky = true)
    public void onEvent(ContentEvent event)
    {
        // Only the success status is handled. Any other status leaves items unchanged and posts
        // nothing.
        switch(event.status)
        {
        case success:
            try
            {
                // items is merged first and then posted whole in a sticky ListEvent. If
                // refreshItems throws, the error is printed and no ListEvent is posted, though
                // edits made before the throw stay in items.
                refreshItems(event);
                EventBus.getDefault().postSticky(new ListEvent(items));
            }
            catch(Exception ex)
            {
                ex.printStackTrace();
            }
            break;
        }
    }
    
}
