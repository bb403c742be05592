/*
 * Picks the Android drawable or string resource ID for an NFC document read from the read stage,
 * the document type, where the device's NFC antenna sits and, for passports, where the document's
 * chip sits. getAnimationResId and getSearchInstructionResId look both locations up from the
 * Context and MRZ, then branch on stage and document type. ID and EU_DL branch only on antenna
 * location, while passport cases go to per-stage helpers that branch on chip location first and
 * antenna location second. Where no resource fits, the result is 0, which Android never assigns as
 * a resource ID. Java callers reach these functions as static methods of NfcStatusResources.
 */
@file:JvmName("NfcStatusResources")

package app.binding

import android.content.Context

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

import com.lanlazo.misnap.core.MiSnapSettings
import com.lanlazo.misnap.core.Mrz
import com.lanlazo.misnap.core.`MiSnapSettings$Nfc$Advanced$DocType` as DocType
import com.lanlazo.misnap.nfc.util.NfcDeviceAntennaUtil
import com.lanlazo.misnap.nfc.util.NfcDocumentUtil
import com.lanlazo.misnap.workflow.R
import com.lanlazo.misnap.workflow.fragment.NfcReadState as SettingStatus

/**
 * Resolves both locations, then picks by stage, then document type, then antenna location. For
 * example, stage READING, docType EU_DL and antenna TOP give
 * misnap_nfc_animated_reading_dl_device_top, while an UNAVAILABLE antenna gives 0 for ID and EU_DL
 * at every stage. Passports go to the matching getPassport…Animation helper, which also needs the
 * chip location. context and mrz are nullable here and are passed unchanged to the two lookups.
 */
@DrawableRes
fun getAnimationResId(
    context: Context?,
    docType: DocType,
    mrz: Mrz?,
    stage: SettingStatus
): Int {
    // Looked up for every document type, though only the PASSPORT branches read it; the ID and
    // EU_DL animations depend on the antenna location alone.
    val chipLocation = NfcDocumentUtil.getNfcDocumentChipLocation(context, mrz)
    // The antenna location depends on the device, not the document, so the same value feeds every
    // stage and document type branch below.
    val docAntennaLocation = NfcDeviceAntennaUtil.getNfcAntennaLocation(context)

    // Only SEARCHING, READING and SUCCESS have their own branches; the else branch takes every
    // other stage.
    return when (stage) {
        SettingStatus.SEARCHING -> {
            when (docType) {
                DocType.PASSPORT -> {
                    // The passport helpers return 0 for a null or unmatched chip location and for
                    // an antenna location they do not map, such as UNAVAILABLE.
                    getPassportSearchingAnimation(chipLocation, docAntennaLocation)
                }
                DocType.ID -> {
                    // This when has no else, so it has to list every Location constant to compile;
                    // a new constant needs a branch in each of the eight ID and EU_DL blocks of
                    // this function.
                    when (docAntennaLocation) {
                        NfcDeviceAntennaUtil.Location.TOP -> R.drawable.misnap_nfc_animated_searching_id_device_top
                        NfcDeviceAntennaUtil.Location.MIDDLE -> R.drawable.misnap_nfc_animated_searching_id_device_middle
                        NfcDeviceAntennaUtil.Location.BOTTOM -> R.drawable.misnap_nfc_animated_searching_id_device_bottom
                        NfcDeviceAntennaUtil.Location.UNKNOWN -> R.drawable.misnap_nfc_animated_searching_id_device_unknown
                        // UNAVAILABLE has no animation, so 0 is returned in its place; the same
                        // holds in every ID and EU_DL block below.
                        NfcDeviceAntennaUtil.Location.UNAVAILABLE -> 0
                    }
                }
                DocType.EU_DL -> {
                    when (docAntennaLocation) {
                        NfcDeviceAntennaUtil.Location.TOP -> R.drawable.misnap_nfc_animated_searching_dl_device_top
                        NfcDeviceAntennaUtil.Location.MIDDLE -> R.drawable.misnap_nfc_animated_searching_dl_device_middle
                        NfcDeviceAntennaUtil.Location.BOTTOM -> R.drawable.misnap_nfc_animated_searching_dl_device_bottom
                        NfcDeviceAntennaUtil.Location.UNKNOWN -> R.drawable.misnap_nfc_animated_searching_dl_device_unknown
                        NfcDeviceAntennaUtil.Location.UNAVAILABLE -> 0
                    }
                }
            }
        }
        SettingStatus.READING -> {
            when (docType) {
                DocType.PASSPORT -> {
                    // Passport reading animations vary with chip location as well as antenna
                    // location, so they are chosen by getPassportReadingAnimation.
                    getPassportReadingAnimation(chipLocation, docAntennaLocation)
                }
                DocType.ID -> {
                    when (docAntennaLocation) {
                        NfcDeviceAntennaUtil.Location.TOP -> R.drawable.misnap_nfc_animated_reading_id_device_top
                        NfcDeviceAntennaUtil.Location.MIDDLE -> R.drawable.misnap_nfc_animated_reading_id_device_middle
                        NfcDeviceAntennaUtil.Location.BOTTOM -> R.drawable.misnap_nfc_animated_reading_id_device_bottom
                        NfcDeviceAntennaUtil.Location.UNKNOWN -> R.drawable.misnap_nfc_animated_reading_id_device_unknown
                        NfcDeviceAntennaUtil.Location.UNAVAILABLE -> 0
                    }
                }
                DocType.EU_DL -> {
                    when (docAntennaLocation) {
                        NfcDeviceAntennaUtil.Location.TOP -> R.drawable.misnap_nfc_animated_reading_dl_device_top
                        NfcDeviceAntennaUtil.Location.MIDDLE -> R.drawable.misnap_nfc_animated_reading_dl_device_middle
                        NfcDeviceAntennaUtil.Location.BOTTOM -> R.drawable.misnap_nfc_animated_reading_dl_device_bottom
                        NfcDeviceAntennaUtil.Location.UNKNOWN -> R.drawable.misnap_nfc_animated_reading_dl_device_unknown
                        NfcDeviceAntennaUtil.Location.UNAVAILABLE -> 0
                    }
                }
            }
        }
        SettingStatus.SUCCESS -> {
            when (docType) {
                DocType.PASSPORT -> {
                    getPassportSuccessAnimation(chipLocation, docAntennaLocation)
                }
                DocType.ID -> {
                    when (docAntennaLocation) {
                        NfcDeviceAntennaUtil.Location.TOP -> R.drawable.misnap_nfc_animated_success_id_device_top
                        NfcDeviceAntennaUtil.Location.MIDDLE -> R.drawable.misnap_nfc_animated_success_id_device_middle
                        NfcDeviceAntennaUtil.Location.BOTTOM -> R.drawable.misnap_nfc_animated_success_id_device_bottom
                        NfcDeviceAntennaUtil.Location.UNKNOWN -> R.drawable.misnap_nfc_animated_success_id_device_unknown
                        NfcDeviceAntennaUtil.Location.UNAVAILABLE -> 0
                    }
                }
                DocType.EU_DL -> {
                    when (docAntennaLocation) {
                        NfcDeviceAntennaUtil.Location.TOP -> R.drawable.misnap_nfc_animated_success_dl_device_top
                        NfcDeviceAntennaUtil.Location.MIDDLE -> R.drawable.misnap_nfc_animated_success_dl_device_middle
                        NfcDeviceAntennaUtil.Location.BOTTOM -> R.drawable.misnap_nfc_animated_success_dl_device_bottom
                        NfcDeviceAntennaUtil.Location.UNKNOWN -> R.drawable.misnap_nfc_animated_success_dl_device_unknown
                        NfcDeviceAntennaUtil.Location.UNAVAILABLE -> 0
                    }
                }
            }
        }
        else -> {
            // Reached for every stage other than SEARCHING, READING and SUCCESS, so all such
            // stages share the failure animations.
            when (docType) {
                DocType.PASSPORT -> {
                    getPassportFailureAnimation(chipLocation, docAntennaLocation)
                }
                DocType.ID -> {
                    when (docAntennaLocation) {
                        NfcDeviceAntennaUtil.Location.TOP -> R.drawable.misnap_nfc_animated_failure_id_device_top
                        NfcDeviceAntennaUtil.Location.MIDDLE -> R.drawable.misnap_nfc_animated_failure_id_device_middle
                        NfcDeviceAntennaUtil.Location.BOTTOM -> R.drawable.misnap_nfc_animated_failure_id_device_bottom
                        NfcDeviceAntennaUtil.Location.UNKNOWN -> R.drawable.misnap_nfc_animated_failure_id_device_unknown
                        NfcDeviceAntennaUtil.Location.UNAVAILABLE -> 0
                    }
                }
                DocType.EU_DL -> {
                    when (docAntennaLocation) {
                        NfcDeviceAntennaUtil.Location.TOP -> R.drawable.misnap_nfc_animated_failure_dl_device_top
                        NfcDeviceAntennaUtil.Location.MIDDLE -> R.drawable.misnap_nfc_animated_failure_dl_device_middle
                        NfcDeviceAntennaUtil.Location.BOTTOM -> R.drawable.misnap_nfc_animated_failure_dl_device_bottom
                        NfcDeviceAntennaUtil.Location.UNKNOWN -> R.drawable.misnap_nfc_animated_failure_dl_device_unknown
                        NfcDeviceAntennaUtil.Location.UNAVAILABLE -> 0
                    }
                }
            }
        }
    }
}

/**
 * Unlike getAnimationResId, this takes no stage and needs a non-null context and mrz, and it
 * always returns a searching instruction. For example, docType ID with antenna MIDDLE gives the
 * IdDeviceMiddle message, and docType PASSPORT with chip FRONT and antenna BOTTOM gives the
 * PassportFrontDeviceBottom message.
 */
@StringRes
fun getSearchInstructionResId(
    context: Context,
    docType: DocType,
    mrz: Mrz
): Int {
    val chipLocation = NfcDocumentUtil.getNfcDocumentChipLocation(context, mrz)
    // The ID and EU_DL messages depend on this value alone.
    val docAntennaLocation = NfcDeviceAntennaUtil.getNfcAntennaLocation(context)

    return when (docType) {
        DocType.PASSPORT -> {
            getPassportSearchInstruction(chipLocation, docAntennaLocation)
        }
        DocType.ID -> {
            // Here else catches UNAVAILABLE and any other Location and returns 0, so, unlike the
            // animation blocks, a new Location constant compiles without a branch and yields 0.
            when (docAntennaLocation) {
                NfcDeviceAntennaUtil.Location.TOP -> R.string.misnapWorkflowNfcReaderFragmentSearchInstructionsIdDeviceTopMessage
                NfcDeviceAntennaUtil.Location.MIDDLE -> R.string.misnapWorkflowNfcReaderFragmentSearchInstructionsIdDeviceMiddleMessage
                NfcDeviceAntennaUtil.Location.BOTTOM -> R.string.misnapWorkflowNfcReaderFragmentSearchInstructionsIdDeviceBottomMessage
                NfcDeviceAntennaUtil.Location.UNKNOWN -> R.string.misnapWorkflowNfcReaderFragmentSearchInstructionsIdDeviceUnknownMessage
                else -> 0
            }
        }
        DocType.EU_DL -> {
            when (docAntennaLocation) {
                NfcDeviceAntennaUtil.Location.TOP -> R.string.misnapWorkflowNfcReaderFragmentSearchInstructionsDlDeviceTopMessage
                NfcDeviceAntennaUtil.Location.MIDDLE -> R.string.misnapWorkflowNfcReaderFragmentSearchInstructionsDlDeviceMiddleMessage
                NfcDeviceAntennaUtil.Location.BOTTOM -> R.string.misnapWorkflowNfcReaderFragmentSearchInstructionsDlDeviceBottomMessage
                NfcDeviceAntennaUtil.Location.UNKNOWN -> R.string.misnapWorkflowNfcReaderFragmentSearchInstructionsDlDeviceUnknownMessage
                else -> 0
            }
        }
    }
}

/**
 * Branches on chip location first: FRONT and BACK each select one of four messages by antenna
 * location, UNKNOWN selects a single message, and a null or any other chip location gives 0. For
 * example, chip BACK and antenna MIDDLE give the PassportBackDeviceMiddle message, while chip
 * FRONT with a null or UNAVAILABLE antenna falls to else and gives 0.
 */
@StringRes
fun getPassportSearchInstruction(
    chipLocation: NfcDocumentUtil.ChipLocation?,
    docAntennaLocation: NfcDeviceAntennaUtil.Location?
): Int {
    // Equality checks in an if chain let a null chipLocation reach the final else without a
    // separate null check.
    return if (chipLocation == NfcDocumentUtil.ChipLocation.FRONT) {
        when (docAntennaLocation) {
            NfcDeviceAntennaUtil.Location.TOP -> R.string.misnapWorkflowNfcReaderFragmentSearchInstructionsPassportFrontDeviceTopMessage
            NfcDeviceAntennaUtil.Location.MIDDLE -> R.string.misnapWorkflowNfcReaderFragmentSearchInstructionsPassportFrontDeviceMiddleMessage
            NfcDeviceAntennaUtil.Location.BOTTOM -> R.string.misnapWorkflowNfcReaderFragmentSearchInstructionsPassportFrontDeviceBottomMessage
            NfcDeviceAntennaUtil.Location.UNKNOWN -> R.string.misnapWorkflowNfcReaderFragmentSearchInstructionsPassportFrontDeviceUnknownMessage
            else -> 0
        }
    } else if (chipLocation == NfcDocumentUtil.ChipLocation.BACK) {
        when (docAntennaLocation) {
            NfcDeviceAntennaUtil.Location.TOP -> R.string.misnapWorkflowNfcReaderFragmentSearchInstructionsPassportBackDeviceTopMessage
            NfcDeviceAntennaUtil.Location.MIDDLE -> R.string.misnapWorkflowNfcReaderFragmentSearchInstructionsPassportBackDeviceMiddleMessage
            NfcDeviceAntennaUtil.Location.BOTTOM -> R.string.misnapWorkflowNfcReaderFragmentSearchInstructionsPassportBackDeviceBottomMessage
            NfcDeviceAntennaUtil.Location.UNKNOWN -> R.string.misnapWorkflowNfcReaderFragmentSearchInstructionsPassportBackDeviceUnknownMessage
            else -> 0
        }
    } else if (chipLocation == NfcDocumentUtil.ChipLocation.UNKNOWN) {
        // An unknown chip location uses one resource whatever the antenna location
        R.string.misnapWorkflowNfcReaderFragmentSearchInstructionsPassportUnknownMessage
    } else {
        // Reached when chipLocation is null or a constant other than FRONT, BACK and UNKNOWN.
        0
    }
}

/**
 * Uses the same chip-then-antenna selection as getPassportSearchInstruction but yields searching
 * animations: FRONT picks the biopage drawables and BACK the back_cover drawables. For example,
 * chip FRONT and antenna TOP give misnap_nfc_animated_searching_passport_biopage_device_top.
 */
@DrawableRes
fun getPassportSearchingAnimation(
    chipLocation: NfcDocumentUtil.ChipLocation?,
    docAntennaLocation: NfcDeviceAntennaUtil.Location?
): Int {
    return if (chipLocation == NfcDocumentUtil.ChipLocation.FRONT) {
        when (docAntennaLocation) {
            NfcDeviceAntennaUtil.Location.TOP -> R.drawable.misnap_nfc_animated_searching_passport_biopage_device_top
            NfcDeviceAntennaUtil.Location.MIDDLE -> R.drawable.misnap_nfc_animated_searching_passport_biopage_device_middle
            NfcDeviceAntennaUtil.Location.BOTTOM -> R.drawable.misnap_nfc_animated_searching_passport_biopage_device_bottom
            NfcDeviceAntennaUtil.Location.UNKNOWN -> R.drawable.misnap_nfc_animated_searching_passport_biopage_device_unknown
            else -> 0
        }
    } else if (chipLocation == NfcDocumentUtil.ChipLocation.BACK) {
        when (docAntennaLocation) {
            NfcDeviceAntennaUtil.Location.TOP -> R.drawable.misnap_nfc_animated_searching_passport_back_cover_device_top
            NfcDeviceAntennaUtil.Location.MIDDLE -> R.drawable.misnap_nfc_animated_searching_passport_back_cover_device_middle
            NfcDeviceAntennaUtil.Location.BOTTOM -> R.drawable.misnap_nfc_animated_searching_passport_back_cover_device_bottom
            NfcDeviceAntennaUtil.Location.UNKNOWN -> R.drawable.misnap_nfc_animated_searching_passport_back_cover_device_unknown
            else -> 0
        }
    } else if (chipLocation == NfcDocumentUtil.ChipLocation.UNKNOWN) {
        // An unknown chip location uses one resource whatever the antenna location
        R.drawable.misnap_nfc_animated_searching_passport_unknown
    } else {
        // A null or unmatched chip location gets no searching animation.
        0
    }
}

/**
 * Reading-stage counterpart of getPassportSearchingAnimation, with the same branches and the same
 * 0 results; getAnimationResId calls it only for READING.
 */
@DrawableRes
fun getPassportReadingAnimation(
    chipLocation: NfcDocumentUtil.ChipLocation?,
    docAntennaLocation: NfcDeviceAntennaUtil.Location?
): Int {
    return if (chipLocation == NfcDocumentUtil.ChipLocation.FRONT) {
        when (docAntennaLocation) {
            NfcDeviceAntennaUtil.Location.TOP -> R.drawable.misnap_nfc_animated_reading_passport_biopage_device_top
            NfcDeviceAntennaUtil.Location.MIDDLE -> R.drawable.misnap_nfc_animated_reading_passport_biopage_device_middle
            NfcDeviceAntennaUtil.Location.BOTTOM -> R.drawable.misnap_nfc_animated_reading_passport_biopage_device_bottom
            NfcDeviceAntennaUtil.Location.UNKNOWN -> R.drawable.misnap_nfc_animated_reading_passport_biopage_device_unknown
            else -> 0
        }
    } else if (chipLocation == NfcDocumentUtil.ChipLocation.BACK) {
        when (docAntennaLocation) {
            NfcDeviceAntennaUtil.Location.TOP -> R.drawable.misnap_nfc_animated_reading_passport_back_cover_device_top
            NfcDeviceAntennaUtil.Location.MIDDLE -> R.drawable.misnap_nfc_animated_reading_passport_back_cover_device_middle
            NfcDeviceAntennaUtil.Location.BOTTOM -> R.drawable.misnap_nfc_animated_reading_passport_back_cover_device_bottom
            NfcDeviceAntennaUtil.Location.UNKNOWN -> R.drawable.misnap_nfc_animated_reading_passport_back_cover_device_unknown
            else -> 0
        }
    } else if (chipLocation == NfcDocumentUtil.ChipLocation.UNKNOWN) {
        // An unknown chip location uses one resource whatever the antenna location
        R.drawable.misnap_nfc_animated_reading_passport_unknown
    } else {
        0
    }
}

/**
 * Success-stage counterpart, chosen by getAnimationResId only for SUCCESS; a null antenna location
 * with chip FRONT or BACK returns 0 here too.
 */
@DrawableRes
fun getPassportSuccessAnimation(
    chipLocation: NfcDocumentUtil.ChipLocation?,
    docAntennaLocation: NfcDeviceAntennaUtil.Location?
): Int {
    return if (chipLocation == NfcDocumentUtil.ChipLocation.FRONT) {
        when (docAntennaLocation) {
            NfcDeviceAntennaUtil.Location.TOP -> R.drawable.misnap_nfc_animated_success_passport_biopage_device_top
            NfcDeviceAntennaUtil.Location.MIDDLE -> R.drawable.misnap_nfc_animated_success_passport_biopage_device_middle
            NfcDeviceAntennaUtil.Location.BOTTOM -> R.drawable.misnap_nfc_animated_success_passport_biopage_device_bottom
            NfcDeviceAntennaUtil.Location.UNKNOWN -> R.drawable.misnap_nfc_animated_success_passport_biopage_device_unknown
            else -> 0
        }
    } else if (chipLocation == NfcDocumentUtil.ChipLocation.BACK) {
        when (docAntennaLocation) {
            NfcDeviceAntennaUtil.Location.TOP -> R.drawable.misnap_nfc_animated_success_passport_back_cover_device_top
            NfcDeviceAntennaUtil.Location.MIDDLE -> R.drawable.misnap_nfc_animated_success_passport_back_cover_device_middle
            NfcDeviceAntennaUtil.Location.BOTTOM -> R.drawable.misnap_nfc_animated_success_passport_back_cover_device_bottom
            NfcDeviceAntennaUtil.Location.UNKNOWN -> R.drawable.misnap_nfc_animated_success_passport_back_cover_device_unknown
            else -> 0
        }
    } else if (chipLocation == NfcDocumentUtil.ChipLocation.UNKNOWN) {
        // An unknown chip location uses one resource whatever the antenna location
        R.drawable.misnap_nfc_animated_success_passport_unknown
    } else {
        0
    }
}

/**
 * Failure-stage counterpart, which getAnimationResId uses for every stage besides SEARCHING,
 * READING and SUCCESS, so any stage outside those three gets one of these animations.
 */
@DrawableRes
fun getPassportFailureAnimation(
    chipLocation: NfcDocumentUtil.ChipLocation?,
    docAntennaLocation: NfcDeviceAntennaUtil.Location?
): Int {
    return if (chipLocation == NfcDocumentUtil.ChipLocation.FRONT) {
        when (docAntennaLocation) {
            NfcDeviceAntennaUtil.Location.TOP -> R.drawable.misnap_nfc_animated_failure_passport_biopage_device_top
            NfcDeviceAntennaUtil.Location.MIDDLE -> R.drawable.misnap_nfc_animated_failure_passport_biopage_device_middle
            NfcDeviceAntennaUtil.Location.BOTTOM -> R.drawable.misnap_nfc_animated_failure_passport_biopage_device_bottom
            NfcDeviceAntennaUtil.Location.UNKNOWN -> R.drawable.misnap_nfc_animated_failure_passport_biopage_device_unknown
            else -> 0
        }
    } else if (chipLocation == NfcDocumentUtil.ChipLocation.BACK) {
        when (docAntennaLocation) {
            NfcDeviceAntennaUtil.Location.TOP -> R.drawable.misnap_nfc_animated_failure_passport_back_cover_device_top
            NfcDeviceAntennaUtil.Location.MIDDLE -> R.drawable.misnap_nfc_animated_failure_passport_back_cover_device_middle
            NfcDeviceAntennaUtil.Location.BOTTOM -> R.drawable.misnap_nfc_animated_failure_passport_back_cover_device_bottom
            NfcDeviceAntennaUtil.Location.UNKNOWN -> R.drawable.misnap_nfc_animated_failure_passport_back_cover_device_unknown
            else -> 0
        }
    } else if (chipLocation == NfcDocumentUtil.ChipLocation.UNKNOWN) {
        // An unknown chip location uses one resource whatever the antenna location
        R.drawable.misnap_nfc_animated_failure_passport_unknown
    } else {
        // A null or unmatched chip location gets no failure animation.
        0
    }
}
