package prefs;

import java.util.HashMap;
import java.util.Map;

/** The accounts' preferences held in memory; the Insta-Balance confirmation reads them as it saves its accounts. */
public final class AccountsSharedPreferencesSingleton {
    public static final Map preferences = new HashMap();
}
