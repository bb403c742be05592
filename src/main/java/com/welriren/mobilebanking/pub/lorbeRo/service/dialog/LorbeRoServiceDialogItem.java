package com.welriren.mobilebanking.pub.lorbeRo.service.dialog;

import android.text.SpannableString;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Base of every welcome-widget chat item. fromJson builds the subclass for a JSON node and toJson
 * writes it back, and clone depends on that round trip.
 */
public abstract class LorbeRoServiceDialogItem {

    /**
     * Default dialog map
     */
    public static final HashMap defaultDialogs = new HashMap();

    static {
        // Six dialog keys, all enabled by default.
        if (defaultDialogs.keySet().isEmpty()) {
            defaultDialogs.put("addUsersToMyAccount", true);
            defaultDialogs.put("payAFriendUsingZelle", true);
            defaultDialogs.put("howToSendMoneyToAFriend", true);
            defaultDialogs.put("payABillEnrolledInBillPay", true);
            defaultDialogs.put("payABillNotEnrolledInBillPay", true);
            defaultDialogs.put("makeATransfer", true);
        }
    }

    /**
     * Method that converts the json object to Map
     *
     * @param json JSONObject
     * @return Map map of the json, or null if it can't be converted
     */
    public static Map toMap(JSONObject json) {
        // Every restriction value must be a JSON boolean. A non-boolean value, a non-object or a
        // null json throws inside the try and gives null, which isRestrictionMatch treats as no
        // restriction.
        Gson gson = new Gson();
        try {
            return gson.fromJson(json.toString(), new TypeToken<Map<String, Boolean>>() {
            }.getType());
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * This method is created and maps the necessary types to chat items.
     *
     * @param jsonobject JSONObject
     * @return LorbeRoServiceDialogItem
     */
    public static LorbeRoServiceDialogItem fromJson(JSONObject jsonobject)
            throws JSONException {
        // The type is looked up in this order: chatType, then textType, then type. If none is
        // present, the result is "" and the method returns null.
        String type = jsonobject.optString("chatType",
                jsonobject.optString("textType", jsonobject.optString("type", "")));

        /*
         * Static Text Type for text items that doesn't have any changing elements.
         */
        if (type.equals("staticText")) {
            return new StaticTextChatItem(jsonobject.optString("text", ""),
                    jsonobject.optJSONArray("textModifier"), jsonobject.optJSONObject("restrictions"),
                    jsonobject.optJSONArray("supportedUserType"));
        }

        /**
         * DYNAMIC TEXT ITEM
         * dynamicText- This type used for text items that have a dynamic element eg. “Your balance is $100”
         */
        if (type.equals("dynamicText")) {
            return new DynamicTextItem(jsonobject.optString("userInfo", ""),
                    jsonobject.optJSONArray("textModifier"), jsonobject.optString("text"), jsonobject.optJSONObject("restrictions"),
                    jsonobject.optJSONArray("supportedUserType"));
        }

        /**
         * COMPOSITE TEXT ITEM
         * compositeText- This type of item is composed of more than one ChatItem.
         */
        if (type.equals("compositeText")) {
            ArrayList items = new ArrayList();
            JSONArray textItemsArray = jsonobject.optJSONArray("textItems");
            // Children of an unknown type come back null and are skipped, so the composite keeps
            // only the items it recognises.
            for (int i = 0; i < textItemsArray.length(); i++) {
                BaseChatItem baseChatItem = (BaseChatItem) fromJson(textItemsArray.getJSONObject(i));
                if (baseChatItem != null) {
                    items.add(baseChatItem);
                }
            }
            return new CompositeTextItem(items);
        }

        /**
         * OPTION ITEM
         * option- This type is used for single select options within a ChatBot.
         */
        if (type.equals("option")) {
            return new OptionChatItem(jsonobject.optString("text", ""), jsonobject.optString("userInfo", ""),
                    jsonobject.optString("sectionId", ""), jsonobject.optJSONObject("restrictions"),
                    jsonobject.optJSONArray("supportedUserType"));
        }

        /**
         * DYNAMIC LIST ITEM
         * dynamicList- This type is used to return a list of items based on a list object
         */
        if (type.equals("dynamicList")) {
            // The JSON "restrictions" object is passed in the constructor's textModifier slot, and
            // that is the field DynamicListItem checks restrictions against.
            return new DynamicListItem(jsonobject.optString("userInfo", ""),
                    jsonobject.optJSONObject("template"), jsonobject.optJSONObject("restrictions"),
                    jsonobject.optJSONArray("listDataObjects"), jsonobject.optJSONArray("supportedUserType"));
        }

        /**
         * DYNAMIC OPTION LIST ITEM
         * dynamicOptionList-  This is a list of selectable options eg:  From Account: Primary( 1234)  From Account: Checking( 1234)
         */
        if (type.equals("dynamicOptionList")) {
            // As above, "restrictions" is stored in DynamicOptionListItem's textModifier field.
            return new DynamicOptionListItem(jsonobject.optString("userInfo", ""),
                    jsonobject.optJSONObject("template"), jsonobject.optJSONObject("restrictions"),
                    jsonobject.optJSONArray("listDataObjects"), jsonobject.optJSONArray("supportedUserType"));
        }

        /**
         * USER SELECTION TEXT
         * userSelectionText- This type is used to notify what the user selected
         */
        if (type.equals("userSelectionText")) {
            return new UserSelectionTextChatItem(jsonobject.optString("text", ""));
        }

        /**
         * TIME STAMP ITEM
         * timeStamp- This type is for the TimeStamp from the bank
         */
        if (type.equals("timeStamp")) {
            return new TimeStampChatItem(jsonobject.optString("text", ""));
        }

        /**
         * USER TYPE STAMP
         * UserTimeStamp- This type is for the TimeStamp from User
         */
        if (type.equals("userTimeStamp")) {
            return new UserTimeStampChatItem(jsonobject.optString("text", ""));
        }
        // Unknown or empty type; callers must handle the null.
        return null;
    }

    /**
     * Method that checks the restrictions of the user.
     *
     * @param realmMap map of user restrictions
     * @param jObject  JSONObject
     * @return true if the user check passed
     */
    public static boolean isRestrictionMatch(HashMap realmMap, JSONObject jObject) {
        // Missing or unparseable restrictions mean the item is shown to every user.
        Map restrictions = toMap(jObject);
        if (null == restrictions) {
            return true;
        }
        // Every restriction key must exist in realmMap with the same Boolean. For example, {"k":
        // true} fails when realmMap lacks k or maps it to false. An empty restrictions object
        // always matches.
        Iterator<String> keysItr = restrictions.keySet().iterator();
        while (keysItr.hasNext()) {
            String key = keysItr.next();
            if (!realmMap.containsKey(key)) {
                return false;
            } else {
                Boolean value = (Boolean) realmMap.get(key);
                Boolean required = (Boolean) restrictions.get(key);
                if (required != value) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * This method is used to return a clone of this item.
     *
     * @return the cloned item, or null if it can't be rebuilt
     */
    @Override
    public final Object clone() {
        // Copies by round-tripping through toJson and fromJson instead of Object.clone, so
        // subclasses need not implement Cloneable. Any failure or unknown type returns null.
        LorbeRoServiceDialogItem spdi = null;
        try {
             spdi = fromJson(toJson());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return spdi;
    }

    /**
     * Operations every dialog item implements.
     */
    public abstract HashSet getTextModifierKeys();
    public abstract SpannableString toSpannable();
    public abstract void updateFromJson(JSONObject jsonobject);
    public abstract JSONObject toJson();
    public abstract boolean matchesRestrictions(HashMap<String, Boolean> realmMap);
    public abstract boolean isSupportedUserType(String s);
    public abstract HashSet getUserInfoKeys();
}
