/*
 * Represents a selectable option in a service dialog: its text, a user-info key that can replace
 * that text, its section id, a restrictions object and a list of supported user types. ChatSection
 * drops any option whose enabled flag, fixed at construction, is false. matchesRestrictions reads
 * the cached user model, the account model and the session. It writes per-section booleans into
 * the shared static LorbeRoServiceDialogItem.defaultDialogs map, then checks the restrictions
 * against the caller's flags using that map. isSupportedUserType filters by the user type list,
 * and toJson writes the fields back under type "option".
 */
package com.welriren.mobilebanking.pub.lorbeRo.service.dialog;

import android.text.SpannableString;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.welriren.mobilebanking.model.accounts.AccountSummaryModel;
import com.welriren.mobilebanking.model.auth.UserObject;
import com.welriren.mobilebanking.views.transfer.AccountFilter;

import app.prefs.AppSession;
import unnamed.ErrorLogger;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

public final class OptionChatItem extends LorbeRoServiceDialogItem {
    public static final android.support.v4.media.session.WidgetDataProvider dobGreaterThan17Flag =
            android.support.v4.media.session.WidgetDataProvider.forKey("dobGreaterThan17");
    public String text;
    public final String userInfoKey;
    public final String sectionId;
    public final JSONObject restrictions;
    public final JSONArray supportedUserTypes;
    public final boolean enabled;

    public OptionChatItem(
            String text,
            String optionUserInfoKey,
            String sectionId,
            JSONObject restrictions,
            JSONArray supportedUserTypes) {
        this.text = text;
        this.userInfoKey = optionUserInfoKey;
        this.sectionId = sectionId;
        this.restrictions = restrictions;
        this.supportedUserTypes = supportedUserTypes;
        // Options in the "howToPayMyBills" section are disabled unless dobGreaterThan17Flag
        // passes, and every other section is enabled; sectionId must not be null here.
        this.enabled = dobGreaterThan17Flag.passes() || !sectionId.equals("howToPayMyBills");
    }

    @Override
    public HashSet<String> getUserInfoKeys() {
        HashSet<String> keys = new HashSet<>();
        if (this.userInfoKey != null && this.userInfoKey.length() > 0) {
            keys.add(this.userInfoKey);
        }
        return keys;
    }

    @Override
    public HashSet<String> getTextModifierKeys() {
        HashSet<String> keys = new HashSet<>();
        if (this.restrictions != null) {
            for (Iterator<String> it = this.restrictions.keys(); it.hasNext(); ) {
                keys.add(it.next());
            }
        }
        return keys;
    }

    @Override
    public SpannableString toSpannable() {
        return new SpannableString(this.text);
    }

    @Override
    public void updateFromJson(JSONObject userInfo) {
        Object valueObj;
        // Text changes only when the key is set and userInfo has it. An object value supplies its
        // "value" string, or "" when that is absent, so {"k":{"value":"12.50"}} with key "k" sets
        // the text to "12.50". A string value is used as is, and a value of any other type leaves
        // the text unchanged.
        if (this.userInfoKey != null
                && this.userInfoKey.length() > 0
                && userInfo != null
                && userInfo.has(this.userInfoKey)) {
            valueObj = userInfo.opt(this.userInfoKey);
            if (valueObj instanceof JSONObject) {
                this.text = ((JSONObject) valueObj).optString("value", "");
            } else if (valueObj instanceof String) {
                this.text = (String) valueObj;
            }
        }
    }

    @Override
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        // A failure while putting is swallowed and the partly filled object is returned.
        try {
            json.put("type", "option");
            json.put("text", this.text);
            json.put("userInfo", this.userInfoKey);
            json.put("sectionId", this.sectionId);
            json.put("restrictions", this.restrictions);
            json.put("supportedUserType", this.supportedUserTypes);
        } catch (Exception e) {
        }
        return json;
    }

    @Override
    public boolean matchesRestrictions(HashMap<String, Boolean> flags) {
        // The user model is read from the cache under "USER_MODEL"; when it is absent, the PAI
        // check below treats the user as not a PAI user.
        UserObject cachedModel = (UserObject) ErrorLogger.get("USER_MODEL");
        AppSession.getInstance().account.getBusModel();
        AppSession.getInstance().account.getRetModel();
        AppSession.getInstance().account.getBusModel();
        AppSession.getInstance().account.getRetModel();
        AppSession.getInstance().account.getBusModel();
        AppSession.getInstance().account.getRetModel();
        AppSession.getInstance().account.getBusModel();
        AppSession.getInstance().account.getRetModel();
        AppSession.getInstance().account.getBusModel();
        AccountSummaryModel cachedRetModel = AppSession.getInstance().account.getRetModel();
        AppSession.getInstance().account.getBusModel();
        AppSession.getInstance().account.getRetModel();
        AppSession.getInstance().account.getBusModel();
        AppSession.getInstance().account.getRetModel();
        AppSession.getInstance().account.getBusModel();
        AppSession.getInstance().account.getRetModel();
        Boolean result;
        // For these three sections, the session's authenticated flag is stored in defaultDialogs
        // under the section id on each call, overwriting any earlier value.
        switch (this.sectionId) {
            case "payABillNotEnrolledInBillPay":
                result = AppSession.getInstance().getBoolean("AUTHENTICATED_BILLPAY");
                LorbeRoServiceDialogItem.defaultDialogs.put("payABillNotEnrolledInBillPay", result);
                break;
            case "makeATransfer":
                result = AppSession.getInstance().getBoolean("AUTHENTICATED_TRANSFER");
                LorbeRoServiceDialogItem.defaultDialogs.put("makeATransfer", result);
                break;
            case "payABillEnrolledInBillPay":
                result = AppSession.getInstance().getBoolean("AUTHENTICATED_BILLPAY");
                LorbeRoServiceDialogItem.defaultDialogs.put("payABillEnrolledInBillPay", result);
                break;
        }
        boolean isPaiUser;
        // A null flag, or any exception such as a missing user model or user key, counts as not a
        // PAI user.
        try {
            Boolean paiUser = cachedModel.getUserKey().getIsPaiUser();
            isPaiUser = paiUser != null ? paiUser : false;
        } catch (Exception e) {
            isPaiUser = false;
        }
        // Only for PAI users, the listed sections are marked false in defaultDialogs when their
        // account test fails. Nothing here sets them back to true, so the mark stays in the shared
        // map for later calls.
        if (isPaiUser) {
            switch (this.sectionId) {
                case "payAFriendUsingZelle": {
                    boolean dda = false;
                    try {
                        // Null restrictions or a missing or non-boolean "dda" entry leave dda
                        // false, which marks the section false.
                        dda = restrictions.getBoolean("dda");
                    } catch (Exception e) {
                    }
                    // Hidden unless the restriction asks for a checking account and the user has one
                    if (!(dda && cachedRetModel.getCheckingAccountsResults().stream().anyMatch(new AccountFilter(3)))) {
                        LorbeRoServiceDialogItem.defaultDialogs.put("payAFriendUsingZelle", Boolean.FALSE);
                    }
                    break;
                }
                case "howToSendMoneyToAFriend": {
                    boolean dda = false;
                    try {
                        dda = restrictions.getBoolean("dda");
                    } catch (Exception e) {
                    }
                    if (!(dda && cachedRetModel.getCheckingAccountsResults().stream().anyMatch(new AccountFilter(3)))) {
                        LorbeRoServiceDialogItem.defaultDialogs.put("howToSendMoneyToAFriend", Boolean.FALSE);
                    }
                    break;
                }
                case "addUsersToMyAccount":
                    if (!cachedModel.getProducts().stream().anyMatch(new AccountFilter(2))) {
                        LorbeRoServiceDialogItem.defaultDialogs.put("addUsersToMyAccount", Boolean.FALSE);
                    }
                    break;
            }
        }
        // With no restrictions map the option matches even when defaultDialogs marks its section
        // false.
        Map rest = LorbeRoServiceDialogItem.toMap(this.restrictions);
        if (rest == null) return true;
        for (String key : (Set<String>) rest.keySet()) {
            // A key fails when flags lacks it, when defaultDialogs holds false for this section,
            // or when the restriction value and the flag compare unequal with !=. For example,
            // restrictions {"dda":true} with flags {"dda":true} and no entry for the section
            // return true, while empty flags return false. An empty restrictions map also returns
            // true, because the loop never runs.
            if (!flags.containsKey(key)
                    || (LorbeRoServiceDialogItem.defaultDialogs.containsKey(this.sectionId)
                    && !(Boolean) LorbeRoServiceDialogItem.defaultDialogs.get(this.sectionId))
                    || rest.get(key) != flags.get(key)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean isSupportedUserType(String userType) {
        List<String> supportedTypes;
        JSONArray jsonArray = this.supportedUserTypes;
        // Gson reads the list from the array's JSON text, and a null array or a parse failure
        // gives an empty list. An empty list means every user type is supported; otherwise some
        // entry must pass the StringPredicate built from userType.
        Type type = new TypeToken<List<String>>() {}.getType();
        try {
            supportedTypes = new Gson().fromJson(jsonArray.toString(), type);
        } catch (Exception e) {
            supportedTypes = new ArrayList<>();
        }
        return supportedTypes.isEmpty() || supportedTypes.stream().anyMatch(new StringPredicate(userType, 1));
    }
}
