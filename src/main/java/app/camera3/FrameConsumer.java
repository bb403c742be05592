package app.camera3;

import com.lanlazo.misnap.core.Frame;
import app.consumer.ConsumerHolder;

import com.lanlazo.misnap.camera.frameproducers.FrameHandler;

/**
 * Passes each non-null frame to frameHandler while active is true. Null frames, and frames that
 * arrive while inactive, are ignored.
 */
public final class FrameConsumer implements ConsumerHolder {
    public final FrameHandler frameHandler;
    public boolean active;

    public FrameConsumer(FrameHandler frameHandler) {
        this.frameHandler = frameHandler;
        this.active = true;
    }

    @Override
    public final void accept(Object o) {
        Frame value = (Frame) o;
        if (value == null) {
            return;
        }

        if (this.active) {
            this.frameHandler.invoke(value);
            return;
        }

        value.toString();
    }
}
