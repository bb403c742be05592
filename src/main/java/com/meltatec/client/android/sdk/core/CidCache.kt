/*
 * Stores a CID that may be set only once; get returns null until a call to set succeeds.
 */
package com.meltatec.client.android.sdk.core

import com.meltatec.client.android.sdk.common.contract.exceptions.InvalidOperationException
import java.security.InvalidParameterException

class CidCache {
    private var cid: String? = null

    fun get(): String? {
        return cid
    }

    fun set(cid: String) {
        if (cid.isEmpty()) {
            throw InvalidParameterException("cid parameter can not be empty")
        }
        // Setting the same value again also throws, because only a null field is accepted.
        if (this.cid != null) {
            throw InvalidOperationException("CID is already set to ${this.cid} and can not be changed")
        }
        this.cid = cid
    }
}
