/*
 * Stand-in for part of the capture SDK (a vendor's, not served): the wrapper of the SDK's native
 * licence verifier (libmisnapLicenseVerifier), which this machine doesn't have. Like a licence
 * server's stand-in it refuses every licence, so every capture ends in the SDK's licence error.
 */
package com.lanlazo.misnap.core.internal

import com.lanlazo.misnap.core.LicenseException

class LicensingNativeWrapper {
    /** Throws [LicenseException] when [license] isn't valid for this app: always, here. */
    fun verify(license: String) {
        throw LicenseException("The license could not be verified")
    }
}
