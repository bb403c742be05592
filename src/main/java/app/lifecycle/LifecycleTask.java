/*
 * Deferred lifecycle step with an integer order; CreateTask returns 1 and StartTask returns 5.
 */
package app.lifecycle;

public interface LifecycleTask {
    int getOrder();

    void run();
}
