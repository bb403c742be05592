/*
 * Checked exception that carries only a message and no cause.
 */
package com.meltatec.client.android.sdk.common.exceptions;

public final class ConfigurationException extends Exception {
    public ConfigurationException(String message) {
        super(message);
    }
}
