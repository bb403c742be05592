/*
 * Exposes a chip's body and, under some conditions, its close icon as separate virtual
 * accessibility nodes. getVisibleVirtualViews picks the ids, and onPopulateNodeForVirtualView
 * fills in each node's description, bounds, click action and enabled state.
 */
package app.chip;

import android.content.Context;
import android.text.TextUtils;
import android.view.accessibility.AccessibilityNodeInfo;

import com.google.android.material.chip.Chip;

import accessibility.AccessibilityAction;
import accessibility.AccessibilityNodeWrapper;

import explore.ExploreHelper;

import java.util.ArrayList;

import res.ChipStringResources;

public final class ChipAccessibilityHelper extends ExploreHelper {
    public final Chip chip;

    public ChipAccessibilityHelper(Chip host, Chip chip) {
        super(chip);
        this.chip = host;
    }

    @Override
    public final void getVisibleVirtualViews(ArrayList arrayList) {
        // Virtual view 0 is always listed. View 1 is added only when chip.c() is true, chip.e is
        // non-null with closeIconVisible set, and chip.h is non-null.
        arrayList.add(0);
        int ignored = Chip.w;
        Chip chip = this.chip;
        if (chip.c()) {
            CalendarPageView drawable = chip.e;
            if ((drawable != null && drawable.closeIconVisible) && chip.h != null) {
                arrayList.add(1);
            }
        }
    }

    @Override
    public final void onPopulateNodeForVirtualView(int i, AccessibilityNodeWrapper accessibilityNodeWrapper) {
        AccessibilityNodeInfo accessibilityNodeInfo = accessibilityNodeWrapper.info;
        CharSequence text = "";
        // Any id other than 1 gets an empty description and the bounds in Chip.x.
        if (i != 1) {
            accessibilityNodeInfo.setContentDescription("");
            accessibilityNodeInfo.setBoundsInParent(Chip.x);
            return;
        }
        Chip chip = this.chip;
        CharSequence closeIconContentDescription = chip.getCloseIconContentDescription();
        if (closeIconContentDescription != null) {
            accessibilityNodeInfo.setContentDescription(closeIconContentDescription);
        } else {
            CharSequence chipText = chip.getText();
            Context context = chip.getContext();
            if (!TextUtils.isEmpty(chipText)) {
                text = chipText;
            }
            // An empty chip text is replaced by "" before formatting, and trim removes the
            // whitespace the format string then leaves behind.
            accessibilityNodeInfo.setContentDescription(context.getString(ChipStringResources.mtrl_chip_close_icon_content_description, text).trim());
        }
        accessibilityNodeInfo.setBoundsInParent(Chip.a(chip));
        AccessibilityAction action = AccessibilityAction.ACTION_CLICK;
        // A click action is added only for node 1, and the node's enabled state follows the chip.
        accessibilityNodeWrapper.addAction(action);
        accessibilityNodeInfo.setEnabled(chip.isEnabled());
    }
}
