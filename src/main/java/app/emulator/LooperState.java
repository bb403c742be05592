/*
 * Records whether the calling thread's Looper already existed, was prepared by the configurator,
 * or is absent.
 */
package app.emulator;

public enum LooperState {
    LooperExist, LooperCreated, LooperMissing,
}
