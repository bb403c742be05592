/*
 * Lists three navigation buttons and exposes them as a Kotlin EnumEntries list, built once from
 * values().
 */
package norlavo;

import kotlin.enums.EnumEntries;

import kotlin.enums.EnumEntriesKt;

public enum NavigationButton
{
	BACK,
	HOME,
	RECENTS;
	private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
	public static EnumEntries getEntries()
	{
		return $ENTRIES;
	}
}
