/*
 * Acts as one of several helpers chosen by the constructor, with `type` recording the choice and
 * `data` and `count` holding that role's state. Type 5 keeps preferred camera sizes and a lens
 * facing, which mapList, isSupported and mapResponse use to filter cameras and build a
 * CameraConfig. Type 2 keeps a week-aligned start date so getCount, getItem and weeksFrom can page
 * through weeks. Type 3 gathers DialogParams for an AlertDialog, type 0 applies a stored bottom
 * sheet state, and a CharArray in `data` serves append, toString and recycleBuffer. Each method
 * casts `data` to the type its role expects, so calling a method meant for another role throws
 * ClassCastException.
 */
package app.camera

import android.content.Context
import android.content.DialogInterface
import android.graphics.ImageFormat
import android.graphics.SurfaceTexture
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.params.StreamConfigurationMap
import android.util.Rational
import android.util.Size
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.AbsListView
import android.widget.ListAdapter

import androidx.appcompat.app.AlertDialog

import app.ui.ordering.StepResult

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.lanlazo.misnap.core.CameraConfig
import com.welriren.mobilebanking.calendarpicker.CalendarDate
import com.welriren.mobilebanking.calendarpicker.DateWeekSource

import dialogs.DialogParams

import accessibility.ViewFilter

import java.util.Arrays
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit

import camera.CameraInfo
import app.camera3.CameraHardwareLevel
import app.ui.ordering.StepResult.FocusModes as CameraSettingsResolver
import app.camera3.FocusMode
import common.Preconditions
import entries.Entry
import reservation.AddReservationFormInfo
import net.sydalor.ResponseMapper

open class CalendarAdapter : ViewFilter, DateWeekSource, ResponseMapper {
    /**
     * Role selector set by each constructor: 0 bottom sheet, 1 entries, 2 weeks, 3 dialog, 5
     * camera sizes, 6 reservation form; toString treats 4 as a character buffer.
     */
    @JvmField
    var type: Int = 0
    /**
     * Role-specific payload, such as a Size list, a CalendarDate, DialogParams, a
     * BottomSheetBehavior, an Entry array, form info or a CharArray.
     */
    @JvmField
    var data: Any? = null
    /**
     * Role-specific number: the lens facing for type 5, the week count for type 2, the dialog
     * theme for type 3, the sheet state for type 0, and the used length of the character buffer.
     */
    @JvmField
    var count: Int = 0
    /** The dialog's DialogParams (type 3), as its callers name data. */
    @JvmField
    var params: Any? = null

    /**
     * Delegates with theme 0, so the dialog builder gets no explicit theme resource.
     */
    constructor(context: Context) : this(context, 0)

    /**
     * Only value 5 fills data and count; any other value leaves data null and count 0.
     */
    constructor(i: Int) {
        this.type = i
        when (i) {
            5 -> {
                // Preferred camera output sizes; the first one is the main target
                this.data = listOf<Size>(
                    Size(1920, 1080),
                    Size(1280, 720),
                    Size(640, 480)
                )
                // Compared with LENS_FACING in mapResponse and isSupported, so only cameras
                // reporting CameraCharacteristics.LENS_FACING_BACK (1) match.
                this.count = 1
            }
        }
    }

    /**
     * The week pager's start is moved back to firstDayOfWeek, and its count covers through last.
     */
    constructor(first: CalendarDate, last: CalendarDate, firstDayOfWeek: Int) {
        type = 2
        val calendar: Calendar = Calendar.getInstance()
        // Clearing removes the current time of day, so the start falls at midnight and whole-day
        // differences stay exact.
        calendar.clear()

        val year = first.year
        //follow the standard in Java calendar (0-11 based)
        val month = first.month
        val day = first.day
        // At most six backward steps follow, because DAY_OF_WEEK repeats every seven days.
        calendar.set(year, month, day)

        // Step back to the first day of the week
        while (calendar.get(Calendar.DAY_OF_WEEK) != firstDayOfWeek) {
            calendar.add(Calendar.DAY_OF_WEEK, -1)
        }
        this.data = CalendarDate.fromCalendar(calendar)

        val endDate = last.toDate().time

        val startDate = (this.data as CalendarDate).toDate().time
        val delta = endDate - startDate

        // Counts the weeks from the aligned start through the week holding last. For example,
        // 20 days after the start gives 3, and a last a week or more before the start gives zero
        // or less.
        count = (TimeUnit.DAYS.convert(delta, TimeUnit.MILLISECONDS) / 7).toInt() + 1
    }

    /**
     * Holds the dialog state in data and mirrors it in params; count carries the theme resource
     * passed to AlertDialog.Builder in createDialog.
     */
    constructor(context: Context, themeResId: Int) {
        type = 3
        this.data = DialogParams(context)
        this.params = this.data
        count = themeResId

    }

    /**
     * Stores the sheet and the state that test applies later.
     */
    constructor(behavior: BottomSheetBehavior<*>, state: Int) {
        type = 0
        this.data = behavior
        this.count = state
    }

    /**
     * Keeps the vararg entries as an array in data, with the given count.
     */
    constructor(count: Int, vararg application: Entry) {
        type = 1
        this.count = count
        data = application
    }
    constructor(res: AddReservationFormInfo, capacity: Int) {
        type = 6
        // Fails before any field is set for this role if the form info is null.
        Preconditions.checkNotNull(res)
        this.data = res
        this.count = capacity
    }

    /**
     * Two passes over the same cameras: the first keeps those offering a target size exactly, and
     * only when none qualify does the second keep those matching by aspect ratio. For example, if
     * no camera offers 1920x1080, 1280x720 or 640x480 for preview, the result is every camera
     * whose preview and YUV sizes share the chosen JPEG size's ratio. An empty input gives an
     * empty list, and any item that is not a CameraInfo throws.
     */
    override fun mapList(list: ArrayList<Any?>): ArrayList<Any?> {
        // Prefer cameras offering the target sizes exactly, otherwise accept matching aspect ratios
        var result = ArrayList<Any?>()
        for (item in list) {
            if (isSupported(item as CameraInfo, true)) {
                result.add(item)
            }
        }
        if (result.isEmpty()) {
            result = ArrayList<Any?>()
            for (item in list) {
                if (isSupported(item as CameraInfo, false)) {
                    result.add(item)
                }
            }
        }
        return result
    }

    /**
     * Ignores the view and always returns true after moving the bottom sheet to the stored state.
     */
    override fun test(res: View): Boolean {
        val parent = this.data
        val behavior = parent as BottomSheetBehavior<*>
        behavior.setState(count)
        return true
    }
    /**
     * Returns this so calls can be chained before show or create.
     */
    fun setPositiveButton(text: CharSequence, listener: DialogInterface.OnClickListener): CalendarAdapter {
        val data = this.data as DialogParams
        data.positiveButtonText = text
        data.positiveButtonListener = listener
        return this
    }
    fun setNegativeButton(text: CharSequence, listener: DialogInterface.OnClickListener): CalendarAdapter {
        val data = this.data as DialogParams
        data.negativeButtonText = text
        data.negativeButtonListener = listener
        return this
    }
    /**
     * Builds a new dialog on every call, so calling it twice shows two dialogs.
     */
    fun show(): AlertDialog {
        val dialog = createDialog()
        dialog.show()
        return dialog
    }

    fun create(): AlertDialog = createDialog()

    /**
     * The builder gets only the theme and the list; the title, message and buttons are set on the
     * created dialog. A custom title view replaces both the title and the icon, but the message is
     * still applied.
     */
    fun createDialog(): AlertDialog {
        val data = this.data as DialogParams
        val builder = AlertDialog.Builder(data.context, count)
        if (data.adapter != null) {
            // The list is built only when an adapter is set; item clicks reach onClickListener,
            // and a single-choice list checks checkedItem.
            if (data.isSingleChoice) {
                builder.setSingleChoiceItems(data.adapter as ListAdapter, data.checkedItem, data.onClickListener)
            } else {
                builder.setAdapter(data.adapter as ListAdapter, data.onClickListener)
            }
        }
        val currentDialog = builder.create()
        val customView: View? = data.customTitleView
        val alert = currentDialog
        if (customView != null) {
            alert.setCustomTitle(customView)
        } else {
            // The dialog shows the title, icon and message in its own views once it is created.
            if (data.title != null) {
                alert.setTitle(data.title!!)
            }
            if (data.icon != null) {
                alert.setIcon(data.icon!!)
            }
        }
        if (data.message != null) {
            alert.setMessage(data.message!!)
        }
        if (data.positiveButtonText != null) {
            alert.setButton(DialogInterface.BUTTON_POSITIVE, data.positiveButtonText!!, data.positiveButtonListener)
        }
        if (data.negativeButtonText != null) {
            alert.setButton(DialogInterface.BUTTON_NEGATIVE, data.negativeButtonText!!, data.negativeButtonListener)
        }
        if (data.neutralButtonText != null) {
            alert.setButton(DialogInterface.BUTTON_NEUTRAL, data.neutralButtonText!!, data.neutralButtonListener)
        }
        // Only a cancelable dialog also closes on an outside touch; the cancel listener is set
        // whether or not it is null.
        currentDialog.setCancelable(data.cancelable)
        if (data.cancelable) {
            currentDialog.setCanceledOnTouchOutside(true)
        }
        currentDialog.setOnCancelListener(data.onCancelListener)
        // Any dismiss listener is cleared, because DialogParams is not consulted for one.
        currentDialog.setOnDismissListener(null)
        val onKeyListener = data.onKeyListener
        if (onKeyListener != null) {
            currentDialog.setOnKeyListener(onKeyListener)
        }
        return currentDialog
    }

    /**
     * Counts whole weeks from the aligned start, truncating toward zero. A date 13 days after the
     * start gives 1, and a date one to six days before it gives 0.
     */
    override fun weeksFrom(date: CalendarDate): Int {
        val firstWeek = data as CalendarDate
        val endDate: Long = date.toDate().time
        val startDate: Long = firstWeek.toDate().time
        val diff: Long = endDate - startDate

        return (TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS) / 7).toInt()
    }

    override fun getCount(): Int {
        return count
    }

    /**
     * Gives the start of week position as the start plus position times seven days in
     * milliseconds; position 2 yields the start plus 14 days.
     */
    override fun getItem(position: Int): CalendarDate {
        val startTime = (this.data as CalendarDate).toDate().time
        return CalendarDate.from(Date(TimeUnit.MILLISECONDS.convert((position * 7).toLong(), TimeUnit.DAYS) + startTime))
    }

    /**
     * Grows the buffer when it cannot hold currentSize plus len with at least one char to spare,
     * taking the larger of double the current size and the needed length. For example, a 16-char
     * buffer with 10 used and 8 more needed grows to 20.
     */
    fun ensureCapacity(currentSize: Int, len: Int) {
        val minCount = currentSize + len
        if ((data as CharArray).size <= minCount) {
            val newSize = currentSize * 2
            val copy: CharArray = Arrays.copyOf(data as CharArray,
                if (minCount < newSize)  newSize
                else minCount
            )
            data = copy
        }
    }
    /**
     * An empty string returns at once, so nothing is copied and no growth happens; otherwise the
     * characters land after the used length, which then grows.
     */
    fun append(input: String) {
        val length = input.length
        if (length == 0) {
            return
        }
        ensureCapacity(count, length)
        input.toCharArray().copyInto(
            destination = data as CharArray,
            destinationOffset = count,
            startIndex = 0,
            endIndex = input.length
        )
        count += length
    }

    /**
     * Rejects cameras with another lens facing, then looks for the target sizes among preview, YUV
     * and JPEG outputs, falling back to aspect-ratio matches for preview and YUV. It returns a
     * config only when all three sizes are found.
     */
    override fun mapResponse(cameraInfo: CameraInfo): CameraConfig? {
        val map = cameraInfo.getCharacteristic(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP) as StreamConfigurationMap?
        var previewSizes: List<Size> = emptyList()
        if (map != null) {
            val outputSizes = map.getOutputSizes(SurfaceTexture::class.java)
            if (outputSizes != null) {
                previewSizes = outputSizes.toList()
            }
        }
        val yuvSizes = StepResult.outputSizes(cameraInfo, ImageFormat.YUV_420_888)
        val jpegSizes = StepResult.outputSizes(cameraInfo, ImageFormat.JPEG)
        val focusModes = StepResult.supportedFocusModes(cameraInfo)

        val flashSupported: Boolean = cameraInfo.getCharacteristic(CameraCharacteristics.FLASH_INFO_AVAILABLE) as Boolean? ?: false
        // A missing lens facing becomes Int.MAX_VALUE, which never equals the stored facing.
        val lensFacing = cameraInfo.getCharacteristic(CameraCharacteristics.LENS_FACING) as Int? ?: Int.MAX_VALUE
        val supportedHardwareLevelInt = cameraInfo.getCharacteristic(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL) as Int? ?: Int.MAX_VALUE
        // A level maps by index only when it lies from 0 up to two below the enum's size, so the
        // last enum entry is never picked this way. A missing level becomes UNDEFINED.
        val supportedHardwareLevel =
            if (CameraHardwareLevel.values().size - 1 > supportedHardwareLevelInt && supportedHardwareLevelInt >= 0) CameraHardwareLevel.values()[supportedHardwareLevelInt]
            else CameraHardwareLevel.UNDEFINED
        (cameraInfo.getCharacteristic(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES) as IntArray?)?.toList()

        if (lensFacing != this.count) return null

        val finalConfig = CameraSettingsResolver(focusModes)
        val supportedAutoFocus = finalConfig.supportsFocusMode(
            FocusMode.AUTO_FOCUS)
        var usePreview = false
        // Continuous focus counts as supported when auto focus or either continuous mode is
        // offered.
        val supportedContinuousFocus = (supportedAutoFocus ||
            finalConfig.supportsFocusMode(FocusMode.CONTINUOUS_PICTURE_FOCUS) ||
            finalConfig.supportsFocusMode(FocusMode.CONTINUOUS_VIDEO_FOCUS)
            )

        // Holds only for the type 5 role; the first element, 1920x1080, anchors the aspect-ratio
        // searches.
        val targetSizes = this.data as List<Size>
        var previewSize = StepResult.findMatchingSize(previewSizes, targetSizes)
        var yuvSize = StepResult.findMatchingSize(yuvSizes, targetSizes)
        val jpegSize = StepResult.findMatchingSize(jpegSizes, targetSizes)

        // A 1920x1080 JPEG match gives a 16:9 ratio.
        val jpegAspectRatio = if (jpegSize != null) Rational(jpegSize.width, jpegSize.height) else null

        // The && is evaluated before the ||, so usePreview is true when both exact matches exist
        // or when no JPEG size matched.
        if (previewSize != null && yuvSize != null || jpegAspectRatio == null) {
            usePreview = true
        } else {
            // Fall back to sizes sharing the captured image's aspect ratio
            if (previewSize == null) {
                previewSize = StepResult.findSizeWithAspectRatio(previewSizes, targetSizes.first(), jpegAspectRatio)
            }
            if (yuvSize == null) {
                yuvSize = StepResult.findSizeWithAspectRatio(yuvSizes, targetSizes.first(), jpegAspectRatio)
            }
        }

        // Without a JPEG match the result is null, even though usePreview was set above.
        return if (previewSize != null && yuvSize != null && jpegSize != null) {
            CameraConfig(
                usePreview,
                supportedContinuousFocus,
                flashSupported,
                previewSize,
                yuvSize,
                jpegSize,
                supportedHardwareLevel.toString(),
                StepResult.lensFacingName(lensFacing),
                null,
                null
            )
        } else {
            null
        }
    }

    /**
     * The lens facing must match and a target size must appear exactly among the JPEG outputs in
     * both modes; the flag only chooses exact or ratio matching for preview and YUV.
     */
    fun isSupported(cameraInfo: CameraInfo, usePreview: Boolean): Boolean {
        val map = cameraInfo.getCharacteristic(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP) as StreamConfigurationMap?
        var previewSizes: List<Size> = emptyList()
        if (map != null) {
            val outputSizes = map.getOutputSizes(SurfaceTexture::class.java)
            if (outputSizes != null) {
                previewSizes = outputSizes.toList()
            }
        }
        val yuvSizes = StepResult.outputSizes(cameraInfo, ImageFormat.YUV_420_888)
        val jpegSizes = StepResult.outputSizes(cameraInfo, ImageFormat.JPEG)
        StepResult.supportedFocusModes(cameraInfo)

        cameraInfo.getCharacteristic(CameraCharacteristics.FLASH_INFO_AVAILABLE) as Boolean?
        val lensFacing = cameraInfo.getCharacteristic(CameraCharacteristics.LENS_FACING) as Int? ?: Int.MAX_VALUE
        val supportedHardwareLevelInt = cameraInfo.getCharacteristic(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL) as Int? ?: Int.MAX_VALUE
        val supportedHardwareLevel =
            if (CameraHardwareLevel.values().size - 1 > supportedHardwareLevelInt && supportedHardwareLevelInt >= 0) CameraHardwareLevel.values()[supportedHardwareLevelInt]
            else CameraHardwareLevel.UNDEFINED
        (cameraInfo.getCharacteristic(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES) as IntArray?)?.toList()

        val targetSizes = this.data as List<Size>
        val jpegSupported = targetSizes.any { jpegSizes.contains(it) }
        val lensMatches = lensFacing == this.count

        val jpegSize = StepResult.findMatchingSize(jpegSizes, targetSizes)
        // No JPEG match leaves this null, which fails the ratio checks below when usePreview is
        // false.
        val aspectRatio = if (jpegSize != null) Rational(jpegSize.width, jpegSize.height) else null

        // With usePreview the target sizes must be offered exactly, otherwise a size with the JPEG aspect ratio will do
        val previewSupported =
            if (usePreview) targetSizes.any { previewSizes.contains(it) }
            else aspectRatio != null && StepResult.findSizeWithAspectRatio(previewSizes, targetSizes.first(), aspectRatio) != null
        val yuvSupported =
            if (usePreview) targetSizes.any { yuvSizes.contains(it) }
            else aspectRatio != null && StepResult.findSizeWithAspectRatio(yuvSizes, targetSizes.first(), aspectRatio) != null

        return lensMatches && previewSupported && jpegSupported && yuvSupported
    }

    override fun toString(): String {
        return when (type) {
            // Only the first count characters are text; the rest of the array is spare capacity.
            4 -> String(data as CharArray, 0, count)
            else -> super.toString()
        }
    }

    /**
     * Casts data to CharArray, so it applies only to the character buffer role. With 900 chars
     * already pooled, a 200-char buffer is kept only if MAX_CHARS exceeds 1100.
     */
    fun recycleBuffer() {
        val toLength: Int
        val cache = CharArrayPool
        val buffer = data as CharArray
        // Hand the buffer back to the shared pool while it has room
        synchronized(cache) {
            toLength = cache.totalChars

            // The buffer is pooled only while the pooled total stays below MAX_CHARS. Otherwise it is
            // dropped, and the total is read and updated under the same lock.
            if (buffer.size + toLength < CharArrayPool.MAX_CHARS) {
                cache.totalChars += buffer.size
                cache.buffers.addLast(buffer)
            }
        }
    }
}
