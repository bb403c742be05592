package services.errors;

import android.content.Context;
import android.content.res.Resources;

import com.google.android.gms.base.R;
import com.google.android.gms.common.ConnectionResult;

/**
 * Play services' own texts for an availability status (1 missing, 2 out of date, 3 disabled, 9 unsupported,
 * 18 updating), the message naming the app, and the label of the button that resolves it.
 */
public final class ErrorStrings {
    private ErrorStrings() {
    }

    public static String getErrorMessage(Context context, int status) {
        Resources resources = context.getResources();
        String app = context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
        switch (status) {
            case ConnectionResult.SERVICE_MISSING:
                return resources.getString(R.string.common_google_play_services_install_text, app);
            case ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED:
                return resources.getString(R.string.common_google_play_services_update_text, app);
            case ConnectionResult.SERVICE_DISABLED:
                return resources.getString(R.string.common_google_play_services_enable_text, app);
            case ConnectionResult.SERVICE_INVALID:
                return resources.getString(R.string.common_google_play_services_unsupported_text, app);
            case ConnectionResult.SERVICE_UPDATING:
                return resources.getString(R.string.common_google_play_services_updating_text, app);
            default:
                return resources.getString(com.google.android.gms.common.R.string.common_google_play_services_unknown_issue, app);
        }
    }

    public static String getActionLabel(Context context, int status) {
        Resources resources = context.getResources();
        switch (status) {
            case ConnectionResult.SERVICE_MISSING:
                return resources.getString(R.string.common_google_play_services_install_button);
            case ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED:
                return resources.getString(R.string.common_google_play_services_update_button);
            case ConnectionResult.SERVICE_DISABLED:
                return resources.getString(R.string.common_google_play_services_enable_button);
            default:
                return resources.getString(android.R.string.ok);
        }
    }
}
