/*
 * Keeps one shared instance per process, created under the class lock. The first creation also
 * stores the application context in SignatureRegistry. The static helpers accept a package only if
 * it is signed by exactly one certificate that matches a known signature. load runs an
 * InitializeRunnable on a single-thread executor that it creates for that call.
 */
package services.availability;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;

import app.remote.DeviceOrientation;
import checks.Preconditions;
import loading.Loader;
import tasks.InitializeRunnable;

import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class PackageSignatureChecker implements Loader {
    public final Context context;
    public static PackageSignatureChecker instance;

    public PackageSignatureChecker(Context context, byte b) {
        this.context = context;
    }

    /**
     * Both branches keep the application context, so the value of i makes no difference.
     */
    public PackageSignatureChecker(Context context, int i) {
        switch (i) {
            case 3:
                this.context = context.getApplicationContext();
                return;
            default:
                this.context = context.getApplicationContext();
                return;
        }
    }

    public static PackageSignatureChecker getInstance(Context context) {
        Preconditions.checkNotNull(context);
        // Two locks are held together, first this class and then SignatureRegistry. The context
        // from the first call sets up both, and later contexts are ignored.
        synchronized (PackageSignatureChecker.class) {
            if (instance == null) {
                // Reading this static field makes sure SignatureRegistry is initialised before its
                // lock is taken.
                SignatureEntry entry = SignatureRegistry.entry;
                synchronized (SignatureRegistry.class) {
                    if (SignatureRegistry.appContext == null) {
                        SignatureRegistry.appContext = context.getApplicationContext();
                    }
                }
                instance = new PackageSignatureChecker(context, 0);
            }
        }
        return instance;
    }

    public static final DialogButtonListener matchSignature(PackageInfo packageInfo, DialogButtonListener... candidates) {
        Signature[] signatures = packageInfo.signatures;
        // Packages with no signatures, or with more than one signer, never match.
        if (signatures == null) {
            return null;
        }
        if (signatures.length != 1) {
            return null;
        }
        // The single certificate's bytes are wrapped and compared with each candidate's equals in
        // turn. The first candidate that matches is returned.
        DialogHelper dialogHelper = new DialogHelper(packageInfo.signatures[0].toByteArray());
        for (int i = 0; i < candidates.length; i++) {
            if (candidates[i].equals(dialogHelper)) {
                return candidates[i];
            }
        }
        return null;
    }

    // Play Store and Play services are only matched against the full set when installed as system apps.
    public static final boolean verifyPackage(PackageInfo packageInfo, boolean allowAll) {
        if (packageInfo == null) {
            return false;
        }
        // Even when allowAll is set, for these two package names it stays true only if
        // applicationInfo exists and a bit of the 129 mask is set in its flags.
        if (allowAll) {
            if ("com.android.vending".equals(packageInfo.packageName) || "com.google.android.gms".equals(packageInfo.packageName)) {
                ApplicationInfo applicationInfo = packageInfo.applicationInfo;
                allowAll = applicationInfo != null && (applicationInfo.flags & 129) != 0;
            }
        }
        // With allowAll every known signature is tried; without it only the first entry is tried.
        if (packageInfo.signatures == null) {
            return false;
        }
        if (allowAll) {
            if (matchSignature(packageInfo, Cache.knownSignatures) != null) {
                return true;
            }
        } else if (matchSignature(packageInfo, Cache.knownSignatures[0]) != null) {
            return true;
        }
        return false;
    }

    @Override
    public void load(DeviceOrientation callback) {
        // Core size 0, at most one thread, and a 15-second idle timeout. Together with
        // allowCoreThreadTimeOut, this means the thread ends when idle. The unbounded deque queues
        // any further tasks instead of rejecting them.
        com.meltatec.client.android.sdk.backend.communication.a_2 threadFactory = new com.meltatec.client.android.sdk.backend.communication.a_2(1, "EmojiCompatInitializer");
        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(0, 1, 15L, TimeUnit.SECONDS, new LinkedBlockingDeque(), threadFactory);
        threadPoolExecutor.allowCoreThreadTimeOut(true);
        threadPoolExecutor.execute(new InitializeRunnable(this, callback, threadPoolExecutor, 21));
    }
}
