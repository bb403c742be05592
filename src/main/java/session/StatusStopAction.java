/*
 * Zero-argument callback that marks its owning loader's status as STOP_ERROR and returns Unit.
 * Kind 0 first sets the loader's executor running.
 */
package session;

import app.executor.CallbackExecutor;
import app.imagecache.AdSpaceLoader;
import kotlin.support.UnitValue;
import app.reason.SendStatus;

import kotlin.jvm.functions.Function0;

public final class StatusStopAction implements Function0 {
    public final int kind;
    public final AdSpaceLoader owner;

    public StatusStopAction(AdSpaceLoader bitmapLoader, int kind) {
        this.kind = kind;
        this.owner = bitmapLoader;
    }

    @Override
    public final Object invoke() {
        // Kind 0 requires the owner's executor to be a CallbackExecutor, or the cast throws; any
        // other kind only sets the status.
        switch (this.kind) {
            case 0:
                ((CallbackExecutor) this.owner.executor).setRunning(true);
                this.owner.status = SendStatus.STOP_ERROR;
                return UnitValue.INSTANCE;
            default:
                this.owner.status = SendStatus.STOP_ERROR;
                return UnitValue.INSTANCE;
        }
    }
}
