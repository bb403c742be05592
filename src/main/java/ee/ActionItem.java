package ee;

import android.text.SpannableString;

/** The user's time stamp row. */
public final class ActionItem extends DialogEntry {
    public ActionItem(String sectionId, SpannableString text) {
        super(sectionId, text);
    }
}
