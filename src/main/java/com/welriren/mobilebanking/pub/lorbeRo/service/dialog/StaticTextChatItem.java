/*
 * Represents a fixed piece of dialog text that takes no user info and can be shown bold through
 * its text modifiers. It is filtered by its restrictions and by a list of supported user types.
 * toJson writes type "staticText" with the text, the modifiers and the user types.
 */
package com.welriren.mobilebanking.pub.lorbeRo.service.dialog;

import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

public final class StaticTextChatItem extends BaseChatItem {
    public final String text;
    public final JSONArray textModifiers;
    public final JSONObject restrictions;
    public final JSONArray supportedUserTypes;

    public StaticTextChatItem(
            String staticText,
            JSONArray textModifiers,
            JSONObject restrictions,
            JSONArray supportedUserTypes) {
        this.text = staticText;
        this.textModifiers = textModifiers;
        this.restrictions = restrictions;
        this.supportedUserTypes = supportedUserTypes;
    }

    @Override
    public HashSet<String> getUserInfoKeys() {
        return new HashSet<>();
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
        SpannableString spannableString = new SpannableString(this.text);
        try {
            JSONArray jsonArray = this.textModifiers;
            if (jsonArray != null) {
                // Any "bold" entry makes the whole text bold and ends the scan, and other
                // modifiers are ignored.
                for (int i = 0; i < jsonArray.length(); i++) {
                    String modifierStr = jsonArray.get(i).toString();
                    if (modifierStr.equals("bold")) {
                        spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        return spannableString;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return spannableString;
    }

    /**
     * There is no user-info key, so user info is ignored and the text stays fixed.
     */
    @Override
    public void updateFromJson(JSONObject userInfo) {}

    @Override
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        // The modifiers go under "textModifier" and the user types under "supportedUserType"; any
        // failure while putting is swallowed.
        try {
            json.put("type", "staticText");
            json.put("text", this.text);
            json.put("textModifier", this.textModifiers);
            json.put("supportedUserType", this.supportedUserTypes);
        } catch (Exception e) {
        }
        return json;
    }

    @Override
    public boolean matchesRestrictions(HashMap<String, Boolean> flags) {
        // Delegates to the shared restriction check with this item's restrictions.
        return LorbeRoServiceDialogItem.isRestrictionMatch(flags, this.restrictions);
    }

    @Override
    public boolean isSupportedUserType(String userType) {
        // A null or empty array means every type is supported; otherwise userType must equal one
        // entry exactly. So ["x","y"] with "y" matches at index 1, while "z" scans to the end and
        // returns false. Any read error prints the trace and returns false.
        JSONArray jsonArray = this.supportedUserTypes;
        boolean supported = true;
        int i = 0;
        if (jsonArray != null) {
            supported = false;
            try {
                if (jsonArray.length() == 0) {
                    supported = true;
                } else {
                    while (true) {
                        if (i >= jsonArray.length()) {
                            supported = false;
                            break;
                        } else if (jsonArray.getString(i).equals(userType)) {
                            supported = true;
                            break;
                        } else {
                            i += 1;
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                supported = false;
            }
        }
        return supported;
    }
}
