/*
 * Runs the emulator check and the advertising-id lookup against a Context and a result sink that
 * are held only weakly, so a task never keeps either alive. When either has been collected, the
 * step does nothing, and failures are swallowed. The sink is cast to ClientInfo, so it must be
 * one.
 */
package app.emulator;

import android.content.Context;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import java.lang.ref.WeakReference;
import java.util.concurrent.ExecutorService;

public final class DeviceCheckTask {
    public ExecutorService executor;
    public boolean enableDebug;
    public boolean finished;
    public WeakReference resultRef;
    public WeakReference contextRef;

    public final void fetchAdvertisingId() {
        try {
            Context context = (Context) contextRef.get();
            ResultSink sink = (ResultSink) resultRef.get();
            if (context != null && sink != null) {
                // This Play services call blocks and is not allowed on the main thread. A null id
                // leaves the stored one unchanged.
                String id = AdvertisingIdClient.getAdvertisingIdInfo(context).getId();
                if (id != null) {
                    ((ClientInfo) sink).setAdvertisingId(id);
                }
            }
        } catch (Throwable unused) {
        }
    }

    public final void runEmulatorCheck() {
        try {
            Context context = (Context) this.contextRef.get();
            ResultSink sink = (ResultSink) this.resultRef.get();
            if (context == null || sink == null) {
                return;
            }
            EmulatorChecker emulatorChecker = new EmulatorChecker(this.enableDebug);
            emulatorChecker.context = context;
            Boolean[] results = emulatorChecker.runChecks();
            ClientInfo clientInfo = (ClientInfo) sink;
            int i = 0;
            // Copies the three check results into detectionResults slots 0 to 2, which must
            // already exist.
            for (int i1 = 0; i1 < 3; i1++) {
                clientInfo.detectionResults[i] = Boolean.valueOf(results[i1].booleanValue());
                i++;
            }
            ((ClientInfo) sink).addDetectionLog(emulatorChecker.exportEvents("EmulatorDetection"));
        } catch (Exception unused) {
        }
    }
}
