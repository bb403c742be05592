package com.lanlazo.misnap.core;

/**
 * Specifies the type of transaction.
 */
public enum SessionMode {
    /**
     * An enrollment transaction
     */
    ENROLLMENT,
    /**
     * A verification transaction
     */
    VERIFICATION
}
