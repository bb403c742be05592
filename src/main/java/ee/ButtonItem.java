package ee;

import android.text.SpannableString;

import java.util.Objects;

/** An option row: tapping it loads targetId (a section key or an end point id) with value. */
public final class ButtonItem extends DialogEntry {
    public final String targetId;
    public final String value;

    public ButtonItem(String sectionId, SpannableString text, String targetId, String value) {
        super(sectionId, text);
        this.targetId = targetId;
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        return super.equals(other) && Objects.equals(targetId, ((ButtonItem) other).targetId)
                && Objects.equals(value, ((ButtonItem) other).value);
    }

    @Override
    public int hashCode() {
        return super.hashCode();
    }
}
