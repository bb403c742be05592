/*
 * Decides whether the device looks like an emulator from its build properties, installed emulator
 * apps and emulator files, and logs which check hit through the inherited event logger. The three
 * stages run in order, and each later stage runs only if no earlier one matched, so at most one
 * result is true. A caller sets context before calling runChecks; without it the package stage is
 * skipped.
 */
package app.emulator;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import java.io.File;
import java.util.List;

public final class EmulatorChecker extends
        EventLogger {
    public Context context;

    public EmulatorChecker(boolean z) {
        super(z);
    }

    public final boolean checkFiles(int code, String[] paths) {
        int index = 0;
        for (String path : paths) {
            // Stops at the first path that exists and logs the given code with that path's index.
            if (new File(path).exists()) {
                logEvent(String.valueOf(code), String.valueOf(index));
                return true;
            }
            index++;
        }
        return false;
    }

    // Returns {build property match, emulator app installed, emulator file present}.
    public final Boolean[] runChecks() {
        boolean foundPackage = false;
        boolean foundProperty = false;
        int i = 0;
        while (true) {
            if (i < EmulatorConstants.BUILD_CHECKS.length) {
                // Example: if only entry 7 is true, this logs code 2007 with index 7, and the
                // method returns true, false, false.
                if (EmulatorConstants.BUILD_CHECKS[i].booleanValue()) {
                    logEvent(String.valueOf(2007), String.valueOf(i));
                    foundProperty = true;
                    break;
                }
                i++;
            } else {
                break;
            }
        }
        if (!foundProperty && this.context != null) {
            PackageManager packageManager = this.context.getPackageManager();
            int i2 = 0;
            while (true) {
                if (i2 >= EmulatorConstants.EMULATOR_PACKAGES.length) {
                    break;
                }
                Intent launchIntentForPackage = packageManager.getLaunchIntentForPackage(EmulatorConstants.EMULATOR_PACKAGES[i2]);
                if (launchIntentForPackage != null) {
                    // An app counts only when it has a launch intent that resolves to at least one
                    // default activity.
                    List<ResolveInfo> listQueryIntentActivities = packageManager.queryIntentActivities(launchIntentForPackage, PackageManager.MATCH_DEFAULT_ONLY);
                    if (!listQueryIntentActivities.isEmpty()) {
                        logEvent(String.valueOf(2001), String.valueOf(i2));
                        foundPackage = true;
                        break;
                    }
                }
                i2++;
            }
        }
        boolean foundFile = false;
        // File lists are tried in this order, and the first list with a hit stops the rest, so the
        // code passed identifies which list matched.
        if (!foundProperty && !foundPackage && (checkFiles(2003, EmulatorConstants.EMULATOR_FILES) || checkFiles(2002, EmulatorConstants.GENYMOTION_FILES) || checkFiles(2004, EmulatorConstants.ANDY_FILES) || checkFiles(2005, EmulatorConstants.NOX_FILES))) {
            foundFile = true;
        }
        return new Boolean[]{Boolean.valueOf(foundProperty), Boolean.valueOf(foundPackage), Boolean.valueOf(foundFile)};
    }
}
