package com.welriren.mobilebanking.pub.lorbeRo.service.dialog;

import android.text.SpannableString;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

/*
 * DYNAMIC LIST ITEM
 * dynamicList- This type is used to return a list of items based on a list object.
 */
public final class DynamicListItem extends LorbeRoServiceDialogItem {

	public final JSONArray supportedUserType;
	public final BaseChatItem templateItem;
	public final String userInfo;
	public final JSONObject template;
	/**
	 * fromJson fills this from the JSON "restrictions" object. matchesRestrictions checks against
	 * it and getTextModifierKeys lists its keys.
	 */
	public final JSONObject textModifier;

	public JSONArray listDataObjects;

	/**
	 * Method initialized the Dynamic list
	 */
	public DynamicListItem(String userInfo, JSONObject template, JSONObject textModifier,
						   JSONArray listDataObjects, JSONArray supportedUserType) {
		this.userInfo = userInfo;
		this.template = template;
		this.textModifier = textModifier;
		this.listDataObjects = listDataObjects;
		this.supportedUserType = supportedUserType;
		// A template that fails to parse, is null, or is not a BaseChatItem leaves templateItem
		// null instead of failing the whole item.
		BaseChatItem baseChatItem = null;
		try {
			baseChatItem = (BaseChatItem) fromJson(template);
		} catch (Exception e) {
			e.printStackTrace();
		}
		templateItem = baseChatItem;
	}

	/**
	 * This method is used for get the userInfo Key
	 */
	@Override
	public final HashSet getUserInfoKeys() {
		HashSet hashset = new HashSet();
		// Exactly one key; it is "" when the JSON had no userInfo.
		hashset.add(userInfo);
		return hashset;
	}

	/**
	 * This method is used for getting the text modifier keys
	 */
	@Override
	public final HashSet getTextModifierKeys() {
		HashSet hashset = new HashSet();
		if (textModifier != null) {
			for (Iterator iterator = textModifier.keys(); iterator.hasNext(); ) {
				hashset.add((String) iterator.next());
			}

		}
		return hashset;
	}

	/**
	 * Always throws; a list item has no single spannable text.
	 */
	@Override
	public final SpannableString toSpannable() {
		throw new NullPointerException();
	}

	/**
	 * This method is used for updating the list data from the given json
	 */
	@Override
	public final void updateFromJson(JSONObject jObj) {
		if (jObj != null && jObj.has(userInfo)) {
			try {
				// Expects jObj[userInfo] to be an object holding a "value" array. If it is not an
				// object, the NullPointerException is caught and the old list stays. If the array
				// is missing, the list becomes null.
				JSONObject listType = jObj.optJSONObject(userInfo);
				listDataObjects = listType.optJSONArray("value");
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * This method is used for converting this item to a JSON object
	 */
	@Override
	public final JSONObject toJson() {
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("type", "dynamicList");
			// org.json removes a key whose value is null, so null fields are left out of the
			// output.
			jsonObject.put("userInfo", userInfo);
			jsonObject.put("template", template);
			jsonObject.put("restrictions", textModifier);
			jsonObject.put("listDataObjects", listDataObjects);
			jsonObject.put("supportedUserType", supportedUserType);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return jsonObject;
	}

	/**
	 * This method is used for checking the restrictions against the user's values
	 */
	@Override
	public final boolean matchesRestrictions(HashMap realmMap) {
		return isRestrictionMatch(realmMap, textModifier);
	}

	/**
	 * This method is used for filter the Object based on user type
	 */
	@Override
	public final boolean isSupportedUserType(String userType) {
		// A null or empty list admits every user type; otherwise the match must be exact and
		// case-sensitive. A read error returns false.
		if (supportedUserType != null) {
			try {
				if (supportedUserType.length() == 0) {
					return true;
				}
				for (int i = 0; i < supportedUserType.length(); i++) {
					if (supportedUserType.getString(i).equals(userType))
						return true;
				}
				return false;
			} catch (Exception e) {
				e.printStackTrace();
				return false;
			}
		} else {
			return true;
		}
	}
}
