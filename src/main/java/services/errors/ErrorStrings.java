package services.errors;

import android.content.Context;
import android.content.res.Resources;

import com.google.android.gms.base.R;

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
            case 1:
                return resources.getString(R.string.common_google_play_services_install_text, app);
            case 2:
                return resources.getString(R.string.common_google_play_services_update_text, app);
            case 3:
                return resources.getString(R.string.common_google_play_services_enable_text, app);
            case 9:
                return resources.getString(R.string.common_google_play_services_unsupported_text, app);
            case 18:
                return resources.getString(R.string.common_google_play_services_updating_text, app);
            default:
                return resources.getString(com.google.android.gms.common.R.string.common_google_play_services_unknown_issue, app);
        }
    }

    public static String getActionLabel(Context context, int status) {
        Resources resources = context.getResources();
        switch (status) {
            case 1:
                return resources.getString(R.string.common_google_play_services_install_button);
            case 2:
                return resources.getString(R.string.common_google_play_services_update_button);
            case 3:
                return resources.getString(R.string.common_google_play_services_enable_button);
            default:
                return resources.getString(android.R.string.ok);
        }
    }
}
