package app.camera

import android.content.Context
import android.content.DialogInterface

import androidx.appcompat.app.AlertDialog

import dialogs.DialogParams

/**
 * The constructor sets type, and data and count mean something different for each type: 3 holds
 * DialogParams and a theme id. Each method casts data to the type its role needs, so calling it on
 * another type throws ClassCastException. (The shrunk build also merged into this class lambdas of
 * the libraries and of other parts: a bottom sheet, the calendar picker's weeks, camera sizes;
 * those parts add their roles back with their classes.)
 */
open class CalendarAdapter {
    @JvmField
    var type: Int = 0
    @JvmField
    var data: Any? = null
    @JvmField
    var count: Int = 0
    /** The dialog's DialogParams (type 3), as its callers name data. */
    @JvmField
    var params: Any? = null

    constructor(context: Context) : this(context, 0)

    constructor(context: Context, themeResId: Int) {
        type = 3
        this.data = DialogParams(context)
        this.params = this.data
        // The theme id is kept in count and passed to the AlertDialog that createDialog builds.
        count = themeResId

    }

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
    fun show(): AlertDialog {
        val dialog = createDialog()
        dialog.show()
        return dialog
    }

    fun create(): AlertDialog = createDialog()

    fun createDialog(): AlertDialog {
        val data = this.data as DialogParams
        // count holds the theme id given to the constructor.
        val builder = AlertDialog.Builder(data.context, count)
        // A custom title view takes the place of both the title and the icon.
        if (data.customTitleView != null) {
            builder.setCustomTitle(data.customTitleView)
        } else {
            builder.setTitle(data.title)
            builder.setIcon(data.icon)
        }
        builder.setMessage(data.message)
        if (data.positiveButtonText != null) {
            builder.setPositiveButton(data.positiveButtonText, data.positiveButtonListener)
        }
        if (data.negativeButtonText != null) {
            builder.setNegativeButton(data.negativeButtonText, data.negativeButtonListener)
        }
        if (data.neutralButtonText != null) {
            builder.setNeutralButton(data.neutralButtonText, data.neutralButtonListener)
        }
        val currentDialog = builder.create()
        currentDialog.setCancelable(data.cancelable)
        // Cancelable dialogs also cancel on a touch outside.
        if (data.cancelable) {
            currentDialog.setCanceledOnTouchOutside(true)
        }
        currentDialog.setOnCancelListener(data.onCancelListener)
        // Any dismiss listener is cleared on every dialog built here.
        currentDialog.setOnDismissListener(null)
        val onKeyListener = data.onKeyListener
        if (onKeyListener != null) {
            currentDialog.setOnKeyListener(onKeyListener)
        }
        return currentDialog
    }
}
