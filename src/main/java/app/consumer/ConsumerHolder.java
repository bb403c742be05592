package app.consumer;

/**
 * Takes the values handed to it one at a time (FrameConsumer takes the camera's frames).
 */
public interface ConsumerHolder {

    void accept(Object o);
}
