package ee;

import android.text.SpannableString;

/** A text row of the bank's side of the chat; isFirst() tells whether it is the section's first, which shows the bank's image. */
public final class CheckItem extends DialogEntry {
    public final boolean first;

    public CheckItem(String sectionId, SpannableString text, boolean first) {
        super(sectionId, text);
        this.first = first;
    }

    public boolean isFirst() {
        return first;
    }

    @Override
    public boolean equals(Object other) {
        return super.equals(other) && first == ((CheckItem) other).first;
    }

    @Override
    public int hashCode() {
        return super.hashCode();
    }
}
