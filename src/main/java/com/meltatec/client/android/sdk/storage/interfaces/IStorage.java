/*
 * Plain storage whose reads need only a key and the expected class.
 */
package com.meltatec.client.android.sdk.storage.interfaces;

public interface IStorage extends IBaseStorage {

   <T> T		get(String key, Class<T> klass);

}
