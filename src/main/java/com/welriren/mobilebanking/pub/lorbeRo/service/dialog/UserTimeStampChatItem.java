/*
 * Holds a time label for the dialog, as TimeStampChatItem does, but serializes as type
 * "userTimeStamp". It takes no user info or modifiers and matches every set of restrictions and
 * every user type.
 */
package com.welriren.mobilebanking.pub.lorbeRo.service.dialog;

import android.text.SpannableString;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;

import org.json.JSONObject;

public final class UserTimeStampChatItem extends LorbeRoServiceDialogItem {
    public final String text;

    public UserTimeStampChatItem(String userTimeStampText) {
        String str = "hh:mm aa";
        // An empty text is replaced by the current device time in 12-hour "hh:mm aa" form, so
        // 09:30 gives "09:30 AM"; a null text throws on isEmpty.
        if (userTimeStampText.isEmpty()) {
            long currentTimeMillis = System.currentTimeMillis();
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(currentTimeMillis);
            userTimeStampText = new SimpleDateFormat(str).format(calendar.getTime());
        }
        this.text = userTimeStampText;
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
            // The stored text is written, so a generated time is saved as it was made rather than
            // produced again; put failures are swallowed.
            json.put("type", "userTimeStamp");
            json.put("text", this.text);
        } catch (Exception e) {
        }
        return json;
    }

    @Override
    public boolean matchesRestrictions(HashMap<String, Boolean> flags) {
        return true;
    }

    @Override
    public boolean isSupportedUserType(String userType) {
        return true;
    }
}
