package app.sessions;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Static configuration flags and shared global state used across the agent.
 */
public abstract class AgentFlags {

    /** Global debug flag. */
    public static final boolean debugEnabled = false;

    /**
     * Starts false; atomic so any thread can read or set it without a lock.
     */
    public static final AtomicBoolean activeFlag = new AtomicBoolean(false);
}
