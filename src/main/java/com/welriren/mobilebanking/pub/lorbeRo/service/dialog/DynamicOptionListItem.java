package com.welriren.mobilebanking.pub.lorbeRo.service.dialog;

import android.text.SpannableString;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

/*
 * DYNAMIC OPTION LIST ITEM
 * dynamicOptionList--This is a list of selectable options eg:  From Account: Primary( 1234)  From Account: Checking( 1234)
 */
public final class DynamicOptionListItem extends LorbeRoServiceDialogItem {

	public final JSONArray supportedUserType;
	public final OptionChatItem templateOption;
	public final String userInfo;
	public final JSONObject template;
	/**
	 * fromJson fills this from the JSON "restrictions" object; matchesRestrictions compares it
	 * with the user's values.
	 */
	public final JSONObject textModifier;

	public JSONArray listDataObjects;

	/**
	 * This constructor is used for getting the dynamic OptionList
	 */
	public DynamicOptionListItem(String userInfo, JSONObject template, JSONObject textModifier,
								 JSONArray listDataObjects, JSONArray supportedUserType) {
		this.userInfo = userInfo;
		this.template = template;
		this.textModifier = textModifier;
		this.listDataObjects = listDataObjects;
		this.supportedUserType = supportedUserType;
		// The cast needs an OptionChatItem. A template of another type, a null template or a parse
		// error is caught and leaves templateOption null.
		OptionChatItem optionChatItem = null;
		try {
			optionChatItem = (OptionChatItem) fromJson(template);
		} catch (Exception e) {
			e.printStackTrace();
		}
		templateOption = optionChatItem;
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
	 * This method is used for getting the text modifier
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
	 * Always throws; an option list has no single spannable text.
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
				// Only an object at jObj[userInfo] replaces the list. Any other value is caught
				// and leaves the old list. An object without a "value" array sets the list to
				// null.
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
			jsonObject.put("type", "dynamicOptionList");
			// Null fields are dropped by JSONObject.put rather than written as JSON null.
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
		// No list or an empty list means every user type is supported. Otherwise userType must
		// equal one entry exactly, and a read error counts as unsupported.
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
