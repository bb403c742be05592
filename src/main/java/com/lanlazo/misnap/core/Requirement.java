package com.lanlazo.misnap.core;

/**
 * Enum describing the possible requirement types for a given document capture.
 */
public enum Requirement {
    /**
     * Not requested
     */
    NONE,
    /**
     * Optional
     */
    OPTIONAL,
    /**
     * Required
     */
    REQUIRED
}
