package ee;

import android.text.SpannableString;

/** The user's selection, echoed on the user's side of the chat. */
public final class LoaderItem extends DialogEntry {
    public LoaderItem(String sectionId, SpannableString text) {
        super(sectionId, text);
    }
}
