/*
 * Lets callers register and unregister backend event listeners, and removal can fail with an
 * SDKException.
 */
package com.meltatec.client.android.sdk.common.backend;

import com.meltatec.client.android.sdk.core.exceptions.SDKException;

public interface IBackendService {
    void addEventListener(IBackendEventListener eventListener);

    void removeEventListener(IBackendEventListener eventListener) throws SDKException;
}
