/*
 * Storage whose reads need a key, an iv string and the expected class.
 */
package com.meltatec.client.android.sdk.storage.interfaces;

public interface ISecureStorage extends IBaseStorage {

   <T> T		get(String key, String iv, Class<T> klass);

}
