/*
 * Builds JSON values for a widget data provider. getValue picks one of four outputs by variant:
 * either an array of {"accountNickName": ...} objects or a single formatted first name. Each
 * nickname list is made the same way. An AccountSources, or a pair of AccountFilterSet filters, is
 * run over an input list, the primary filter's results first and the secondary's after. Each
 * resulting AccountEntry's nickName becomes one JSON object, appended in that order. The static
 * helpers append to an array the caller owns, so getValue sets the final order through the order
 * of its calls.
 */
package app.account;

import viewtypes.StorageHolder;

import android.support.v4.media.session.WidgetDataProvider;

import com.welriren.mobilebanking.model.auth.UserObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.stream.Collectors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.prefs.AppSession;
import app.accounts.AccountSummaryLoader;
import app.accounts.CapitalizeMapper;
import accountsource.AccountEntry;
import accountsource.AccountSourceKind;
import accountsource.AccountSources;
import filtering.FilterNode;
import filters.AccountFilterSet;
import unnamed.ErrorLogger;

public final class AccountNicknameProvider extends WidgetDataProvider {
    /**
     * Chooses getValue's output: 0 gives "DDA" nicknames plus those from AccountSourceKind(1); 1
     * gives the longer combined list; 2 gives the "MTG" list from addDefaultAccountNicknames; any
     * other value gives the user's formatted first name.
     */
    public final int variant;

    public AccountNicknameProvider(int variant) {
        this.variant = variant;
    }

    /**
     * Reads the holder's entries and its AccountSources value, then appends one nickname object
     * per collected AccountEntry to jSONArray; the array is changed in place and nothing is
     * returned.
     */
    public static void addAccountNicknames(StorageHolder storageHolder, JSONArray jSONArray) throws JSONException {
        ArrayList entries = storageHolder.getEntries();
        // The value must be an AccountSources, or the cast throws ClassCastException before
        // anything is appended.
        AccountSources accountSources = (AccountSources) storageHolder.value;
        // getClass() throws NullPointerException when the holder's value is null, so a missing
        // value fails here rather than inside the filtering.
        accountSources.getClass();
        ArrayList arrayList = new ArrayList();
        // Both filters write into the same list, so primary results come before secondary results
        // in the output; a filter that adds nothing leaves the array unchanged.
        accountSources.primary.propagateToChildren(arrayList, entries);
        accountSources.secondary.propagateToChildren(arrayList, entries);
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            String str = ((AccountEntry) it.next()).nickName;
            JSONObject jSONObject = new JSONObject();
            // org.json's put with a null value removes the key, so an entry with a null nickName
            // still adds an object, but an empty one.
            jSONObject.put("accountNickName", str);
            jSONArray.put(jSONObject);
        }
    }

    /**
     * Unlike the other helpers, builds its own two AccountFilterSet filters instead of reading an
     * AccountSources, and runs both over a one-element "MTG" list.
     */
    public static void addDefaultAccountNicknames(JSONArray jSONArray) throws JSONException {
        UserObject userObject = (UserObject) ErrorLogger.getObject("USER_MODEL");
        FilterNode accountFilterSet = new AccountFilterSet();
        // Loaders 0 to 3 fill the first filter's four slots in the order callbacks, savedState,
        // pending, stateHelper; the second filter gets 4 to 7 in the same order.
        accountFilterSet.callbacks = new AccountSummaryLoader(0);
        accountFilterSet.savedState = new AccountSummaryLoader(1);
        accountFilterSet.pending = new AccountSummaryLoader(2);
        accountFilterSet.stateHelper = new AccountSummaryLoader(3);
        FilterNode accountFilterSet2 = new AccountFilterSet();
        accountFilterSet2.callbacks = new AccountSummaryLoader(4);
        accountFilterSet2.savedState = new AccountSummaryLoader(5);
        accountFilterSet2.pending = new AccountSummaryLoader(6);
        accountFilterSet2.stateHelper = new AccountSummaryLoader(7);
        ArrayList arrayList = new ArrayList();
        // The list was just created, so this test always passes and the input is exactly ["MTG"].
        if (arrayList.isEmpty()) {
            arrayList.add("MTG");
        }
        ArrayList arrayList2 = new ArrayList();
        // The first filter's results precede the second filter's in the output array.
        accountFilterSet.propagateToChildren(arrayList2, arrayList);
        accountFilterSet2.propagateToChildren(arrayList2, arrayList);
        Iterator it = arrayList2.iterator();
        while (it.hasNext()) {
            String str = ((AccountEntry) it.next()).nickName;
            JSONObject jSONObject = new JSONObject();
            jSONObject.put("accountNickName", str);
            jSONArray.put(jSONObject);
        }
    }

    /**
     * getValue calls this three times, with kinds 1, 0 and 2, and each call appends after the
     * previous one; the holder's value must be a non-null AccountSources, as in
     * addAccountNicknames.
     */
    public static void addCategoryNicknames(StorageHolder storageHolder, JSONArray jSONArray) throws JSONException {
        ArrayList entries = storageHolder.getEntries();
        AccountSources accountSources = (AccountSources) storageHolder.value;
        accountSources.getClass();
        ArrayList arrayList = new ArrayList();
        accountSources.primary.propagateToChildren(arrayList, entries);
        accountSources.secondary.propagateToChildren(arrayList, entries);
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            String str = ((AccountEntry) it.next()).nickName;
            JSONObject jSONObject = new JSONObject();
            jSONObject.put("accountNickName", str);
            jSONArray.put(jSONObject);
        }
    }

    @Override // android.support.v4.media.session.WidgetDataProvider
    public final JSONObject getValue() {
        // Each case builds a fresh array, so calls share no state. Any exception inside a case is
        // printed, and the array is returned holding whatever was appended before the failure.
        switch (this.variant) {
            case 0:
                JSONArray jSONArray = new JSONArray();
                try {
                    // A new AccountSources run over ["DDA"]; its nicknames come first in the
                    // array, before those from AccountSourceKind(1).
                    AccountSources accountSources = new AccountSources();
                    ArrayList arrayList = new ArrayList();
                    if (arrayList.isEmpty()) {
                        arrayList.add("DDA");
                    }
                    ArrayList arrayList2 = new ArrayList();
                    accountSources.primary.propagateToChildren(arrayList2, arrayList);
                    accountSources.secondary.propagateToChildren(arrayList2, arrayList);
                    Iterator it = arrayList2.iterator();
                    while (it.hasNext()) {
                        String str = ((AccountEntry) it.next()).nickName;
                        JSONObject jSONObject = new JSONObject();
                        jSONObject.put("accountNickName", str);
                        jSONArray.put(jSONObject);
                    }
                    // The kind object is passed as the StorageHolder, so its entries and its
                    // AccountSources value drive the second part of the list.
                    addAccountNicknames(new AccountSourceKind(1), jSONArray);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return WidgetDataProvider.wrapValue(jSONArray);
            case 1:
                JSONArray jSONArray2 = new JSONArray();
                try {
                    AccountSources accountSources2 = new AccountSources();
                    ArrayList arrayList3 = new ArrayList();
                    if (arrayList3.isEmpty()) {
                        arrayList3.add("DDA");
                    }
                    ArrayList arrayList4 = new ArrayList();
                    accountSources2.primary.propagateToChildren(arrayList4, arrayList3);
                    accountSources2.secondary.propagateToChildren(arrayList4, arrayList3);
                    Iterator it2 = arrayList4.iterator();
                    while (it2.hasNext()) {
                        String str2 = ((AccountEntry) it2.next()).nickName;
                        JSONObject jSONObject2 = new JSONObject();
                        jSONObject2.put("accountNickName", str2);
                        jSONArray2.put(jSONObject2);
                    }
                    // Kinds are appended in the order 1, 0, 2, and then the "ILN" and "MTG" lists
                    // follow. The final array order is DDA, kind 1, kind 0, kind 2, ILN, MTG.
                    addCategoryNicknames(new AccountSourceKind(1), jSONArray2);
                    addCategoryNicknames(new AccountSourceKind(0), jSONArray2);
                    addCategoryNicknames(new AccountSourceKind(2), jSONArray2);
                    // Same filtering as the "DDA" block but over ["ILN"]; each block uses its own
                    // new AccountSources.
                    AccountSources accountSources3 = new AccountSources();
                    ArrayList arrayList5 = new ArrayList();
                    if (arrayList5.isEmpty()) {
                        arrayList5.add("ILN");
                    }
                    ArrayList arrayList6 = new ArrayList();
                    accountSources3.primary.propagateToChildren(arrayList6, arrayList5);
                    accountSources3.secondary.propagateToChildren(arrayList6, arrayList5);
                    Iterator it3 = arrayList6.iterator();
                    while (it3.hasNext()) {
                        String str3 = ((AccountEntry) it3.next()).nickName;
                        JSONObject jSONObject3 = new JSONObject();
                        jSONObject3.put("accountNickName", str3);
                        jSONArray2.put(jSONObject3);
                    }
                    AccountSources accountSources4 = new AccountSources();
                    ArrayList arrayList7 = new ArrayList();
                    if (arrayList7.isEmpty()) {
                        arrayList7.add("MTG");
                    }
                    ArrayList arrayList8 = new ArrayList();
                    accountSources4.primary.propagateToChildren(arrayList8, arrayList7);
                    accountSources4.secondary.propagateToChildren(arrayList8, arrayList7);
                    Iterator it4 = arrayList8.iterator();
                    while (it4.hasNext()) {
                        String str4 = ((AccountEntry) it4.next()).nickName;
                        JSONObject jSONObject4 = new JSONObject();
                        jSONObject4.put("accountNickName", str4);
                        jSONArray2.put(jSONObject4);
                    }
                } catch (Exception e) {
                    // A throw skips every later step but keeps what was already appended. For
                    // example, a failure in the kind 0 call still returns the DDA and kind 1
                    // entries, but none from kind 2, ILN or MTG.
                    e.printStackTrace();
                }
                return WidgetDataProvider.wrapValue(jSONArray2);
            case 2:
                JSONArray jSONArray3 = new JSONArray();
                try {
                    // Any exception leaves the array holding the entries appended before it,
                    // possibly none.
                    addDefaultAccountNicknames(jSONArray3);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return WidgetDataProvider.wrapValue(jSONArray3);
            default:
                JSONObject jSONObject5;
                try {
                    // Throws NullPointerException if there is no session instance, which leads to
                    // the "UserName" fallback.
                    AppSession.getInstance().getClass();
                    UserObject userObject = (UserObject) AppSession.getObject("USER_MODEL");
                    // split(" ") keeps inner empty pieces, so "a  b" with two spaces gives ["a",
                    // "", "b"], and the later join restores the double space. A missing user model
                    // or a null first name throws and returns "UserName".
                    String[] split = userObject.getFirstName().split(" ");
                    // Each piece goes through CapitalizeMapper(3) and the pieces are rejoined with
                    // single spaces, so the piece count and spacing match the input.
                    String str5 = (String) Arrays.stream(split).map(new CapitalizeMapper(3)).collect(Collectors.joining(" "));
                    jSONObject5 = WidgetDataProvider.wrapValue(str5);
                    return jSONObject5;
                } catch (Exception e) {
                    e.printStackTrace();
                    return WidgetDataProvider.wrapValue("UserName");
                }
        }
    }
}
