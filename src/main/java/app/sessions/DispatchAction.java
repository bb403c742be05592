/*
 * Callback that sends one prepared event through the given dispatcher.
 */
package app.sessions;

public interface DispatchAction {

    void dispatch(com.dynatrace.agent.AgentEventDispatcher dispatcher);

}
