/*
 * Holds a time label for the dialog that takes no user info or modifiers, matches every set of
 * restrictions and every user type, and serializes as type "timeStamp".
 */
package com.welriren.mobilebanking.pub.lorbeRo.service.dialog;

import android.text.SpannableString;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;

import org.json.JSONObject;

public final class TimeStampChatItem extends LorbeRoServiceDialogItem {
    public final String text;

    public TimeStampChatItem(String timeStampText) {
        String str = "hh:mm aa";
        // An empty text is replaced by the current local time in 12-hour "hh:mm aa" form, so 14:05
        // becomes "02:05 PM" under an English locale. Any other text is kept as given, and a null
        // text throws here.
        if (timeStampText.isEmpty()) {
            long currentTimeMillis = System.currentTimeMillis();
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(currentTimeMillis);
            timeStampText = new SimpleDateFormat(str).format(calendar.getTime());
        }
        this.text = timeStampText;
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
        try {
            json.put("type", "timeStamp");
            json.put("text", this.text);
        } catch (Exception e) {
        }
        return json;
    }

    @Override
    public boolean matchesRestrictions(HashMap<String, Boolean> flags) {
        // Returns true for any flags, so restrictions never hide a time label.
        return true;
    }

    @Override
    public boolean isSupportedUserType(String userType) {
        return true;
    }
}
