/*
 * Returns the session user's address as one wrapped string: the full-address line, then the city
 * on a new line, followed by state and ZIP when present. Any exception, such as a missing user
 * model or address, yields the fixed text "UserAddress" instead.
 */
package app.account;

import android.support.v4.media.session.WidgetDataProvider;

import com.welriren.mobilebanking.model.auth.UserObject;

import org.json.JSONObject;

import app.prefs.AppSession;

public final class UserAddressProvider extends WidgetDataProvider {
    @Override // android.support.v4.media.session.WidgetDataProvider
    public final JSONObject getValue() {
        try {
            AppSession.getInstance().getClass();
            UserObject userObject = (UserObject) AppSession.getObject("USER_MODEL");
            String fullAddress = userObject.getUserAddress().getFullAddress();
            // State and ZIP are only added when a city exists; with full address "A", city "C", no
            // state and ZIP "Z", the result is "A\nC Z".
            if (userObject.getUserAddress().getCity() != null) {
                fullAddress = fullAddress + "\n" + userObject.getUserAddress().getCity();
                if (userObject.getUserAddress().getState() != null) {
                    fullAddress = fullAddress + ", " + userObject.getUserAddress().getState();
                }
                if (userObject.getUserAddress().getZipCode() != null) {
                    fullAddress = fullAddress + " " + userObject.getUserAddress().getZipCode();
                }
            }
            return WidgetDataProvider.wrapValue(fullAddress);
        } catch (Exception e) {
            e.printStackTrace();
            return WidgetDataProvider.wrapValue("UserAddress");
        }
    }
}
