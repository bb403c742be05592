package user;

import app.prefs.AppSession;

/** The signed-in user's type as the welcome widget's items and rules name it: "Business" or "Retail". */
public final class UserTypeUtils {
    private UserTypeUtils() {
    }

    public static String stringifyUserType() {
        return "B".equals(AppSession.getInstance().getString("USER_TYPE")) ? "Business" : "Retail";
    }
}
