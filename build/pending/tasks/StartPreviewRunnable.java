package tasks;

import service.wl.GenericServiceTask;

/** Placeholder until its part writes the class (see build/prepare.py); it delivers a GenericServiceTask's answer. */
public final class StartPreviewRunnable implements Runnable {
    public StartPreviewRunnable(GenericServiceTask task, String body, int kind, boolean flag) {
    }

    @Override
    public void run() {
    }
}
