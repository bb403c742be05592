package app.camera3;

import com.lanlazo.misnap.core.Frame;
import app.consumer.ConsumerHolder;

import com.lanlazo.misnap.camera.frameproducers.f_2;

/**
 * Passes each non-null frame to focusMode while active is true. Null frames, and frames that
 * arrive while inactive, are ignored.
 */
public final class FocusModeConsumer implements ConsumerHolder {
    public final f_2 focusMode;
    public boolean active;

    public FocusModeConsumer(f_2 focusMode) {
        this.focusMode = focusMode;
        this.active = true;
    }

    @Override
    public final void accept(Object o) {
        Frame value = (Frame) o;
        if (value == null) {
            return;
        }

        if (this.active) {
            this.focusMode.invoke(value);
            return;
        }

        value.toString();
    }
}
