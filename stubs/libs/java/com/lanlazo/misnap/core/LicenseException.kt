/*
 * Stand-in for part of the capture SDK (a vendor's, not served): the licence verifier's refusal.
 */
package com.lanlazo.misnap.core

class LicenseException(message: String) : Exception(message)
