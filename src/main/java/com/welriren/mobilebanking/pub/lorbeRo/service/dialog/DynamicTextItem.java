package com.welriren.mobilebanking.pub.lorbeRo.service.dialog;

import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

/*
 * DYNAMIC TEXT ITEM
 * dynamicText- This type used for text items that have a dynamic element eg. “Your balance is $100”
 */
public final class DynamicTextItem extends BaseChatItem {

	public final JSONArray supportedUserType;
	public final String userInfo;
	public final JSONObject restrictions;
	/**
	 * Style names. toSpannable acts only on "bold".
	 */
	public final JSONArray textModifier;

	public String text;

	/**
	 * DYNAMIC TEXT ITEM
	 * dynamicText- This type used for text items that have a dynamic element eg. “Your balance is $100”
	 */
	public DynamicTextItem(String userInfo, JSONArray textModifier, String text,
			JSONObject restrictions, JSONArray supportedUserType) {
		this.userInfo = userInfo;
		this.textModifier = textModifier;
		this.text = text;
		this.restrictions = restrictions;
		this.supportedUserType = supportedUserType;
	}

	/**
	 * Get the UserInfo keys
	 */
	@Override
	public final HashSet getUserInfoKeys() {
		HashSet hashset = new HashSet();
		hashset.add(userInfo);
		return hashset;
	}

	/**
	 * This method is used for textModifierKeys
	 */
	@Override
	public final HashSet getTextModifierKeys() {
		HashSet hashset = new HashSet();
		// The keys come from the restrictions object; textModifier is an array of style names and
		// has no keys.
		if (restrictions != null) {
			for (Iterator iterator = restrictions.keys(); iterator.hasNext(); ) {
				hashset.add((String) iterator.next());
			}
		}
		return hashset;
	}

	/**
	 * Returns the text, in bold when the text modifier contains "bold"
	 */
	@Override
	public final SpannableString toSpannable() {
		SpannableString spannableString = new SpannableString(text);
		if (textModifier != null) {
			try {
				int i = 0;
				do {
					if (i >= textModifier.length()) {
						break;
					}
					// The first "bold" entry bolds the whole text and ends the loop; all other
					// entries are ignored.
					if (textModifier.get(i).toString().equals("bold")) {
						// The span covers the
						// full text from 0 to its length.
						spannableString.setSpan(new StyleSpan(
								Typeface.BOLD), 0, spannableString
								.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
						break;
					}
					i++;
				} while (true);
			} catch (Exception jsonexception) {
				jsonexception.printStackTrace();
			}
		}
		return spannableString;
	}

	/**
	 * This method is used for updating the text from the given json.
	 *
	 * @param jObj JSONObject
	 */
	@Override
	public final void updateFromJson(JSONObject jObj) {
		if (jObj != null && jObj.has(userInfo)) {
			// Accepts either an object with "value" (a missing value gives "") or a plain string.
			// Any other value type, such as a number, leaves text unchanged.
			Object obj = jObj.opt(userInfo);
			if (obj instanceof JSONObject) {
				text = ((JSONObject) obj).optString("value", "");
			} else if (obj instanceof String) {
				text = (String) obj;
			}
		}
	}

	/**
	 * This method is used for converting this item to a json object.
	 *
	 * @return JSONObject
	 */
	@Override
	public final JSONObject toJson() {
		JSONObject jsonobject = new JSONObject();
		try {
			// JSONObject.put drops a key whose value is null, so absent fields stay absent.
			jsonobject.put("type", "dynamicText");
			jsonobject.put("userInfo", userInfo);
			jsonobject.put("textModifier", textModifier);
			jsonobject.put("text", text);
			jsonobject.put("restrictions", restrictions);
			jsonobject.put("supportedUserType", supportedUserType);
		} catch (Exception jsonexception) {
			jsonexception.printStackTrace();
		}
		return jsonobject;
	}

	/**
	 * This method is used for checking the restrictions against the user's values
	 */
	@Override
	public final boolean matchesRestrictions(HashMap realmMap) {
		return isRestrictionMatch(realmMap, restrictions);
	}

	/**
	 * This method is used for filter the Object based on user type
	 */
	@Override
	public final boolean isSupportedUserType(String userType) {
		// A null or empty list admits every user type; otherwise the match must be exact. A read
		// error returns false.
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
