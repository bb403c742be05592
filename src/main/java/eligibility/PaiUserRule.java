/*
 * Business users pass only when their user key's getIsPaiUser() is true, and a null flag fails;
 * every other user type passes. Any exception, such as a missing or wrongly typed USER_MODEL in
 * the session, makes the rule fail.
 */
package eligibility;

import android.support.v4.media.session.WidgetDataProvider;

import com.welriren.mobilebanking.model.auth.UserObject;

import app.prefs.AppSession;
import user.UserTypeUtils;

public final class PaiUserRule extends WidgetDataProvider {
    public static PaiUserRule instance;

    @Override // WidgetDataProvider
    public final boolean passes() {
        boolean result;
        try {
            if (!UserTypeUtils.stringifyUserType().equals("Business")) {
                result = true;
            } else {
                AppSession.getInstance();
                Boolean isPaiUser2 = ((UserObject)
                        AppSession.getObject("USER_MODEL")).getUserKey().getIsPaiUser();
                result = isPaiUser2 != null && isPaiUser2;
            }
            return result;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
