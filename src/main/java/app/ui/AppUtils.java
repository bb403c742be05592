/*
 * Static helpers for the banking screens: they mask account numbers and emails, turn server date
 * and time strings into display text, wrap amounts in HTML font tags for Html.fromHtml, decide
 * whether a branch is open now, and read session flags from AppSession. Class loading reads
 * region.json from the app assets into regionZones, which maps a region name to a time zone id;
 * formatStoreHours and getCurrentDayOfWeek look zones up there, and getHoursForDay goes through
 * getCurrentDayOfWeek. Several date helpers expect MM/dd/yyyy HH:mm:ss input and treat the year
 * 0001 as no date. The HTML builders reuse each other, such as formatAmountColored and
 * getFormatDate inside the credit and payment texts.
 */
package app.ui;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.google.gson.Gson;
import com.welriren.mobilebanking.controllers.MNTMBApplication;
import com.welriren.mobilebanking.controllers.activities.BaseActivity;
import com.welriren.mobilebanking.controllers.adapter.Payments.PaymentTextUtils;
import com.welriren.mobilebanking.model.LocalStorageModel;
import com.welriren.mobilebanking.model.billpay.BillPayPaymentModel;
import com.welriren.mobilebanking.model.location.DayDTO;
import com.welriren.mobilebanking.model.location.MapMarkerModelFromYext;

import app.alerts.FeatureFlags;
import app.balance.InstaBalanceLogic;
import app.imagecache.AdSpaceLoader;
import app.logging.Logger;
import app.prefs.AppSession;

import core.AppContext;
import collections.DayNameMap;
import formatting.CurrencyFormatter;

import java.io.InputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.DayOfWeek;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.AbstractMap;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ErrorLogger;

public abstract class AppUtils {
    /**
     * Region name to time zone id, parsed by Gson from region.json. Each value is turned into a
     * ZoneId through toString, so it must hold a zone id string. It is filled once by the static
     * block and not written elsewhere in this class.
     */
    public static final Map regionZones;
    /** Empty maps that many callers read (a leftover of the shrunk build), one under each name they use. */
    public static final Map sharedMap = new HashMap(), values = new HashMap(), errorMap = new HashMap(), cachedValues = new HashMap(), metadata = new HashMap(), valueMap = new HashMap(), dataMap = new HashMap(), properties = new HashMap();
    public static final Map sharedData = new HashMap();
    public static final Map entries = new HashMap();
    public static final Map registry = new HashMap();
    public static String region;

    static {
        // Runs once when the class loads, so MNTMBApplication.instance must already exist by then.
        // A failed asset read is printed and leaves json null, and Gson returns null for null
        // input, so regionZones is then null and each zone lookup falls into its method's error
        // path.
        Gson gson = new Gson();
        String json = null;

        try {
            InputStream is = MNTMBApplication.instance.getAssets().open("region.json");
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }

        regionZones = gson.fromJson(json, Map.class);
        AbstractMap dayNames = new DayNameMap();
        dayNames.put("sunday","Sun");
        dayNames.put("monday","Mon");
        dayNames.put("tuesday","Tue");
        dayNames.put("wednesday","Wed");
        dayNames.put("thursday","Thu");
        dayNames.put("friday","Fri");
        dayNames.put("saturday","Sat");
    }

    // Checks if the user is a retail user and the MobileMX feature is enabled
    public static boolean isRetailMobileMx() {
        return AppSession.getInstance().getString("USER_TYPE").equalsIgnoreCase("R")
                && FeatureFlags.isEnabled("MobileMX");
    }

    // Checks if the user is a retail user or a PAI user (But not a Sub user)
    public static boolean isPrimaryOrRetailUser() {
        String userType = AppSession.getInstance().getString("USER_TYPE");
        boolean isPaiUser = AppSession.getBoolean("PAI_USER");
        boolean isSubUser = AppSession.getBoolean("sub_user");
        // Retail users pass whatever their sub-user flag says; a non-retail user passes only with
        // the PAI flag set and the sub-user flag clear.
        return userType.equalsIgnoreCase("R")
                || (isPaiUser && !isSubUser);
    }

    /**
     * Same result as isDeviceRooted, which reads the DEVICE_ROOT flag stored in the session rather
     * than inspecting the device.
     */
    public static boolean isRooted() {
        return isDeviceRooted();
    }

    public static boolean isDeviceRooted() {
        return AppSession.getBoolean("DEVICE_ROOT");
    }

    /**
     * Accepts five digits, or five digits, a hyphen and four digits: "12345" and "12345-6789"
     * pass, while "1234a" and "12345 6789" fail. Empty or null input returns false before the
     * loop.
     */
    public static boolean isZipCode(String s) {
        if (TextUtils.isEmpty(s)) {
            return false;
        }
        // Each '#' stands for one character that Character.isDigit accepts, which includes
        // non-ASCII digits; every other pattern character must match exactly. The two patterns
        // differ in length, so at most one is compared for any input.
        String[] patterns = new String[] { "#####", "#####-####" };
        try {
            for (String pattern : patterns) {
                if (s.length() == pattern.length()) {
                    boolean matches = true;
                    for (int i = 0; i < pattern.length(); i++) {
                        char p = pattern.charAt(i);
                        char c = s.charAt(i);
                        if (p == '#') {
                            if (!Character.isDigit(c)) {
                                matches = false;
                                break;
                            }
                        } else {
                            if (c != p) {
                                matches = false;
                                break;
                            }
                        }
                    }
                    if (matches) {
                        return true;
                    }
                }
            }
        } catch (NullPointerException ignored) {
            return false;
        }
        return false;
    }

    /**
     * Keeps the last four characters and stars the rest: "123456789" gives "*****6789". Input of
     * four characters or fewer comes back unchanged because the star loop runs zero times; null
     * input throws.
     */
    public static String maskAllButLast4(String accNumber) {
        StringBuilder sb = new StringBuilder();
        int len = accNumber.length();
        for (int i = 0; i < (len - 4); i++) {
            sb.append('*');
        }
        if (len > 4) {
            sb.append(accNumber.substring(len - 4, len));
        } else {
            sb.append(accNumber);
        }
        return sb.toString();
    }

    /**
     * "jamie.taylor@example.com" gives "j***********@example.com": the first character of the name and the domain
     * stay. A value without '@' comes back unchanged.
     */
    public static String maskEmail(String email) {
        int at = email.indexOf('@');
        // Also returns the input unchanged when '@' is the first character, since there is then no
        // name character to keep.
        if (at < 1) {
            return email;
        }
        StringBuilder sb = new StringBuilder(email.substring(0, 1));
        for (int i = 1; i < at; i++) {
            sb.append('*');
        }
        return sb.append(email.substring(at)).toString();
    }

    /**
     * Same scheme with one visible character: "4821" gives "***1"; a single character or an empty
     * string is returned as it is.
     */
    public static String maskAllButLast1(String number) {
        StringBuilder sb = new StringBuilder();
        int len = number.length();
        for (int i = 0; i < (len - 1); i++) {
            sb.append('*');
        }
        if (len > 1) {
            sb.append(number.substring(len - 1, len));
        } else {
            sb.append(number);
        }
        return sb.toString();
    }

    /**
     * The last eight characters stay visible: "123456789012" gives "****56789012"; eight
     * characters or fewer come back unchanged.
     */
    public static String maskAllButLast8(String accNumber) {
        StringBuilder sb = new StringBuilder();
        int len = accNumber.length();
        for (int i = 0; i < (len - 8); i++) {
            sb.append('*');
        }
        if (len > 8) {
            sb.append(accNumber.substring(len - 8, len));
        } else {
            sb.append(accNumber);
        }
        return sb.toString();
    }

    /**
     * The last three characters stay visible: "98765" gives "**765"; three characters or fewer
     * come back unchanged.
     */
    public static String maskAllButLast3(String accNumber) {
        StringBuilder sb = new StringBuilder();
        int len = accNumber.length();
        for (int i = 0; i < (len - 3); i++) {
            sb.append('*');
        }
        if (len > 3) {
            sb.append(accNumber.substring(len - 3, len));
        } else {
            sb.append(accNumber);
        }
        return sb.toString();
    }

    /**
     * Only text starting with a minus sign is wrapped in the font tag; empty, null and
     * non-negative values are returned untouched, so the result can go to Html.fromHtml either
     * way.
     */
    public static String colorNegativeRed(String amount) {
        if (!TextUtils.isEmpty(amount) && amount.startsWith("-")) {
            amount = ErrorLogger.wrapWithTags("<font color='#a90000'>", amount, "</font>");
        }
        return amount;
    }

    /**
     * Clears stored insta balance data in three places: the preferred-account key in the
     * PREFERRED_INSTA_ACC preferences file, then the instatoken and instadata entries in
     * AdSpaceLoader. apply writes the preference asynchronously. The return value is what
     * AdSpaceLoader reports for the instadata removal; the instatoken result is dropped.
     */
    public static int clearInstaTokens(Context context) {
        context
                .getSharedPreferences("PREFERRED_INSTA_ACC", Context.MODE_PRIVATE)
                .edit()
                .remove("PREFERRED_INSTA_ACCOUNTS")
                .apply();
        AdSpaceLoader.getInstance().remove("instatoken");
        return AdSpaceLoader.getInstance().remove("instadata");
    }

    /**
     * The minus check comes first, so a negative value gets the same tag as colorNegativeRed even
     * when isZero is true; otherwise isZero picks the '#007856' tag and anything else the black
     * tag. Every path returns wrapped text, and a null value throws.
     */
    public static String formatAmountColored(String value, boolean isZero) {
        return value.startsWith("-") ? ErrorLogger.wrapWithTags("<font color='#a90000'>", value, "</font>")
                : isZero ? ErrorLogger.wrapWithTags("<font color='#007856'>", value, "</font>")
                        : ErrorLogger.wrapWithTags("<font color='#000000'>", value, "</font>");
    }

    /**
     * Empty text, null and text already starting with "$" pass through; anything else must parse
     * as a double and is handed to CurrencyFormatter. A value such as "N/A" throws
     * NumberFormatException in the parse, which is logged, and the original text is returned.
     */
    public static String formatCurrencyIfNumeric(String avaliableCreditVal) {

        try {
            avaliableCreditVal = TextUtils.isEmpty(avaliableCreditVal) || avaliableCreditVal.startsWith("$") ?
                    avaliableCreditVal :
                    CurrencyFormatter.formatCurrency(Double.parseDouble(avaliableCreditVal));
        } catch ( NumberFormatException exception ) {
            Logger.logMessage(ErrorLogger.newLogBuilder(
                    "Utils",
                    "Error getting Currency Format - "
            )
                    .append(exception.getMessage()).toString());
        }

        return avaliableCreditVal;
    }

    /**
     * registerEventBus runs before the stored token is checked, and runs even when none is stored.
     * The token is requested only when a stored model exists and its error code is neither 1 nor
     * 2; the value getInstaToken returns is not used. Any exception is logged under the
     * InstaBalanceView tag and swallowed.
     */
    public static void refreshInstaBalance() {
        try {
            InstaBalanceLogic.getInstance().registerEventBus();
            LocalStorageModel localStorageModel = AdSpaceLoader.getInstance().loadModel("instatoken");
            if (localStorageModel != null
                    && (localStorageModel.getErrorCodes() != 1 && (localStorageModel.getErrorCodes() != 2))) {
                localStorageModel.getInstaToken();
            }
        } catch (Exception e) {
            ErrorLogger.logError(e, ErrorLogger.newLogBuilder("InstaBalanceView", "Method:callAccInstaBalanceWS(), Type:Service Exception: "));
        }
    }
    /**
     * Characters 6 to 9 hold the year of a MM/dd/yyyy string, and year "0001" is treated as no
     * date and shown as "-". An empty string also gives "-"; a non-empty string shorter than ten
     * characters throws StringIndexOutOfBoundsException.
     */
    public static String dashIfNoDate(String value) {
        return ((value.length() <= 0) || (value.substring(6, 10).equalsIgnoreCase("0001"))) ? "-" : value;
    }

    /**
     * Returns a new map with every key lower-cased and the same values, leaving options untouched.
     * Keys must be Strings or the cast throws; keys that differ only by case, such as "Name" and
     * "NAME", collapse into one entry whose value depends on HashMap iteration order.
     */
    public static HashMap lowercaseKeys(HashMap options) {
        HashMap newOptions = new HashMap();
        Iterator iterator = options.entrySet().iterator();

        while(iterator.hasNext()) {
            Map.Entry entry = (Map.Entry)iterator.next();
            newOptions.put(((String)entry.getKey()).toLowerCase(), entry.getValue());
        }

        return newOptions;
    }

    /**
     * Only the text before the first space is used, split on ':' into hour and minutes. "00:30"
     * gives "12:30 am", "12:15" gives "12:15 pm", "14:05" gives "2:05 pm" and "09:00" gives "9:00
     * am", since parseInt drops the leading zero. Input without a colon throws
     * ArrayIndexOutOfBoundsException.
     */
    public static String toAmPmTime(String time) {
        String[] splitTime = time.split(" ")[0].split(":");
        if (splitTime[0].equals("00")) {
            return "12:" + splitTime[1] + " am";
        } else if (splitTime[0].equals("12")) {
            return "12:" + splitTime[1] + " pm";
        } else {
            String minutes = splitTime[1];
            return Integer.parseInt(splitTime[0]) <= 12 ? Integer.parseInt(splitTime[0]) + ":" + minutes + " am" : Integer.parseInt(splitTime[0]) - 12 + ":" + minutes + " pm";
        }
    }

    /**
     * Turns MM/dd/yyyy into the full month name, a two-digit day, a comma and the four-digit year,
     * such as "March 05, " followed by the year. Unparseable input is logged and "" is returned.
     */
    public static String formatScheduledDate(String dateStr) {
        SimpleDateFormat sdf1 = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
        SimpleDateFormat sdf2 = new SimpleDateFormat("MMMM dd, yyyy", Locale.US);
        String dateStr2 = "";
        Date date = null;
        try {
            date = sdf1.parse(dateStr);
            Logger.init("Utils");
            dateStr2 = sdf2.format(date);

        } catch (ParseException e) {
            Logger.logMessage(ErrorLogger.newLogBuilder("Utils", "Method:formatScheduledForDate(), Type:Date parsing exception: ")
                    .append(e.getMessage())
                    .toString());
        }
        return dateStr2;
    }

    /**
     * For YEXT model. Parses input and returns a one line HTML string
     * such as "11:00 am - 1:00 pm OPEN".
     */
    public static String formatStoreHours(String regionName, String openingHours, String closingHours) {

        Map regionMap = regionZones;

        //start and close hours will be in military time
        try {
            // The parsed numbers are discarded; this only checks that both strings are digits once
            // colons are removed, so "09:00" passes as 900 while "9:00 am", "" or null make the
            // method return "".
            Integer integertStartHour = Integer.valueOf(openingHours.replace(":", ""));
            Integer integertCloseHour = Integer.valueOf(closingHours.replace(":", ""));
        } catch (Exception ex) {
            return "";
        }

        if ((openingHours.equals("")) || closingHours.equals(""))
            return "";

        SimpleDateFormat sdf = new SimpleDateFormat("hh:mm a", Locale.US);

        //check if the format is with am / pm
        String startTime = openingHours;
        String closeTime = closingHours;
        // Inputs already containing "am" or "pm" are kept as they are; 24-hour text goes through
        // toAmPmTime, so "17:00" is shown as "5:00 pm".
        if (!(openingHours.contains("am") || openingHours.contains("pm")))
            startTime = toAmPmTime(openingHours);
        if (!(closingHours.contains("am") || closingHours.contains("pm")))
            closeTime = toAmPmTime(closingHours);

        String timeInNow = null;
        try {
            // The current time is read in the region's zone. An unknown region, a null regionZones
            // or a bad zone id replaces it with a notice text, which then fails the parse check
            // below, so the method returns "".
            timeInNow = ZonedDateTime.now(ZoneId.of(regionMap.get(regionName).toString()))
                    .format(DateTimeFormatter.ofPattern("h:mm a"));
        } catch (Exception ex) {
            timeInNow = PaymentTextUtils.concatStrings("<span style=\"color:red;\">Sorry! There is issue presenting current time for </span>", regionName);
        }
        if (!(timeInNow.contains("am") || timeInNow.contains("pm")) && timeInNow.contains(":"))
            timeInNow = toAmPmTime(timeInNow);

        // Check that the start, close and current times all parse in the 12 hour format
        try {

            // All three strings must parse as "hh:mm a"; this only gates the result, since the
            // parsed dates are not used in the open check.
            Date startDate = sdf.parse(startTime);
            Date closeDate = sdf.parse(closeTime);
            sdf.parse(timeInNow);


            if ((startDate != null) && (closeDate != null)) {

            } else {
                return "";
            }

        } catch (ParseException e) {
            return "";
        }

        try {
            ZoneId zone = ZoneId.of(regionMap.get(regionName).toString());

            // The open check uses the original 24-hour inputs with LocalTime.parse, which needs
            // HH:mm such as "09:00"; "9:00" throws here and ends as CLOSED.
            LocalTime localTimeOpen = LocalTime.parse(openingHours);
            LocalTime localTimeClose = LocalTime.parse(closingHours);

            // Today's date comes from LocalDateTime.now() in the device's zone and is then pinned
            // to the region zone. Open means strictly after opening and strictly before closing:
            // with "09:00" to "17:00" and 13:00 in the zone the result is "9:00 am - 5:00 pm" plus
            // OPEN. At exactly 09:00, or with a closing time earlier than the opening as in
            // "22:00" to "02:00", the result is CLOSED.
            ZonedDateTime startTime1 = LocalDateTime.now().with(localTimeOpen).atZone(zone);
            ZonedDateTime closeTime1 = LocalDateTime.now().with(localTimeClose).atZone(zone);
            ZonedDateTime timeInNowTimeZone = ZonedDateTime.now(zone);

            if (timeInNowTimeZone.isAfter(startTime1) && timeInNowTimeZone.isBefore(closeTime1)) {
                return startTime + " - " + closeTime + " <b><span style=\"color:black;\">OPEN</span></b>";
            }

        } catch (Exception ex) {
            // a failure here is shown as closed
        }
        // Any exception in the open check, a missing region included, ends here as CLOSED rather
        // than "".
        return startTime + " - " + closeTime + " <b><span style=\"color:red;\">CLOSED</span></b>";
    }

    /**
     * The label stays black and the amount goes through formatAmountColored with isZero false, so
     * a negative balance gets the negative tag and any other the black tag.
     */
    public static Spanned availableCreditText(Double availableCredit) {
        return Html.fromHtml("<font color='#000000'>Available Credit: </font>" + formatAmountColored(CurrencyFormatter.formatCurrency(availableCredit), false));
    }

    /**
     * Any failure, such as an unknown region name or a null regionZones, is logged and answered
     * with MONDAY, so callers always get a day and never null.
     */
    public static DayOfWeek getCurrentDayOfWeek(String regionName) {
        try {
            return ZonedDateTime.now(ZoneId.of(regionZones.get(regionName).toString())).getDayOfWeek();
        } catch (Exception ex) {
            Logger.init("Utils");
            ErrorLogger.logError(ex, new StringBuilder("Method:getCurrentDayOfWeek(), Type:Region Not found: ")
                    .append(regionName)
                    .append(" Error message: "));
            return DayOfWeek.MONDAY;
        }

    }

    public static String getDeviceName() {
        // The AppContext current activity must be a BaseActivity or the cast throws
        // ClassCastException; the result is the DEVICE_NAME entry of global settings and can be
        // null.
        return Settings.Global.getString(((BaseActivity) AppContext.getInstance().currentActivity).getContentResolver(), Settings.Global.DEVICE_NAME);
    }
    public static JSONObject getDeviceData(BaseActivity context) throws JSONException {
        return buildDeviceInfoJson(context);
    }

    /**
     * Gathers device facts into one JSONObject under fixed key names. Screen size comes from the
     * default display's metrics and is written as width x height in pixels, for example
     * "1080x2340".
     */
    public static JSONObject buildDeviceInfoJson(BaseActivity context) throws JSONException {
        JSONObject object = new JSONObject();
        DisplayMetrics dm = new DisplayMetrics();

        WindowManager wm = context.getWindowManager();
        wm.getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        int height = dm.heightPixels;

        object.put("DeviceName", Build.DEVICE);
        object.put("IPAddress", CurrencyFormatter.getIpAddress(context));
        object.put("Manufacturer", Build.MANUFACTURER);
        object.put("Model", Build.MODEL);
        object.put("OSVersion", Build.VERSION.SDK_INT);
        object.put("AppVersion", "5.7.0");
        // If the telephony lookup throws, Carrier keeps this fallback text; when no
        // TelephonyManager is returned it is an empty string instead.
        String carrriernName="Error in capturing carrier";
        try {
            TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            carrriernName= manager!=null ? manager.getNetworkOperatorName() :"";
        } catch (Exception ex) {
            // keep the default carrier text
        }
        object.put("Carrier", carrriernName);
        object.put("ScreenResolution", width + "x" + height);
        return object;
    }

    /**
     * "03/05/2024 14:00:00" gives "03/05/2024". Unparseable input is returned as it is.
     */
    public static String formatDate(String dateStr) {
        try {
            Date date = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss", Locale.US).parse(dateStr);
            return new SimpleDateFormat("MM/dd/yyyy", Locale.US).format(date);
        } catch (Exception ex) {
            return dateStr;
        }
    }

    /**
     * Parses MM/dd/yyyy HH:mm:ss and returns "EEEE, MMM dd" when showDayName is true or "EEE, MMM
     * dd" when false, such as a full day name then a three-letter month and two-digit day. A parse
     * failure prints the stack trace and returns "".
     */
    public static String formatDayDate(String dateStr, boolean showDayName) {
        String dayDate = "";
        try {

            java.text.SimpleDateFormat formatter = new java.text.SimpleDateFormat("MM/dd/yyyy HH:mm:ss", Locale.US);
            Date date = formatter.parse(dateStr);

            Calendar cal = Calendar.getInstance();
            cal.setTime(date);

            SimpleDateFormat sdfDay = new SimpleDateFormat("EEE", Locale.US);
            SimpleDateFormat sdFDay = new SimpleDateFormat("EEEE", Locale.US);
            SimpleDateFormat sdfMonth = new SimpleDateFormat("MMM", Locale.US);
            SimpleDateFormat sdfDate = new SimpleDateFormat("dd", Locale.US);
            if (showDayName) {
                sdFDay = new SimpleDateFormat("EEEE", Locale.US);
                dayDate = sdFDay.format(date) + ", " + sdfMonth.format(date) + " " + sdfDate.format(date);
            } else {
                sdfDay = new SimpleDateFormat("EEE", Locale.US);
                dayDate = sdfDay.format(date) + ", " + sdfMonth.format(date) + " " + sdfDate.format(date);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return dayDate;
    }


    /**
     * Appends the last four characters of the account number in parentheses to the prefix:
     * "Checking " and "123456789" give "Checking (6789)"; a shorter number is wrapped whole, as
     * "(12)". A null accountNumber is logged and only the prefix is returned.
     */
    public static String getDisplayableAccountNumber(String optionalNamePrefix, String accountNumber) {
        String accState = "";
        try {
            if (accountNumber.length() >= 4) {
                accState = "(" + accountNumber.substring(accountNumber.length() - 4, accountNumber.length()) + ")";
            } else {
                accState = "(" + accountNumber.substring(0, accountNumber.length()) + ")";
            }
        } catch (Exception ex) {
            ErrorLogger.logError(ex, ErrorLogger.newLogBuilder("Utils", "Method:getDisplayableAccountNumber(), Type:Generic Exception: "));
        }

        return "".concat(optionalNamePrefix).concat(accState);
    }


    /**
     * Returns MM/dd/yyyy for MM/dd/yyyy HH:mm:ss input, "-" when the year is 0001, and null for an
     * empty string or a parse failure, which is also logged. Input of one to nine characters
     * throws in the year check.
     */
    public static String getFormatDate(String mdate) {
        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss", Locale.US);
        java.util.Date date = null;
        SimpleDateFormat format = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
        String resultDate = null;
        if (mdate.length() > 0) {
            if ((mdate.substring(6, 10).equalsIgnoreCase("0001")))
                return "-";
            try {
                date = sdf.parse(mdate);
                resultDate = format.format(date);
            } catch (ParseException e) {
                Logger.logMessage(ErrorLogger.newLogBuilder("Utils", "Method:getFormatDate(), Type:Date parse error: ")
                        .append(e.getMessage())
                        .toString());
            }
        }
        return resultDate;
    }


    /**
     * Only when the text ends in ")" directly after a digit is the part from the first "(" to the
     * end wrapped in small gray font tags: "Checking (1234)" keeps "Checking " plain and shrinks
     * "(1234)". Text with anything after the last ")", a non-digit before it, or no parentheses
     * comes back as a plain SpannableString.
     */
    public static Spanned formatParenthesizedNumber(String text) {
        int openParenthesis = text.indexOf("(");
        int closeParenthesis = text.lastIndexOf(")");

        if (openParenthesis != -1 && closeParenthesis != -1) {
            if (closeParenthesis < text.length() - 1) {
                return new SpannableString(text);
            }
            if (Character.isDigit(text.charAt(closeParenthesis - 1))) {
                String accountNumber = text.substring(openParenthesis, closeParenthesis + 1);
                String start = text.substring(0, openParenthesis);
                accountNumber = ErrorLogger.wrapWithTags("<font color='#767676'><small>", accountNumber, "</small></font>");
                return Html.fromHtml(start + accountNumber);
            } else {
                return new SpannableString(text);
            }
        } else {
            return new SpannableString(text);
        }
    }

    /**
     * Every outcome carries the "Last Session: " prefix. A parsed value uses "MMM d, yyyy hh:mma"
     * with AM and PM lowered, so 14:05 reads "02:05pm" after the date. Empty input, year 0001, a
     * string too short for the year check or a parse failure all give "Last Session: -", with
     * exceptions logged.
     */
    public static String getLastSessionText(String mDate) {

        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss", Locale.US);
        java.util.Date date = null;
        String resultDate = null;
        try {
            if (mDate.length() > 0) {
                if (mDate.substring(6, 10).equalsIgnoreCase("0001"))
                    return "Last Session: " + "-";

                date = sdf.parse(mDate);
                SimpleDateFormat format = new SimpleDateFormat("MMM d, yyyy hh:mma", Locale.US);
                resultDate = format.format(date);
                return ("Last Session: " + resultDate).replace("AM", "am").replace("PM", "pm");

            }
        } catch (Exception e) {
            ErrorLogger.logError(e, ErrorLogger.newLogBuilder("Utils", "Method:getFormatedDate(), Type:Date parsing exception: "));
        }

        return "Last Session: " + "-";
    }

    /**
     * An empty or null subtitle gives just left; otherwise the subtitle follows in small gray text
     * inside parentheses after two spaces. left is read as HTML in both cases.
     */
    public static Spanned formatWithSubtitle(String left, String subtitle) {
        if (!TextUtils.isEmpty(subtitle)) {
            return Html.fromHtml(left +
                    "<font color='#767676'><small>" +
                    "  (" + subtitle + ") " +
                    "</small></font>");
        }
        return Html.fromHtml(left);
    }

    /**
     * Returns the two parts of "MMM-dd" split at the hyphen: a three-letter month and a two-digit
     * day. On any parse failure the current date is used instead and the exception is logged, so
     * the "-" defaults are replaced on both paths.
     */
    public static String[] getHeaderDate(String dateTime) {
        String dateStr[] = {"-", "-"};
        Logger.init("Utils");
        SimpleDateFormat formatGiven = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss", Locale.US);
        java.util.Date date = null;
        try {
            date = formatGiven.parse(dateTime);
            Logger.init("Utils");
            date.toString();
            SimpleDateFormat headerFormat = new SimpleDateFormat("MMM-dd", Locale.US);
            dateStr = headerFormat.format(date).split("-");
            Logger.init("Utils");
            dateStr[0].toString();
        } catch (Exception e) {
            date = new java.util.Date();
            SimpleDateFormat headerFormat = new SimpleDateFormat("MMM-dd", Locale.US);
            dateStr = headerFormat.format(date).split("-");
            Logger.init("Utils");
            ErrorLogger.logError(e, new StringBuilder("Method:getHeaderDate(), Type:Date parsing exception: "));
        }
        return dateStr;
    }

    /**
     * Picks today's hours by the day of week in the region's zone. An entity without hours gives
     * null, and an unknown region counts as Monday through getCurrentDayOfWeek's fallback. The
     * chosen day's DayDTO is returned as stored and may itself be null.
     */
    public static DayDTO getHoursForDay(MapMarkerModelFromYext.ResponseDTO.EntitiesDTO entity, String regionName) {
        MapMarkerModelFromYext.ResponseDTO.EntitiesDTO.HoursDTO operationalHours = null;
        operationalHours = entity.getHours();
        if (operationalHours == null)
            return null;

        DayOfWeek currentDay = getCurrentDayOfWeek(regionName);
        if (currentDay == null)
            return null;

        DayDTO dayhours = null;

        if (currentDay == DayOfWeek.SUNDAY) {
            dayhours = operationalHours.getSunday();
        } else if (currentDay == DayOfWeek.MONDAY) {
            dayhours = operationalHours.getMonday();
        } else if (currentDay == DayOfWeek.TUESDAY) {
            dayhours = operationalHours.getTuesday();
        } else if (currentDay == DayOfWeek.WEDNESDAY) {
            dayhours = operationalHours.getWednesday();
        } else if (currentDay == DayOfWeek.THURSDAY) {
            dayhours = operationalHours.getThursday();
        } else if (currentDay == DayOfWeek.FRIDAY) {
            dayhours = operationalHours.getFriday();
        } else if (currentDay == DayOfWeek.SATURDAY) {
            dayhours = operationalHours.getSaturday();
        }
        return dayhours;
    }

    /**
     * "One Time" and "Single", compared ignoring case, both become "One Time"; any other frequency
     * is returned as stored. A null frequency throws.
     */
    public static String getFrequencyLabel(BillPayPaymentModel billPay){
        if(billPay.getFrequency().equalsIgnoreCase("One Time") || billPay.getFrequency().equalsIgnoreCase("Single")) {
            return "One Time";
        }else{
            return(billPay.getFrequency());
        }
    }

    /**
     * Two lines joined by <br>: available credit through formatAmountColored with false, then the
     * minimum payment with isZero true so a non-negative amount gets the '#007856' tag, followed
     * by the due date from getFormatDate, which shows "-" for year 0001.
     */
    public static Spanned creditAndMinimumPaymentText(Double availableCredit, Double amount, String date){
            return Html.fromHtml("<font color='#000000'>Available Credit: </font>" + formatAmountColored(CurrencyFormatter.formatCurrency(availableCredit),false)
                            + " <br><font color='#007856'>" + " Minimum Payment:"
                            + "</font><b> " + formatAmountColored(CurrencyFormatter.formatCurrency(amount),true)
                            +"<font color='#007856'>" + " due on " + getFormatDate(date) + "</b></font>"
                    );
    }

    /**
     * isAutomatic wins over isPARAmount: an automatic payment reads "Automatic deduction of" the
     * amount "on" the date in black; otherwise isPARAmount picks the "Payment Amount:" label and
     * false the "Total Amount Due:" label, both with the due date. Dates come from getFormatDate.
     */
    public static Spanned paymentDueText(Double amount, String date, boolean isAutomatic, boolean isPARAmount){
        return Html.fromHtml(isAutomatic ?
                "<font color='#000000'>" + "Automatic deduction of " + "</font><b>"
                        + formatAmountColored(CurrencyFormatter.formatCurrency(amount),false)
                        + "<font color='#000000'>" + " on " + getFormatDate(date) + "</b></font>" :
                        isPARAmount ?
                        "<font color='#007856'>" + "Payment Amount: "
                            + "</font><b> " + formatAmountColored(CurrencyFormatter.formatCurrency(amount),true)
                            +"<font color='#007856'>" + " due on " + getFormatDate(date) + "</b></font>"
                :
                "<font color='#007856'>" + "Total Amount Due: "
                        + "</font><b> " + formatAmountColored(CurrencyFormatter.formatCurrency(amount),true)
                        +"<font color='#007856'>" + " due on " + getFormatDate(date) + "</b></font>"
        );
    }

    // Returns the stored touch token, or null if there is none
    public static String getTouchToken() {
        LocalStorageModel model = AdSpaceLoader.getInstance().loadModel("touchtoken");
        return model != null ? model.getTouchToken() : null;
    }

    /**
     * A leading minus is stripped before parsing and written back in front, so "-25.5" becomes "-"
     * followed by CurrencyFormatter's text for 25.5 under the '#a90000' tag; other values are
     * parsed whole and shown in black. Empty input throws in substring and non-numeric input
     * throws NumberFormatException; neither is caught.
     */
    public static Spanned formatSignedAmount(String amount) {
        if (amount.substring(0, 1).equals("-")) {
            return Html.fromHtml("<font color='#a90000'>" + "-" +
                    CurrencyFormatter.formatCurrency(Double.parseDouble(amount.substring(1, amount.length()))));
        }
        return Html.fromHtml("<font color='#000000'>" +
                CurrencyFormatter.formatCurrency(Double.parseDouble(amount)));
    }

    /**
     * Returns the next calendar day as MM/dd/yyyy, with Calendar rolling months and years over, so
     * the last day of a month becomes the first of the next. If parsing fails the error is logged
     * and the calendar still holds the current time, so the result is tomorrow's date.
     */
    public static String incrementOneDay(String dateStr) {
        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
        Calendar c = Calendar.getInstance();
        try {
            c.setTime(sdf.parse(dateStr));
        } catch (ParseException e) {
            Logger.logMessage(ErrorLogger.newLogBuilder("Utils", "Method:incrementOneDay(), Type:Date parse error: ")
                    .append(e.getMessage())
                    .toString());
        }
        c.add(Calendar.DATE, 1);
        String newDateStr = new SimpleDateFormat("MM/dd/yyyy", Locale.US).format(c.getTime());
        Logger.init("Utils");
        return newDateStr;
    }

    public static boolean isZeroAmount( String str1, String str2){
        // The whole expression is true exactly when str1 is the literal "0.0", and str2 is read
        // only in that case; "0", "0.00" and "$0.00" do not count, and a null str1 throws.
        return ((str1.equals( "0.0") ) && (str2.equals( "0.0" ))) || (str1.equals("0.0"));
    }

    // Checks if the user is a retail user and card lock/unlock is enabled for retail
    public static boolean canLockOrUnlockCardRetail(){
        return AppSession.getInstance().getString("USER_TYPE").equalsIgnoreCase("R")
                && FeatureFlags.isEnabled("LockOrUnlockCardRetail");
    }


}
