/*
 * Checks whether an su binary can be found by running the which command, and reports an event when
 * it is. runInBackground wraps isRooted in a Runnable handed to BackgroundWorker.execute. isRooted
 * only delegates to suOnPath, which starts the process, reads one line of its output, and then
 * releases the reader and the process.
 */
package com.lanvotro.instrument.internal;

import java.io.BufferedReader;
import java.io.InputStreamReader;

public final class RootCheck {

    /**
     * Runs the check through BackgroundWorker.execute. EventReporter.report gets code -43 only when an su path is found.
     */
    public static void runInBackground() {
        BackgroundWorker.execute(new Runnable() {
            @Override
            public final void run() {
                if (RootCheck.isRooted()) {
                    EventReporter.report(-43, "", null);
                }
            }
        });
    }

    public static boolean isRooted() {
        return suOnPath();
    }

    // Looks up an "su" binary on the PATH
    private static boolean suOnPath() {
        boolean found = false;
        Process process = null;
        BufferedReader bufferedReader = null;
        try {
            process = Runtime.getRuntime().exec(new String[]{"which", "su"});
            bufferedReader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            // Any first line of output counts as found; output that ends at once gives null and
            // therefore false.
            found = bufferedReader.readLine() != null;
        } catch (Throwable th) {
        }
        // This is reached even when exec or readLine throws, because the catch above takes every
        // Throwable; found then stays false.
        if (bufferedReader != null) {
            try {
                bufferedReader.close();
            } catch (Throwable th) {
            }
        }
        if (process != null) {
            // destroy is called whether or not the lookup has finished.
            process.destroy();
        }
        return found;
    }
}
