/*
 * Holds a lambda together with an integer index as one immutable pair.
 */
package com.lanlazo.misnap.workflow.fragment

import kotlin.jvm.internal.Lambda

class IndexedReference(
    @JvmField val function: Lambda<*>,
    @JvmField val index: Int,
)
