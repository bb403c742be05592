package norlavo;

import app.enums.EnumEntries;

import enums.EnumEntriesFactory;

/**
 * System navigation buttons. $ENTRIES is built once from values() and shared by all callers.
 */
public enum NavigationButton
{
	BACK,
	HOME,
	RECENTS;
	private static final EnumEntries $ENTRIES = EnumEntriesFactory.entriesOf(values());
	public static EnumEntries getEntries()
	{
		return $ENTRIES;
	}
}
