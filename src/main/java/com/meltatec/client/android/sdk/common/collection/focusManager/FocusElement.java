/*
 * Immutable pair of an object's hash code and optional id, both fixed at construction and exposed
 * through getters.
 */
package com.meltatec.client.android.sdk.common.collection.focusManager;

public final class FocusElement {
    /*
    * Object hash code
     */
    private final int hash;

    /*
    * Object id if exists
     */
    private final String id;

    public FocusElement(int hash, String id) {
        this.hash = hash;
        this.id = id;
    }

    public final int getHash() {
        return this.hash;
    }

    public final String getId() {
        return this.id;
    }
}
