package ee;

import android.text.SpannableString;

import java.util.Objects;

/**
 * A row of the welcome widget's chat list: the section it belongs to and its text. Two rows are equal when
 * they are of one kind, of one section and show the same text.
 */
public abstract class DialogEntry {
    public final String sectionId;
    public final SpannableString text;

    public DialogEntry(String sectionId, SpannableString text) {
        this.sectionId = sectionId;
        this.text = text;
    }

    public String getSectionId() {
        return sectionId;
    }

    public SpannableString getText() {
        return text;
    }

    @Override
    public boolean equals(Object other) {
        return other != null && other.getClass() == getClass() && sectionId.equals(((DialogEntry) other).sectionId)
                && text.toString().equals(((DialogEntry) other).text.toString());
    }

    @Override
    public int hashCode() {
        return Objects.hash(getClass(), sectionId, text.toString());
    }
}
