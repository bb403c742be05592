package com.lanlazo.misnap.controller.analysis;

/**
 * The current state of an analysis session
 */
public enum RunState {
    /**
     * Not running
     */
    NONE,
    /**
     * Currently running
     */
    RUNNING,
    /**
     * Session has ended
     */
    COMPLETE
}
