/*
 * Decides whether a document result from an NLD MRZ must have optional data redacted, and builds
 * the rectangles to cover. shouldRedact combines three MRZ tests: passport-style numbers whose
 * first nine non-filler characters match digitsPattern, ID cards whose numbers do not, and any ID
 * card. collectRedactionRects runs the same three tests in that order and appends one or more
 * rects for each test that passes. Those rects come from the optional-data contours in the
 * extraction, anchored on the second of the document's four corners. Any parse or index failure
 * inside a step yields false or no rect; it never throws.
 */
package com.lanlazo.misnap.controller.analysis

import android.graphics.Rect
import chars.isFiller
import com.lanlazo.misnap.core.MiSnapSettings
import com.lanlazo.misnap.core.Mrz
import com.lanlazo.misnap.core.MrzData
import com.lanlazo.misnap.core.MrzValidator
import com.lanlazo.misnap.document.DocumentAnalysisSettings
import kotlin.math.abs
import kotlin.math.pow
import kotlin.math.sqrt

/**
 * True only for an MrzData whose issuing country is exactly "NLD" and whose document code passes
 * hasRedactedPrefix. A null or non-MrzData MRZ gives false.
 */
private fun isNldMrz(mrz: Mrz?): Boolean {
    val isNldMrz = mrz is MrzData && mrz.issuingCountry == "NLD" && mrz.documentCode.hasRedactedPrefix()

    return isNldMrz
}

fun hasValidDocumentNumber(result: DocumentResult): Boolean {
    if (!isNldMrz(result.extraction?.mrz)) {
        return false
    }

    return try {
        val mrz = result.extraction?.mrz as MrzData

        val documentNumber = StringBuilder().apply {
            mrz.documentNumberLine.forEach { char ->
                if (!char.isFiller()) {
                    append(char)
                }
            }
        }.toString()

        documentNumber.subSequence(0, 9).toString().matches(MrzValidator.digitsPattern)
    } catch (e: Throwable) {
        false
    }
}

/**
 * Requires a DocumentResult, optional-data redaction enabled in the document settings, and an NLD
 * MRZ. For example, a "P" code with a non-matching number passes none of the three tests and is
 * not redacted. An "I" code always passes through isNldIdMrz.
 */
fun shouldRedact(result: ResultHolder, settings: MiSnapSettings): Boolean {
    if (result !is DocumentResult) {
        return false
    }
    if (DocumentAnalysisSettings.shouldRedactOptionalData(settings.analysis.documentSettings)) {
        val isNldMrz = isNldMrz(result.extraction?.mrz)

        return isNldMrz && (hasValidDocumentNumber(result) || isNldDocumentWithValidNumber(result) || isNldIdMrz(result))
    }

    return false
}

/**
 * Accepts codes starting with P or I, except those starting with IR, IT or IW. For example, "ID"
 * and "P<" give true, while "IR" and "V" give false.
 */
private fun String.hasRedactedPrefix(): Boolean {
    val doesNotContain = listOf("IR", "IT", "IW").any { code -> this.startsWith(code) }
    val containsAny = listOf("P", "I").any { code -> this.startsWith(code) }

    return !doesNotContain && containsAny
}

private fun isNldIdMrz(result: DocumentResult): Boolean {
    if (!isNldMrz(result.extraction?.mrz)) {
        return false
    }
    val mrz: MrzData

    return try {
        mrz = result.extraction?.mrz as MrzData
        mrz.documentCode.startsWith("I")
    } catch (e: Throwable) {
        false
    }
}

private fun isNldDocumentWithValidNumber(result: DocumentResult): Boolean {
    if (!isNldMrz(result.extraction?.mrz)) {
        return false
    }

    return try {
        val mrz = result.extraction?.mrz as MrzData

        val documentNumber = StringBuilder().apply {
            mrz.documentNumberLine.forEach { char ->
                if (!char.isFiller()) {
                    append(char)
                }
            }
        }.toString()

        if (!mrz.documentCode.startsWith("I")) {
            // Only care about ID cards
            false
        } else {
            val isNotAllDigits = !documentNumber.subSequence(0, 9).toString().matches(MrzValidator.digitsPattern)
            isNotAllDigits
        }
    } catch (e: Throwable) {
        false
    }
}

/**
 * Returns the index of the point in [extremes] nearest to [target] (or farthest from it when
 * [findMin] is false), using [x] and [y] as the coordinate indices.
 */
private fun findExtremeIndex(target: IntArray,
                             extremes: Array<IntArray>,
                             findMin: Boolean,
                             x: Int,
                             y: Int): Int {
    // The comparisons are strict, so on ties the earliest index wins. An empty extremes array
    // returns 0.
    var extremeDistance = if (findMin) Float.MAX_VALUE else Float.MIN_VALUE
    var farthestIndex = 0

    for (i in extremes.indices) {
        val extremeDx = abs(target[x] - extremes[i][x]).toFloat()
        val extremeDy = abs(target[y] - extremes[i][y]).toFloat()
        val corner = sqrt(extremeDx.pow(2) + extremeDy.pow(2))

        if ((findMin && corner < extremeDistance) || (!findMin && corner > extremeDistance)) {
            extremeDistance = corner
            farthestIndex = i
        }
    }

    return farthestIndex
}

/**
 * Returns an empty list for non-document results or when the extraction has no
 * optionalData1Corners. Otherwise the list holds contour rects first, then the document-number
 * rect, then the ID rect, each added only when its test passes.
 */
fun collectRedactionRects(result: ResultHolder): ArrayList<Rect> {
    val redactionRects = arrayListOf<Rect>()

    if (result !is DocumentResult) {
        return redactionRects
    }

    val optionalDataCorners = result.extraction?.extractedDataCorners?.optionalData1Corners ?: return redactionRects
    val fourCorners = result.fourCorners

    if (hasValidDocumentNumber(result)) {
        // One bounding rect per contour; nothing if any contour is empty
        val contourRects: List<Rect> = if (optionalDataCorners.isEmpty()) {
            listOf()
        } else {
            try {
                optionalDataCorners.map { contour ->
                    Rect(
                        contour.minOf { point -> point[0] },
                        contour.maxOf { point -> point[1] },
                        contour.maxOf { point -> point[0] },
                        contour.minOf { point -> point[1] }
                    )
                }
            } catch (e: Throwable) {
                listOf()
            }
        }
        redactionRects.addAll(contourRects)
    }
    // Each point is read as point[0] = x and point[1] = y. Any out-of-range index, including a
    // fourCorners array with fewer than two points, throws. The empty catch then skips just this
    // rect.
    if (isNldDocumentWithValidNumber(result)) {
        try {
            val corners = optionalDataCorners.first()
            val mrzCorners = optionalDataCorners.last()

            // Landscape when the second points of the first and last contours are further apart in x than in y
            val isLandscape = abs(corners[1][0] - mrzCorners[1][0]) > abs(corners[1][1] - mrzCorners[1][1])

            val (x, y) = if (isLandscape) {
                0 to 1
            } else {
                1 to 0
            }

            // Find the corners of interest
            val q_A0 = findExtremeIndex(fourCorners[1], corners, true, x, y)
            val q_B0 = findExtremeIndex(corners[q_A0], corners, false, x, y)

            // drawUp and drawLeft record which way the diagonal runs from q_A0 to q_B0. They
            // choose the sign of every later offset.
            val drawUp = (corners[q_A0][y] - corners[q_B0][y] < 0)
            val drawLeft = (corners[q_A0][x] - corners[q_B0][x] < 0)

            val mrzRect_width = abs(corners[q_A0][y] - corners[q_B0][y])

            val startingYMRZ = corners[q_A0][y]

            // Point x MRZ
            val mrzEndX = if(drawLeft) {
                mrzCorners[q_A0][x]
            }
            else {
                corners[q_B0][x]
            }

            // Point y MRZ
            val mrzStartX = if(drawLeft) {
                corners[q_B0][x]
            }
            else {
                mrzCorners[q_A0][x]
            }

            // Worked case, landscape: q_A0 = (100,200), q_B0 = (400,230), mrzCorners[q_A0].x =
            // 120. Then drawUp and drawLeft are true, mrzRect_width = 30, and mrzRectHeightPx =
            // 2*|400-120| = 560. yPaddingPx = 18 after integer division, mrzOffsetBy = 90,
            // startingXMRZ = 662 and endingXMRZ = 572.
            val mrzRectHeightPx = 2 * abs(mrzStartX - mrzEndX)

            // padding is 1/30th of the total height
            val yPaddingPx = mrzRectHeightPx / 30
            val mrzOffsetBy = 5 * yPaddingPx

            // Point x' MRZ
            val startingXMRZ = if(drawLeft) {
                mrzEndX + mrzRectHeightPx - yPaddingPx
            } else {
                mrzEndX - (mrzRectHeightPx / 2) + yPaddingPx
            }

            val endingXMRZ = if(drawLeft) {
                startingXMRZ - mrzOffsetBy
            }
            else {
                startingXMRZ + mrzOffsetBy
            }

            val documentRectYOffset = 5 * mrzRect_width

            // Multiplying by 2.5 makes this a Double, and toInt truncates it. With startingYMRZ
            // 200 and width 30 upward, this gives 125, and the ending Y becomes 125 - 150 = -25.
            val startingYDocumentNumber = if(drawUp) {
                // offset up
                startingYMRZ - (mrzRect_width * 2.5)
            } else {
                //offset down
                startingYMRZ + (mrzRect_width * 2.5)
            }.toInt()

            val endingYDocumentNumber = if(drawUp) {
                // offset from previously calculated starting Y value
                startingYDocumentNumber - documentRectYOffset
            } else {
                // offset from previously calculated starting Y value
                startingYDocumentNumber + documentRectYOffset
            }

            // In portrait the x and y indices were swapped earlier, so the computed values go in
            // swapped positions to stay in image coordinates.
            val redactionRect = if (isLandscape) {
                Rect(startingXMRZ, endingYDocumentNumber, endingXMRZ, startingYDocumentNumber)
            } else {
                Rect(startingYDocumentNumber, startingXMRZ, endingYDocumentNumber, endingXMRZ)
            }

            redactionRects.add(redactionRect)
        } catch (e: Exception) {
        }
    }
    if (isNldIdMrz(result)) {
        try {
            val corners = optionalDataCorners.first()
            val mrzCorners = optionalDataCorners.last()

            // Landscape when the second points of the first and last contours are further apart in x than in y
            val isLandscape = abs(corners[1][0] - mrzCorners[1][0]) > abs(corners[1][1] - mrzCorners[1][1])

            val (x, y) = if (isLandscape) {
                0 to 1
            } else {
                1 to 0
            }

            // Find the corners of interest
            val q_A0 = findExtremeIndex(fourCorners[1], corners, true, x, y)
            val q_B0 = findExtremeIndex(corners[q_A0], corners, false, x, y)

            val drawUp = (corners[q_A0][y] - corners[q_B0][y] < 0)
            val drawLeft = (corners[q_A0][x] - corners[q_B0][x] < 0)

            val startingYMRZ = corners[q_A0][y]

            // Point x MRZ
            val mrzEndX = if (drawLeft) {
                mrzCorners[q_A0][x]
            } else {
                // Reads the eighth optional-data contour. With fewer than eight contours, the
                // index throws and no ID rect is added.
                optionalDataCorners[7][q_B0][x]
            }

            // Point y MRZ
            val mrzStartX = if (drawLeft) {
                optionalDataCorners[7][q_B0][x]
            } else {
                mrzCorners[q_A0][x]
            }

            // Worked case: q_A0.y = 200 and q_B0.y = 230 give a height of 30 and an offset of 150.
            // Upward, startingXMRZ = 200 - 240 = -40 and endingXMRZ = -190. Despite the names,
            // these are values along y.
            val mrzRectHeightPx = abs(corners[q_A0][y] - corners[q_B0][y])

            val yOffsetMRz = 5 * mrzRectHeightPx

            // Point x' MRZ, 8 times the height away from the start
            val startingXMRZ = if (drawUp) {
                startingYMRZ - (8 * mrzRectHeightPx)
            } else {
                startingYMRZ + (8 * mrzRectHeightPx)
            }

            val endingXMRZ = if (drawUp) {
                startingXMRZ - yOffsetMRz  // subtract 5 times the height
            } else {
                startingXMRZ + yOffsetMRz // add 5 times the height
            }

            val redactionRect = if (isLandscape) {
                Rect(mrzEndX, endingXMRZ, mrzStartX, startingXMRZ)
            } else {
                Rect(startingXMRZ, mrzEndX, endingXMRZ, mrzStartX)
            }

            redactionRects.add(redactionRect)
        } catch (e: Exception) {
        }
    }

    return redactionRects
}
