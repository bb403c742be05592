/*
 * Storage operations shared by both stores: write a value under a key, and remove a key.
 */
package com.meltatec.client.android.sdk.storage.interfaces;

public interface IBaseStorage {

   <T> Object		set(String key, T value);

   boolean		remove(String key);
}
