/*
 * Holds a mutable cid and a server URL initialized from address.
 */
package com.meltatec.client.android.sdk.techicalServices

internal class URLFields(var cid: String, address: String) {
    var serverURL: String = address
}
