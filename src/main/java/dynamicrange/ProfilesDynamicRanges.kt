package dynamicrange

import android.hardware.camera2.params.DynamicRangeProfiles

/**
 * The dynamic ranges a camera supports, as its DynamicRangeProfiles (API 33) give them; null means standard only.
 */
class ProfilesDynamicRanges(@JvmField val profiles: DynamicRangeProfiles?)
