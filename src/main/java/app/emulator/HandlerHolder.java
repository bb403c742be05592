/*
 * Holds a message handler and clears any pending message with code 1420; a NullPointerException
 * during the check is swallowed.
 */
package app.emulator;

import f.MessageHandler;

import java.lang.ref.WeakReference;

public final class HandlerHolder {
    public MessageHandler handler;
    public WeakReference listenerRef;
    public int retryCount;

    public final void cancelPendingMessage() {
        try {
            if (this.handler != null && this.handler.hasMessages(1420)) {
                this.handler.removeMessages(1420);
            }
        } catch (NullPointerException unused) {
        }
    }
}
