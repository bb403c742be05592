/*
 * Builds a chat section from JSON by reading its "id" and each entry of "chatItems". Each entry is
 * turned into an item through LorbeRoServiceDialogItem.fromJson, and the items keep their source
 * order. Entries that parse to null are dropped, as are option items whose enabled flag is false.
 */
package com.welriren.mobilebanking.pub.lorbeRo.service.dialog;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ChatSection {
    public String sectionId;
    public final ArrayList items;

    public ChatSection(String sectionId, ArrayList payload) {
        this.sectionId = sectionId;
        this.items = payload;
    }

    /**
     * Throws JSONException when "id" or "chatItems" is missing, or when an entry of "chatItems" is
     * not an object.
     */
    public static ChatSection fromJson(JSONObject sectionJson) throws JSONException {
        String sectionId = sectionJson.getString("id");
        ArrayList sectionItems = new ArrayList();
        JSONArray chatItemsArray = sectionJson.getJSONArray("chatItems");
        for (int i = 0; i < chatItemsArray.length(); i++) {
            JSONObject itemJson = chatItemsArray.getJSONObject(i);
            LorbeRoServiceDialogItem chatItem = LorbeRoServiceDialogItem.fromJson(itemJson);
            if (chatItem instanceof OptionChatItem) {
                if (((OptionChatItem) chatItem).enabled) {
                    sectionItems.add(chatItem);
                }
            } else if (chatItem != null) {
                sectionItems.add(chatItem);
            }
        }
        return new ChatSection(sectionId, sectionItems);
    }
}
