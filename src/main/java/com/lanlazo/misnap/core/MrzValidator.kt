package com.lanlazo.misnap.core

import androidx.annotation.VisibleForTesting
import com.tealium.library.Utils
import ranges.LengthRange

/**
 * matches() already needs the whole string to match, so the anchors only make that plain; '<' is
 * accepted alongside letters and digits.
 */
private val alphanumericPattern = "^[a-zA-Z0-9<]+$".toRegex()
private val alphaPattern = "^[a-zA-Z<]+$".toRegex()
private val digitsPattern = "[0-9]+".toRegex()

/**
 * The length range used for a document number is 8-9.
 */
private val documentNumberRange = LengthRange(8, 9, 1)

/**
 * Used in place of documentNumberRange only for "BEL" and "PRT"; both ends are included, so 8 to
 * 12 characters pass.
 */
private val extendedDocumentNumberRange = LengthRange(8, 12, 1)
/**
 * First and last are both 30, so only a length of exactly 30 passes.
 */
private val mrzLineRange = LengthRange(30, 30, 1)
private val issuingCountryRange = LengthRange(1, 3, 1)
private val documentCodeRange = LengthRange(1, 2, 1)
/**
 * Exactly 14 characters: an optionalData1 of 13 or 15 fails.
 */
private val optionalDataRange = LengthRange(14, 14, 1)

/**
 * Checks to see if any of the given strings are null or blank. This includes the case of no
 * strings given.
 *
 * @param args The arguments to check
 * @return Are any of the `args` null or blank, or are there no `args`?
 */
@VisibleForTesting
internal fun anyBlank(vararg args: String?) = args.isEmpty() || args.any { it == null || it.isBlank() }

/**
 * Checks to see if the [name] is not made only of letters and '<'. Accents are not allowed.
 *
 * @param name The name to check
 * @return Does the given [name] contain anything other than unaccented letters and '<'?
 */
@VisibleForTesting
internal fun isNotAlphaName(name: String) = !name.matches(alphaPattern)

/**
 * Checks to see if the [documentNumber] is made only of letters, digits and '<'.
 *
 * @param documentNumber The document number to validate
 * @return Has the document number not passed validation?
 */
@VisibleForTesting
internal fun isInvalidDocumentNumber(documentNumber: String) =
    !documentNumber.matches(alphanumericPattern)

/**
 * Checks to see if the date of birth is after the expiry date.
 *
 * @param dateOfBirth The date of birth to check
 * @param dateOfExpiry The expiry date
 * @return Is the date of birth after the expiry date?
 */
@VisibleForTesting
internal fun isDateOfBirthAfterExpiry(dateOfBirth: String, dateOfExpiry: String): Boolean {
    // Each date becomes epoch millis, then a Calendar, so the two can be compared with after().
    val dobMillis = Utils.parseMillis(extractedDate = dateOfBirth, 4, date = true)
    val doeMillis = Utils.parseMillis(extractedDate = dateOfExpiry, 12, date = false)

    val dobDate = Utils.newCalendar()
    dobDate.timeInMillis = dobMillis

    val doeDate = Utils.newCalendar()
    doeDate.timeInMillis = doeMillis

    // Strictly after: a birth date equal to the expiry counts as not after it.
    return dobDate.after(doeDate)
}

/**
 * Checks to see if the [dateOfBirth] is in the future.
 *
 * @param dateOfBirth Ths date of birth to check
 * @return Is the given [dateOfBirth] in the future?
 */
@VisibleForTesting
internal fun isBirthDateInFuture(dateOfBirth: String): Boolean {
    val dobMillis = Utils.parseMillis(dateOfBirth, 4, date = true)
    val dobDate = Utils.newCalendar()
    dobDate.timeInMillis = dobMillis
    // Compared with the moment of the call, so the same birth date can go from future to past as
    // time passes.
    val currentDate = Utils.newCalendar()
    // after() is strict, so a birth instant equal to now is not in the future.
    return dobDate.after(currentDate)
}

/**
 * The document code must be 1 or 2 characters long; an empty code fails.
 */
@VisibleForTesting
internal fun isInvalidDocumentCodeLength(documentCode: String) =
    isInvalidLength(documentCode, documentCodeRange)

/**
 * Checks to see if the [documentNumber] is 8-9 characters long, or 8-12 for "BEL" and "PRT".
 *
 * @param documentNumber The document number to check
 * @param country The issuing country
 * @return Is the length of the given [documentNumber] invalid?
 */
@VisibleForTesting
internal fun isInvalidDocumentNumberLength(documentNumber: String, country: String?): Boolean {
    // The country match is exact and case-sensitive; null, "bel" or any other code falls back to
    // 8-9.
    val rangeFilter =
        if (country == "BEL" || country == "PRT") {
            extendedDocumentNumberRange
        } else {
            documentNumberRange
        }

    return isInvalidLength(documentNumber, rangeFilter)
}

/**
 * Checks to see if the length of [value] lies outside of [lengthRange].
 *
 * @param value The value to check
 * @param lengthRange The allowed lengths, both ends included
 * @return Is the length of the given [value] invalid?
 */
@VisibleForTesting
internal fun isInvalidLength(value: String, lengthRange: LengthRange): Boolean {
    val length = value.length
    // Both bounds are inclusive: with 8-9, lengths 7 and 10 are invalid and 8 and 9 are valid.
    return !(lengthRange.first <= length && length <= lengthRange.last)
}

/**
 * Checks to see if the [issuingCountry] is not 1-3 characters long.
 *
 * @param issuingCountry The country to check
 * @return Is the length of the given [issuingCountry] invalid?
 */
@VisibleForTesting
internal fun isInvalidCountryLength(issuingCountry: String) =
    isInvalidLength(issuingCountry, issuingCountryRange)

/**
 * Checks to see if the [mrzString] is 30 characters long.
 *
 * @param mrzString The MRZ string to check
 * @return Is the length of the given [mrzString] invalid?
 */
@VisibleForTesting
internal fun isInvalidMrzLength(mrzString: String) = isInvalidLength(mrzString, mrzLineRange)

/**
 * Checks to see if [mrz] passes the validation for its kind.
 *
 * @param mrz The MRZ to validate
 * @return Is the [mrz] valid?
 */
@VisibleForTesting
fun isMrzInvalid(mrz: Mrz) = when (mrz) {
    is Mrz1Line -> isInvalidMrzString(mrz.mrzString)
    is MrzData -> isInvalidMrzFields(
        mrz.documentNumber,
        mrz.dateOfBirth,
        mrz.dateOfExpiry,
        mrz.country,
        mrz.documentCode,
        mrz.optionalData1
    )
}

/**
 * Checks to see if [mrz] is not blank, is 30 characters long and holds only letters, digits
 * and '<'.
 *
 * @param mrz The MRZ to validate
 * @return Is the [mrz] valid?
 */
@VisibleForTesting
internal fun isInvalidMrzString(mrz: String) =
    !anyBlank(mrz)
            && !isInvalidMrzLength(mrz)
            && !isInvalidDocumentNumber(mrz)

/**
 * Check to see if all of the fields pass validation.
 *
 * @param documentNumber The document number
 * @param dateOfBirth The date of birth
 * @param dateOfExpiry The expiry Date
 * @param country The issuing country
 * @param documentCode The document code
 * @param optionalData1 The first optional data field
 * @return Are all of the given parameters valid?
 */
@VisibleForTesting
internal fun isInvalidMrzFields(
    documentNumber: String,
    dateOfBirth: String,
    dateOfExpiry: String,
    country: String,
    documentCode: String,
    optionalData1: String,
) = !anyBlank(
        country, dateOfBirth, dateOfExpiry,
        documentCode, documentNumber, optionalData1
    )
        && !isInvalidDocumentNumberLength(documentNumber, country)
        && !isInvalidDocumentNumber(documentNumber)
        // Check to see if any of the below fail
        && !(isBirthDateInFuture(dateOfBirth) || isDateOfBirthAfterExpiry(dateOfBirth, dateOfExpiry))
        && !isInvalidCountryLength(country)
        && !isInvalidDocumentNumber(country)
        && !isInvalidDocumentCodeLength(documentCode)
        && !isInvalidDocumentNumber(documentCode)
        && !isInvalidLength(optionalData1, optionalDataRange)
