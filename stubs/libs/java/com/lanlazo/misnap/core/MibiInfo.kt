// Stand-in for the capture SDK's MIBI parts (a vendor's, not served): the SDK and platform sections of the Mibi record, with none of their fields (nothing in the tree reads them).
package com.lanlazo.misnap.core

import kotlinx.serialization.Serializable

@Serializable
class SdkInfo

@Serializable
class PlatformPrivate
