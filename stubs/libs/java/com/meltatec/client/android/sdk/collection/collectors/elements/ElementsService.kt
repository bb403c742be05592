// Stand-in for the fraud-telemetry SDK's element tracker (not in the tree): what FragmentChangedEventHandler asks of it.
package com.meltatec.client.android.sdk.collection.collectors.elements

import androidx.fragment.app.Fragment

interface ElementsService {
    fun processFragment(fragment: Fragment)
}
