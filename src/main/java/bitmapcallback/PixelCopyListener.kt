/*
 * Finishes an asynchronous window copy. On success it draws masks onto the copied bitmap, crops
 * the region of interest and passes the result to bitmapcallback; on any failed copy it passes
 * null. The kind fixed by the constructor picks the path: 0 crops a single view, and every other
 * value handles either a root view or a partial view. Both paths turn view positions and sizes
 * into bitmap pixels through AbstractComponentBase.scaleEntry, because the window copy is scaled
 * to the destination bitmap's size. Masks are drawn on the full bitmap before any crop, so a crop
 * carries masks already applied.
 */
package bitmapcallback

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.view.PixelCopy
import android.view.View
import androidx.camera.core.impl.k3_2
import com.dynatrace.agent.storage.db.e_2
import com.welriren.mobilebanking.controllers.adapter.Payments.LogHelper
import com.tealium.library.t_2
import app.context.AbstractComponentBase
import diagnostics.StackTraces
import screen.mask.MaskDrawer
import screen.mask.ViewMaskDrawer
import app.logging2.Logger
import masks.MaskCollector
import app.webview.DividedRectangles
import app.input.MaskedViewMetadata
import norlavo.MaskedViewTracker
import tracking.StateProvider

// called when the PixelCopy of a window is complete
// executes post processes and calls bitmap callback with processed bitmap on post pixelcopy completion
class PixelCopyListener : PixelCopy.OnPixelCopyFinishedListener {
    /**
     * 0 is set by the MaskRequest constructor and 1 by the tracker constructor.
     * onPixelCopyFinished treats every value other than 0 as the second path.
     */
    @JvmField val kind: Int
    /**
     * Holds a MaskRequest when kind is 0 and the copied view when kind is 1.
     */
    @JvmField val source: Any?
    @JvmField val bitmap: Bitmap
    /**
     * Holds the MaskedViewMetadata when kind is 0 and the holder of drawers, cache and mask list
     * when kind is 1.
     */
    @JvmField val target: Any?
    @JvmField val bitmapcallback: (Bitmap?) -> Unit

    /**
     * Paired with a bitmap sized to the view, so crops are scaled into that smaller bitmap.
     */
    constructor(
        request: MaskRequest,
        bitmap: Bitmap,
        maskedViewMetadata: MaskedViewMetadata,
        view: View,
        bitmapcallback: (Bitmap?) -> Unit
    ) {
        kind = 0
        source = request
        this.bitmap = bitmap
        target = maskedViewMetadata
        this.bitmapcallback = bitmapcallback
    }

    /**
     * Paired with a bitmap sized to the root view. The tracker argument is accepted but not
     * stored.
     */
    constructor(
        rootView: View,
        databaseHolder: e_2,
        bitmap: Bitmap,
        tracker: MaskedViewTracker,
        bitmapcallback: (Bitmap?) -> Unit
    ) {
        kind = 1
        source = rootView
        target = databaseHolder
        this.bitmap = bitmap
        this.bitmapcallback = bitmapcallback
    }

    /**
     * Runs on the Handler passed to PixelCopy.request, which CaptureRunnable binds to the main
     * looper.
     */
    override fun onPixelCopyFinished(copyResult: Int) {
        // Any code other than SUCCESS, such as a timeout or an invalid source, skips drawing and
        // logging and yields null.
        if (copyResult != PixelCopy.SUCCESS) {
            bitmapcallback(null)
            return
        }
        when (kind) {
            0 -> {
                // The success message is logged only when a Logger instance exists. The sanitized
                // check can only differ if the regex strips a character from this fixed text.
                if (Logger.instance != null) {
                    // strip characters the logger does not accept
                    val sanitized = LogHelper.replaceAll(
                        "[^a-zA-Z0-9 .,;:_@#%&()\\[\\]{}<>='/\$-]",
                        "PixelCopy Screenshot finished", ""
                    )
                    if ("PixelCopy Screenshot finished" != sanitized && Logger.instance != null) {
                        Logger.log("Log msg was sanitized as it contains invalid characters")
                    }
                    val infoMessage = "\u2139\ufe0f Info -> " + sanitized
                    LogHelper.logInfo(infoMessage, "msg", infoMessage)
                }
                val request = source as MaskRequest
                val canvas = Canvas(bitmap)
                // apply masked overlay on the bitmap copy
                request.overlay.drawMaskedAreas(request.target, canvas, bitmap)

                val viewBounds = (target as MaskedViewMetadata).viewMetadata
                // scaleEntry gets a position, a length and the bitmap dimension. The first
                // component of its result is read as the pixel start and the second as the pixel
                // length, both converted from Number to Int.
                val scaledStartXY = AbstractComponentBase.scaleEntry(viewBounds.positionX, viewBounds.viewWidth, bitmap.width)
                val boundLeft = (scaledStartXY.component1() as Number).toInt()
                val boundWidth = (scaledStartXY.component2() as Number).toInt()
                val scaledStartYX = AbstractComponentBase.scaleEntry(viewBounds.positionY, viewBounds.viewHeight, bitmap.height)
                val boundTop = (scaledStartYX.component1() as Number).toInt()
                val boundHeight = (scaledStartYX.component2() as Number).toInt()

                val viewScreenshot: Bitmap?
                if (boundWidth > 0 && boundHeight > 0) {
                    // Creates a separate bitmap for the sub-region. The full masked bitmap is not
                    // passed on.
                    viewScreenshot = Bitmap.createBitmap(bitmap, boundLeft, boundTop, boundWidth, boundHeight)
                } else {
                    val message = "Record: invalid size ${boundWidth}x${boundHeight}"
                    if (Logger.instance != null) {
                        val sanitized = LogHelper.replaceAll(
                            "[^a-zA-Z0-9 .,;:_@#%&()\\[\\]{}<>='/\$-]",
                            message, ""
                        )
                        if (message != sanitized && Logger.instance != null) {
                            Logger.log("Log msg was sanitized as it contains invalid characters")
                        }
                        Logger.log("\ud83d\ude9c Track -> " + sanitized)
                    }
                    viewScreenshot = null
                }

                // pass created bitmap
                bitmapcallback(viewScreenshot)
            }
            else -> {
                if (Logger.instance != null) {
                    val sanitized = LogHelper.replaceAll(
                        "[^a-zA-Z0-9 .,;:_@#%&()\\[\\]{}<>='/\$-]",
                        "PixelCopy Screenshot finished", ""
                    )
                    if ("PixelCopy Screenshot finished" != sanitized && Logger.instance != null) {
                        Logger.log("Log msg was sanitized as it contains invalid characters")
                    }
                    val infoMessage = "\u2139\ufe0f Info -> " + sanitized
                    LogHelper.logInfo(infoMessage, "msg", infoMessage)
                }
                val rootView = source as View
                // True only when the view is its own root, in which case the whole window bitmap
                // is returned.
                val isRootView = rootView == rootView.rootView
                val databaseHolder = target as e_2
                // Starts as the full bitmap. The root path keeps it, the untracked path sets it to
                // null and the partial path replaces it with a new bitmap.
                var destBitmap: Bitmap? = bitmap
                // These casts run before any branch, so a holder whose fields have other types
                // fails here before anything is drawn.
                val rootMaskDrawer = databaseHolder.e as MaskDrawer
                val rootViewMaskDrawer = databaseHolder.d as ViewMaskDrawer
                val viewCacheMap = databaseHolder.c as k3_2

                if (isRootView) {
                    // rootView is used
                    val rootScreenViewBound = rootView.rootView
                    // cache rootView
                    viewCacheMap.l(rootScreenViewBound)

                    val canvas = Canvas(bitmap)
                    // View masks are always drawn on the root path. Area masks follow only when
                    // collectMasks finds items, and the drawn areas come from the holder's list,
                    // not from the collected items.
                    rootViewMaskDrawer.drawViewMasks(rootView, canvas, bitmap)
                    val maskableItems = MaskCollector.collectMasks(rootView)
                    if (maskableItems.isNotEmpty()) {
                        rootMaskDrawer.drawMaskedAreas(databaseHolder.f as List<*>, canvas, bitmap)
                    }
                } else if (!(databaseHolder.b as StateProvider).isTracked(rootView)) {
                    if (Logger.instance != null) {
                        val sanitized = LogHelper.replaceAll(
                            "[^a-zA-Z0-9 .,;:_@#%&()\\[\\]{}<>='/\$-]",
                            "Track: partial screenshot will be null", ""
                        )
                        if ("Track: partial screenshot will be null" != sanitized && Logger.instance != null) {
                            Logger.log("Log msg was sanitized as it contains invalid characters")
                        }
                        val infoMessage = "\u2139\ufe0f Info -> " + sanitized
                        LogHelper.logInfo(infoMessage, "msg", infoMessage)
                    }
                    destBitmap = null
                } else {
                    // The cache entry for the view yields a set of sub-rectangles (first) and the
                    // view's bounding Rect (second).
                    val viewHolderArrays = viewCacheMap.h(rootView)
                    val subRegionList = (viewHolderArrays.first() as DividedRectangles).rectangles
                    val partialViewBound = viewHolderArrays.second() as Rect
                    val rootScreenViewBound = rootView.rootView

                    // mask the whole window before cutting out the partial view
                    val canvas = Canvas(bitmap)
                    // The whole root view is masked, not just the partial view, so masks from
                    // surrounding views are applied before the cut.
                    rootViewMaskDrawer.drawViewMasks(rootScreenViewBound, canvas, bitmap)
                    val maskableItems = MaskCollector.collectMasks(rootScreenViewBound)
                    if (maskableItems.isNotEmpty()) {
                        rootMaskDrawer.drawMaskedAreas(databaseHolder.f as List<*>, canvas, bitmap)
                    }

                    // With a Rect of left 100 and right 400, scaleEntry receives 100, 300 and the
                    // bitmap width, and returns the scaled start and width.
                    val boundsLeft = partialViewBound.left
                    val scaledStartXY = AbstractComponentBase.scaleEntry(
                        boundsLeft,
                        partialViewBound.right - boundsLeft,
                        bitmap.width
                    )
                    val boundLeft = (scaledStartXY.component1() as Number).toInt()
                    val boundWidth = (scaledStartXY.component2() as Number).toInt()
                    val boundsTop = partialViewBound.top
                    val scaledStartYX = AbstractComponentBase.scaleEntry(
                        boundsTop,
                        partialViewBound.bottom - boundsTop,
                        bitmap.height
                    )
                    val boundTop = (scaledStartYX.component1() as Number).toInt()
                    val boundHeight = (scaledStartYX.component2() as Number).toInt()

                    val rootScreenshot: Bitmap?
                    if (boundWidth > 0 && boundHeight > 0) {
                        rootScreenshot = Bitmap.createBitmap(
                            bitmap,
                            boundLeft,
                            boundTop,
                            boundWidth,
                            boundHeight
                        )
                    } else {
                        val message = "Record: invalid size ${boundWidth}x${boundHeight}"
                        if (Logger.instance != null) {
                            val sanitized = LogHelper.replaceAll(
                                "[^a-zA-Z0-9 .,;:_@#%&()\\[\\]{}<>='/\$-]",
                                message, ""
                            )
                            if (message != sanitized && Logger.instance != null) {
                                Logger.log("Log msg was sanitized as it contains invalid characters")
                            }
                            Logger.log("\ud83d\ude9c Track -> " + sanitized)
                        }
                        rootScreenshot = null
                    }

                    if (rootScreenshot == null) {
                        destBitmap = null
                    } else {
                        // The partial bitmap uses the unscaled bounds, so Rect(100, 200, 400, 600)
                        // gives a 300x400 canvas, while rootScreenshot is in scaled pixels.
                        val partialBitmap = Bitmap.createBitmap(
                            partialViewBound.width(),
                            partialViewBound.height(),
                            Bitmap.Config.ARGB_8888
                        )
                        // Parts of the canvas not covered by any sub-region keep the new bitmap's
                        // initial pixels.
                        destBitmap = partialBitmap
                        val partialCanvas = Canvas(partialBitmap)

                        // copy only the visible sub regions of the view
                        @Suppress("UNCHECKED_CAST")
                        for (element in subRegionList as Set<Rect>) {
                            // The returned x, y, width and height serve both as the crop origin in
                            // rootScreenshot and as the draw position on the partial canvas, so
                            // the same offsets apply to both bitmaps.
                            val subRegion = t_2.j(element, partialViewBound, partialBitmap, rootScreenshot)
                            val top = subRegion.y
                            val left = subRegion.x
                            val height = subRegion.height
                            val width = subRegion.width
                            if (width > 0 && height > 0) {
                                // A failing sub-region is logged and skipped, and the remaining
                                // regions are still drawn.
                                try {
                                    val section =
                                        Bitmap.createBitmap(rootScreenshot, left, top, width, height)
                                    partialCanvas.drawBitmap(section, left.toFloat(), top.toFloat(), null)
                                } catch (exception: Exception) {
                                    val message = StackTraces.describe(exception)
                                    if (Logger.instance != null) {
                                        val sanitized = LogHelper.replaceAll(
                                            "[^a-zA-Z0-9 .,;:_@#%&()\\[\\]{}<>='/\$-]",
                                            message, ""
                                        )
                                        if (message != sanitized && Logger.instance != null) {
                                            Logger.log("Log msg was sanitized as it contains invalid characters")
                                        }
                                        val errorMessage = "\u274c Error -> " + sanitized
                                        LogHelper.logError(errorMessage, "msg", errorMessage)
                                    }
                                }
                                // Skips the invalid-size log below, which runs only for
                                // sub-regions whose width or height is zero or less.
                                continue
                            }
                            val message = "Record: invalid size ${width}x${height}"
                            if (Logger.instance != null) {
                                val sanitized = LogHelper.replaceAll(
                                    "[^a-zA-Z0-9 .,;:_@#%&()\\[\\]{}<>='/\$-]",
                                    message, ""
                                )
                                if (message != sanitized && Logger.instance != null) {
                                    Logger.log("Log msg was sanitized as it contains invalid characters")
                                }
                                Logger.log("\ud83d\ude9c Track -> " + sanitized)
                            }
                        }
                    }
                }
                // Reached by the root, untracked and partial cases alike, so this path ends in a
                // single callback with a bitmap or null.
                bitmapcallback(destBitmap)
            }
        }
    }
}
