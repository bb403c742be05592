package app.prefs;

import com.welriren.mobilebanking.model.accounts.AccBaseModel;

import java.util.HashMap;
import java.util.Map;

/**
 * This is a singleton for storing  session related
 * data, simple data types which need to be shared
 * throughout the app. This also serves as cache, for data which
 * needs to be referenced repeatedly throughout the app.
 *
 * use appropriate static methods.
 */
public final class AppSession {
    //region Declarations
    public static final HashMap stringValues = new HashMap();
    public static final HashMap booleanValues = new HashMap();
    public static final HashMap pendingValues = new HashMap();
    public static final HashMap objectValues = new HashMap();
    public static final HashMap campaignValues = new HashMap();
    public static final HashMap extraValues = new HashMap();
    /** The time stamps, also read under this name. */
    public static final HashMap values = pendingValues;
    /**
     * Created on first getInstance call with the defaults set there. The value maps are static, so
     * every instance shares them.
     */
    public static AppSession instance = null;
    public boolean sessionActive;
    public boolean firstRun;
    public String sessionToken;
    public String language;
    public String countryCode;
    public boolean enabled;
    public boolean reviewPending;
    public boolean hasRated;
    public boolean dismissed;
    public AccBaseModel account;

    //endregion
    //region Instance

    /**
     * Get the instance of the session from this singleton.
     *
     * @return AppSession object
     */
    public static AppSession getInstance() {
        // Strings start empty rather than null, firstRun and enabled start true, and the session
        // and review flags start false.
        if (instance == null) {
            AppSession session = new AppSession();
            session.sessionActive = false;
            session.firstRun = true;
            session.sessionToken = "";
            session.language = "";
            session.countryCode = "";
            session.enabled = true;
            session.reviewPending = false;
            session.hasRated = false;
            session.dismissed = false;
            instance = session;
        }
        return instance;
    }

    public static void removeObject(String viewName) {
        if (objectValues == null) {
            return;
        }

        objectValues.remove(viewName);
    }

    public static void removeObjectForKey(String key) {
        removeObject(key);
    }

    /**
     * Removes one subkey from the nested map stored under USER_CAMPAIGN_ID. A missing level at any
     * depth ends the call with no change. The inner map for key stays in place even when it
     * becomes empty.
     */
    public static void removeCampaignValue(String key, String subKey) {
        if (campaignValues == null) {
            return;
        }
        if (!campaignValues.containsKey("USER_CAMPAIGN_ID")) {
            return;
        }

        Map<String, Map<String, String>> cv = (Map<String, Map<String, String>>) campaignValues.get("USER_CAMPAIGN_ID");
        if (cv == null) {
            return;
        }
        if (!cv.containsKey(key)) {
            return;
        }

        Map<String, String> set = cv.get(key);
        if (set == null) {
            return;
        }
        if (!set.containsKey(subKey)) {
            return;
        }

        set.remove(subKey);
    }

    /**
     * Get a boolean value from the storage; false if not found.
     *
     * @param key  name of the value.
     */
    public static Boolean getBoolean(String key) {
        // Never returns null. A missing key reads as false, and putBoolean stores false for a null
        // value.
        return booleanValues.get(key) != null ?
                (Boolean) booleanValues.get(key) : Boolean.FALSE;
    }

    //endregion
    //region misc Gets and puts
    public static Object getObject(String key) {
        // Returns null when nothing is stored under key.
        Object returnString = null;
        if (objectValues.get(key) != null) {
            returnString = objectValues.get(key);
        }
        return returnString;
    }

    /**
     * Returns an empty string, not null, when any level is missing. For example, after
     * putCampaignValue("a", "b", "c"), ("a", "b") gives "c" and ("a", "x") gives "".
     */
    public static String getCampaignValue(String key, String subKey) {
        if (campaignValues == null) {
            return "";
        }
        if (!campaignValues.containsKey("USER_CAMPAIGN_ID")) {
            return "";
        }

        Map<String, Map<String, String>> cv = (Map<String, Map<String, String>>) campaignValues.get("USER_CAMPAIGN_ID");
        if (cv == null) {
            return "";
        }
        if (!cv.containsKey(key)) {
            return "";
        }

        Map<String, String> set = cv.get(key);
        if (set == null) {
            return "";
        }
        if (!set.containsKey(subKey)) {
            return "";
        }

        return set.get(subKey);
    }

    public static void put(String key, Boolean value) {
        putBoolean(key, value);
    }

    /** Credentials handed over for an automatic login (LoginView.autoFillCredentials): the user id and passcode. */
    public String getLanguage() {
        return language;
    }

    public String getSessionToken() {
        return sessionToken;
    }

    public void setSessionToken(String sessionToken) {
        this.sessionToken = sessionToken;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public static String getValue(String key) {
        return getString(key);
    }

    public static void putLong(String key, long value) {
        pendingValues.put(key, value);
    }

    public static void saveValue(String key, String value) {
        putString(key, value);
    }

    public static String getCheckedValue(String key) {
        return getString(key);
    }

    public static String getString(String key) {
        // A missing key gives an empty string. putString ignores nulls, so null is never returned.
        return stringValues.get(key) != null ?
                (String) stringValues.get(key) : "";
    }

    /**
     * Any null argument makes this a no-op, so this path never stores null. Inner maps are created
     * on first use, and an existing subKey is overwritten.
     */
    public static void putCampaignValue(String key, String subKey, String value) {
        if (key == null || subKey == null || value == null) {
            return;
        }

        Map<String, Map<String, String>> cv = (Map<String, Map<String, String>>) campaignValues.get("USER_CAMPAIGN_ID");
        if (cv == null) {
            cv = new HashMap<>();
        }
        if (!cv.containsKey(key)) {
            cv.put(key, new HashMap<>());
        }

        Map<String, String> value_obj = cv.get(key);
        value_obj.put(subKey, value);
        cv.put(key, value_obj);
        // This put is needed when cv was just created above. Otherwise it stores the same map
        // again.
        campaignValues.put("USER_CAMPAIGN_ID", cv);
    }

    /**
     * store an object for a particular class.
     *
     * @param object Object to store
     * @param key    associated key against the objectValue
     */
    public static void putObject(Object object, String key) {
        // A null object is ignored and leaves any earlier value under key in place. Use
        // removeObject to clear a key.
        if (object != null) {
            objectValues.put(key, object);
        }
    }

    /**
     * store boolean values against a particular key
     *
     * @param key   key string
     * @param value value string
     */
    public static void putBoolean(String key, Boolean value) {
        // Null stores false instead of removing the key, so a later getBoolean reads false either
        // way.
        if (value != null) {
            booleanValues.put(key, value);
        } else {
            //default value of Boolean types is false
            booleanValues.put(key, Boolean.FALSE);
        }
    }

    /**
     * store string values against a particular key
     *
     * @param key   key string
     * @param value value string
     */
    public static void putString(String key, String value) {
        // A null value is ignored and leaves any earlier string in place.
        if (value != null) {
            stringValues.put(key, value);
        }
    }

    //endregion
    //region General Gets and puts

    /**
     * Clear whole data from the session
     */
    public final void clearAll() {
        // Resets the review flags, empties every value map and drops account. sessionActive,
        // firstRun, sessionToken, language, countryCode and enabled keep their current values.
        setFlags(false, false, false);
        if (stringValues != null) {
            stringValues.clear();
        }
        if (booleanValues != null) {
            booleanValues.clear();
        }
        if (pendingValues != null) {
            pendingValues.clear();
        }
        if (objectValues != null) {
            objectValues.clear();
        }
        if (extraValues != null) {
            extraValues.clear();
        }
        if (campaignValues != null) {
            campaignValues.clear();
        }
        account = null;
    }

    /**
     * Sets the review related flags.
     */
    public final void setFlags(boolean reviewPending, boolean hasRated, boolean dismissed) {
        this.reviewPending = reviewPending;
        this.hasRated = hasRated;
        this.dismissed = dismissed;
    }
    //endregion
}
