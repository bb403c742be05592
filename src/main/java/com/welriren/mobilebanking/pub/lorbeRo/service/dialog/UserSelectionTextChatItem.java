/*
 * Holds a fixed text shown plainly with no user-info keys or modifiers. It matches every set of
 * restrictions and every user type, and serializes as type "userSelectionText".
 */
package com.welriren.mobilebanking.pub.lorbeRo.service.dialog;

import android.text.SpannableString;

import java.util.HashMap;
import java.util.HashSet;

import org.json.JSONObject;

public final class UserSelectionTextChatItem extends LorbeRoServiceDialogItem {
    public final String text;

    public UserSelectionTextChatItem(String userSelectionText) {
        this.text = userSelectionText;
    }

    @Override
    public HashSet<String> getUserInfoKeys() {
        return new HashSet<>();
    }

    @Override
    public HashSet<String> getTextModifierKeys() {
        return new HashSet<>();
    }

    @Override
    public SpannableString toSpannable() {
        return new SpannableString(this.text);
    }

    @Override
    public void updateFromJson(JSONObject userInfo) {}

    @Override
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        // Only the type and text are written; a failure while putting is swallowed and the partial
        // object is returned.
        try {
            json.put("type", "userSelectionText");
            json.put("text", this.text);
        } catch (Exception e) {
        }
        return json;
    }

    /**
     * Returns true for any flags, so restrictions never hide this item.
     */
    @Override
    public boolean matchesRestrictions(HashMap<String, Boolean> flags) {
        return true;
    }

    @Override
    public boolean isSupportedUserType(String userType) {
        return true;
    }
}
