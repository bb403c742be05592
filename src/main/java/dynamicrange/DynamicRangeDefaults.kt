package dynamicrange

import app.adapter.CallbackAdapter

/**
 * The dynamic ranges of a camera with no DynamicRangeProfiles: standard dynamic range only.
 */
object DynamicRangeDefaults {
    @JvmField
    val DEFAULT: CallbackAdapter = CallbackAdapter(16, ProfilesDynamicRanges(null))
}
