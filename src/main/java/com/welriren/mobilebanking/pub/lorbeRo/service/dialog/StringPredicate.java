package com.welriren.mobilebanking.pub.lorbeRo.service.dialog;

import java.util.function.Predicate;

import org.apache.commons.imaging.AbstractImageParser;

import ee.ButtonItem;
import ee.DialogEntry;

/**
 * This class is used for the UserType filter Ex: UserType could be srClient
 * "supportedUserType" : [ "srClient", "nonSrClient" ],
 */
public final class StringPredicate implements Predicate {
	public final int filterType;
	public final String value;

	public StringPredicate(String str, int i) {
		filterType = i;
		value = str;
	}

	@Override
	public final boolean test(Object object) {
		// For types 0 and 2, true means the item is not for this user type, so removeIf drops it.
		// Type 1 tests plain string equality.
		switch (filterType) {
			case 0:
				return !((BaseChatItem) object).isSupportedUserType(value);

			case 2:
				return !((LorbeRoServiceDialogItem) object)
						.isSupportedUserType(value);

			case 1:
				return ((String) object).equals(value);

			case 3:
				DialogEntry dialogEntry = (DialogEntry) object;
				// True only for a ButtonItem whose getSectionId() is the very same String object as value.
				return (dialogEntry.getSectionId() == value) && (dialogEntry instanceof ButtonItem);

			default:
				AbstractImageParser parser = (AbstractImageParser) object;
				return parser.canAcceptExtension(value);

		}
	}
}
