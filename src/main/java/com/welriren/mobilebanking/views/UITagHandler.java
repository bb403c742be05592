/*
 * Handles list tags for Html parsing by appending bullet or numbered markers to the output text.
 * ul and ol set listType, and each li tag flips pendingItem, so a marker is written on every
 * second li call. The opening flag is ignored.
 */
package com.welriren.mobilebanking.views;

import android.text.Editable;
import android.text.Html;

import org.xml.sax.XMLReader;

/**
 * UITagHandler for the features in TextView
 */

public class UITagHandler implements Html.TagHandler {

	public int itemIndex;
	public boolean pendingItem;
	public String listType;

	public void setItemIndex(int itemIndex) {
		this.itemIndex = itemIndex;
	}

	public void setPendingItem(boolean pendingItem) {
		this.pendingItem = pendingItem;
	}

	public void setListType(String listType) {
		this.listType = listType;
	}

	@Override
	public final void handleTag(boolean opening, String tag,
			Editable output, XMLReader xmlReader) {
		// The list type persists until another ul or ol tag arrives, and can also be set through
		// setListType.
		if (tag.equals("ul"))
			listType = "ul";
		else if (tag.equals("ol"))
			listType = "ol";
		if (tag.equals("li")) {
			// listType must already be set when an li arrives, or this call throws
			// NullPointerException.
			if (listType.equals("ul")) {
				if (pendingItem) {
					output.append("\n\t" + "\u2022 ");
					pendingItem = false;
				} else
					pendingItem = true;
			} else {
				if (pendingItem) {
					// With itemIndex 1, the second li call appends a newline, a tab and "1.  ",
					// and itemIndex becomes 2. Numbering starts at 0 unless setItemIndex is called
					// first.
					output.append("\n\t" + itemIndex + ".  ");
					pendingItem = false;
					itemIndex++;
				} else
					pendingItem = true;
			}
		}
	}
}
