// Stand-in for the capture SDK's ValidatorNativeWrapper (a vendor's, not served): the loader of its native IAD validator's model, which this machine doesn't have: nothing is loaded.
package com.lanlazo.misnap.controller.iad.adapter

class ValidatorNativeWrapper {
    fun load(): ByteArray = ByteArray(0)
}
