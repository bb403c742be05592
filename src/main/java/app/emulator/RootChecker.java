/*
 * Runs root-indicator checks in a fixed order and returns {packages, system apps,
 * binaries/mounts/which, stopped}. Each stage runs only when stopped is false and no earlier stage
 * found anything, so at most one of the first three values is true. Findings are logged through
 * EventLogger with codes 1001–1008 and the index of the matching entry, and collectLogs exports
 * them. The package set is built once at class load from three RootIndicators lists. The listener
 * is held through a WeakReference, so the checker does not keep it alive.
 */
package app.emulator;

import android.content.Context;
import android.content.pm.PackageManager;

import com.welriren.mobilebanking.controllers.adapter.Payments.StringHelper;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.NoSuchElementException;
import java.util.Scanner;
import java.util.concurrent.ExecutorService;

import unnamed.Strings;

@SuppressWarnings("unchecked")
public final class RootChecker extends EventLogger {

    /**
     * LinkedHashSet keeps insertion order and drops duplicates, so a logged index is a position in
     * this merged set, not in the source arrays.
     */
    public final static LinkedHashSet<String> knownRootPackages = new LinkedHashSet<>();

    static {
        knownRootPackages.addAll(Arrays.asList(RootIndicators.rootPackages));
        knownRootPackages.addAll(Arrays.asList(RootIndicators.riskyPackages));
        knownRootPackages.addAll(Arrays.asList(RootIndicators.cloakingPackages));
    }


    public final boolean sendLogs;
    public final Context context;
    public final WeakReference listenerRef;
    public ExecutorService executor;

    /**
     * When true, runChecks skips every stage and returns {false, false, false, true}.
     */
    public boolean stopped;

    public RootChecker(Context ctx, boolean sendLogs, boolean rootDetectionLogging,
                       ResultSink listener) {
        super(rootDetectionLogging);
        context = ctx;
        listenerRef = new WeakReference(listener);
        this.sendLogs = sendLogs;
    }

    public final Boolean[] runChecks() {
        boolean detectionA = false;
        if (!stopped) {
            final PackageManager packageManager = context.getPackageManager();
            int index = 0;
            boolean packageFound = false;
            // every installed package of the list gets logged
            for (String rootPackage : knownRootPackages) {
                try {
                    // getPackageInfo throws NameNotFoundException for packages that are not
                    // installed. The loop does not stop at the first hit, so every installed
                    // package in the set is logged with its index.
                    packageManager.getPackageInfo(rootPackage, 0);
                    logEvent(String.valueOf(1001), String.valueOf(index));

                    packageFound = true;
                } catch (PackageManager.NameNotFoundException ignored) {
                }
                index++;
            }

            if (packageFound) {
                detectionA = true;
            }
        }

        boolean detectionB;
        // Breaking out of the labelled block skips the later assignment of false, so detectionB
        // stays true. Any exception here, or no match, yields false. Only the first two systemApps
        // entries are checked.
        label60:
        {
            if (!stopped && !detectionA) {
                try {
                    String[] systemPaths = RootIndicators.systemApps;
                    for (int i = 0; i < 2; i++) {
                        final String path = "/system/app/" + systemPaths[i];
                        final File file = new File(path);
                        if (file.exists()) {
                            logEvent(String.valueOf(1002), String.valueOf(i));
                            detectionB = true;
                            break label60;
                        }
                    }
                } catch (Exception ignored) {
                }
            }

            detectionB = false;
        }

        boolean detectionC = false;
        if (!stopped && !detectionA && !detectionB) {
            // su binaries, then Magisk folders, then writable system mounts, then "which su"
            String[] binPaths = RootIndicators.suBinaryPaths;
            // Checks the first five suBinaryPaths entries; the first one that exists is logged
            // with code 1008 and ends the loop.
            for (int j = 0; j < 5; j++) {
                final File file = new File(binPaths[j]);
                if (file.exists()) {
                    logEvent(String.valueOf(1008), String.valueOf(j));
                    detectionC = true;
                    break;
                }
            }

            if (!detectionC) {
                String[] magiskPaths = RootIndicators.magiskDirectories;
                for (int k = 0; k < 15; k++) {
                    // Each of the first fifteen magiskDirectories entries is combined with
                    // "magisk" by Strings.concat; the first existing path is logged with code
                    // 1003.
                    final File file = new File(Strings.concat(magiskPaths[k], "magisk"));
                    if (file.exists()) {
                        logEvent(String.valueOf(1003), String.valueOf(k));
                        detectionC = true;
                        break;
                    }
                }
            }

            if (!detectionC) {
                String[] mountLines;
                Process mountProcess = null;
                try {
                    mountProcess = Runtime.getRuntime().exec("mount");
                    InputStream inputStream = mountProcess.getInputStream();
                    if (inputStream != null) {
                        // The "\A" delimiter makes next() return the whole output at once. Empty
                        // output throws NoSuchElementException, which leaves mountLines null. The
                        // process is destroyed in every case.
                        Scanner scanner = (new Scanner(inputStream)).useDelimiter("\\A");
                        try {
                            mountLines = scanner.next().split("\n");
                        } finally {
                            scanner.close();
                        }
                    } else {
                        mountLines = null;
                    }
                } catch (IOException | NoSuchElementException e) {
                    mountLines = null;
                } finally {
                    if (mountProcess != null) {
                        mountProcess.destroy();
                    }
                }

                boolean hasRwParam = false;
                if (mountLines != null) {
                    for (String line : mountLines) {
                        String[] parts = StringHelper.builderFor(line).append(line.trim()).toString().split(" ");
                        // In a line of the form "device on mountpoint type fs (options)", split on
                        // single spaces, index 2 is the mount point and index 5 the options; lines
                        // with fewer than six fields are skipped.
                        if (parts.length >= 6) {
                            String mountPoint = parts[2];
                            String options = parts[5];
                            String[] protectedPoints = RootIndicators.protectedMountPoints;
                            // Compares against the first four protectedMountPoints. The
                            // parentheses are stripped before splitting on commas, so
                            // "(rw,seclabel)" yields "rw". The break only leaves the option loop,
                            // so later lines can log code 1005 again.
                            for (int pointIndex = 0; pointIndex < 4; pointIndex++) {
                                if (mountPoint.equalsIgnoreCase(protectedPoints[pointIndex])) {
                                    options = options.replace("(", "").replace(")", "");
                                    for (String option : options.split(",")) {
                                        if (option.equalsIgnoreCase("rw")) {
                                            logEvent(String.valueOf(1005), String.valueOf(pointIndex));
                                            hasRwParam = true;
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                if (hasRwParam) {
                    detectionC = true;
                } else {
                    Process process = null;
                    boolean hasSu;
                    try {
                        // Any line of output from "which su" counts as a hit. Any Throwable, for
                        // example a missing "which" command, counts as no hit.
                        process = Runtime.getRuntime().exec(new String[]{"which", "su"});
                        BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
                        hasSu = reader.readLine() != null;
                        if (hasSu) {
                            logEvent(String.valueOf(1006), String.valueOf(0));
                        }
                    } catch (Throwable e) {
                        hasSu = false;
                    }
                    if (process != null) {
                        process.destroy();
                    }
                    detectionC = hasSu;
                }
            }
        }
        return new Boolean[]{detectionA, detectionB, detectionC, stopped};
    }

    /**
     * Lets other classes add an entry to this checker's log with their own code and detail.
     */
    public final void reportDetection(String code, String detail) {
        logEvent(code, detail);
    }

    /**
     * Exports every logged event under the given key; it returns null if building the JSON fails.
     */
    public final String collectLogs(String key) {
        return exportEvents(key);
    }

}
