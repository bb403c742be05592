/*
 * Window callbacks selected by kind. Kind 0 yields a motion-event listener and a replay factory;
 * any other kind yields a dialog-button listener on the window's root view and no factory.
 */
package session;

import android.view.Window;

import app.callbacks.WindowCallbacks;
import app.callbacks.WindowListener;
import app.norlavo.MotionEventListener;
import app.norlavo.ReplayFactory;
import app.sessions.DialogButtonListener;

public final class ViewProviderFactory implements WindowCallbacks {
    public final int kind;

    public ViewProviderFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final WindowListener createListener(Window window) {
        switch (this.kind) {
            case 0:
                return new MotionEventListener();

            default:
                // The listener is built on the root view reached through the window's decor view.
                return new DialogButtonListener(window.getDecorView().getRootView());
        }
    }

    @Override
    public final ReplayFactory createFactory() {
        switch (this.kind) {
            default:
                // Every kind other than 0 returns null, so callers must handle a missing factory.
                return null;

            case 0:
                return new ReplayFactory();
        }
    }
}
