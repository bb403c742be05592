package com.welriren.mobilebanking.pub.lorbeRo.service.dialog;

import android.text.SpannableString;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

import org.json.JSONArray;
import org.json.JSONObject;

/*
 * COMPOSITE TEXT ITEM
 * compositeText- This type of item is composed of more than one ChatItem.
 */
public final class CompositeTextItem extends BaseChatItem {

	/**
	 * Child items in display order. The restriction and user-type filters remove entries from this
	 * list in place.
	 */
	public final ArrayList items;

	public CompositeTextItem(ArrayList items) {
		this.items = items;
	}

	/*
	 * Get the UserInfo keys
	 */
	@Override
	public final HashSet getUserInfoKeys() {
		HashSet hashset;
		hashset = new HashSet();
		int i = 0;
		while (i < items.size()) {
			hashset.addAll(((BaseChatItem) items.get(i)).getUserInfoKeys());
			i++;
		}
		return hashset;
	}

	/*
	 * This method is used for textModifierKeys
	 */
	@Override
	public final HashSet getTextModifierKeys() {
		HashSet hashset;
		hashset = new HashSet();
		int i = 0;
		while (i < items.size()) {
			hashset.addAll(((BaseChatItem) items.get(i)).getTextModifierKeys());
			i++;
		}
		return hashset;
	}

	/*
	 * Concatenates the spannable text of all items.
	 */
	@Override
	public final SpannableString toSpannable() {
		// TextUtils.concat keeps each child's spans, so bold children stay bold. With no children
		// the result is an empty string.
		CharSequence charSequence = "";
		for (int i = 0; i < items.size(); i++) {
			charSequence = TextUtils.concat(new CharSequence[] { charSequence,
					((BaseChatItem) items.get(i)).toSpannable() });
		}
		return new SpannableString(charSequence);
	}

	/*
	 * Updates every item with the values from the given json.
	 */
	@Override
	public final void updateFromJson(JSONObject jObj) {
		// The same json goes to every child, and each child reads only its own userInfo key.
		if (jObj != null) {
			for (int j = 0; j < items.size(); j++) {
				((LorbeRoServiceDialogItem) items.get(j)).updateFromJson(jObj);
			}
		}
	}

	/*
	 * This method is used for converting this item to a json object.
	 */
	@Override
	public final JSONObject toJson() {
		ArrayList arrayList = items;
		JSONObject jsonobject = new JSONObject();
		try {
			// Writes the same type and textItems keys that fromJson reads, so clone can rebuild
			// the composite.
			jsonobject.put("type", "compositeText");
			JSONArray jsonarray = new JSONArray();
			for (int j = 0; j < arrayList.size(); j++) {
				jsonarray.put(((BaseChatItem) arrayList.get(j)).toJson());
			}
			jsonobject.put("textItems", jsonarray);
		} catch (Exception jsonexception) {
		}
		return jsonobject;
	}

	/*
	 * Removes the items whose restrictions don't match the user's values
	 */
	@Override
	public final boolean matchesRestrictions(HashMap realmMap) {
		// Always true, so the composite itself stays even when every child has been removed.
		items.removeIf(new RestrictionPredicate(realmMap, 0));
		return true;
	}

	/*
	 * This method is used for filter the Object based on user type
	 */
	@Override
	public final boolean isSupportedUserType(String s) {
		items.removeIf(new StringPredicate(s, 0));
		return true;
	}
}
