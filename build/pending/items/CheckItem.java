package items;

import android.text.SpannableString;

/** Placeholder until its part brings the class in (see build/prepare.py): a row of a checked list. */
public final class CheckItem {
    public CheckItem(String sectionId, SpannableString text, boolean checked) {
    }
}
