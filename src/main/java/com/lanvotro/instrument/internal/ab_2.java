package com.lanvotro.instrument.internal;

import java.io.BufferedReader;
import java.io.InputStreamReader;

public final class ab_2 {

    /**
     * Runs the check through ag_2.b. dz.a gets code -43 only when an su path is found.
     */
    public static void a() {
        ag_2.b(new Runnable() {
            @Override
            public final void run() {
                if (ab_2.b()) {
                    dz.a(-43, "", null);
                }
            }
        });
    }

    public static boolean b() {
        return c();
    }

    // Looks up an "su" binary on the PATH
    private static boolean c() {
        boolean found = false;
        Process process = null;
        BufferedReader bufferedReader = null;
        // Any failure to start or read the process counts as not found. The reader and process are
        // still closed below.
        try {
            process = Runtime.getRuntime().exec(new String[]{"which", "su"});
            bufferedReader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            String readLine = bufferedReader.readLine();
            // which prints a path only when su is on the PATH, so any first line of output means
            // found.
            found = readLine != null;
        } catch (Throwable th) {
        }
        if (bufferedReader != null) {
            try {
                bufferedReader.close();
            } catch (Throwable th) {
            }
        }
        if (process != null) {
            process.destroy();
        }
        return found;
    }
}
