/* Stand-in for the traffic-capture SDK's internal background runner (not served): execute runs a task on its one worker thread. */
package com.lanvotro.instrument.internal;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class BackgroundWorker {
    private static final ExecutorService WORKER = Executors.newSingleThreadExecutor(task -> {
        Thread thread = new Thread(task, "LanvoTro");
        thread.setDaemon(true);
        return thread;
    });

    private BackgroundWorker() {
    }

    public static void execute(Runnable task) {
        WORKER.execute(task);
    }
}
