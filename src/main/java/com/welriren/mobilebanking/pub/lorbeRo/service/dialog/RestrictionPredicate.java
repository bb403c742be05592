package com.welriren.mobilebanking.pub.lorbeRo.service.dialog;

import java.util.HashMap;
import java.util.function.Predicate;

/*
 *
 * RestrictionPredicate- This class allows expose/hide certain types of dialogs for the ChatBot slides
 * ""restrictions"" : {
 * ""refName"" : ""value - True/False""
 * },
 *
 */
public final class RestrictionPredicate implements Predicate {

	public final int filterType;
	public final HashMap restrictions;

	public RestrictionPredicate(HashMap realmMap, int type) {
		filterType = type;
		restrictions = realmMap;
	}

	@Override
	public final boolean test(Object object) {
		// A true result means remove: removeIf callers drop the items whose restrictions do not
		// match. Type 0 casts to BaseChatItem and any other type to
		// LorbeRoServiceDialogItem.
		switch (filterType) {
			case 0:
				return !((BaseChatItem) object)
						.matchesRestrictions(restrictions);

			default:
				return !((LorbeRoServiceDialogItem) object)
						.matchesRestrictions(restrictions);
		}
	}
}
