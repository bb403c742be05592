package ee;

import android.text.SpannableString;

/** The bank's time stamp row. */
public final class DynamicListEntry extends DialogEntry {
    public DynamicListEntry(String sectionId, SpannableString text) {
        super(sectionId, text);
    }
}
