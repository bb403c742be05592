/*
 * Converts session-recording data between Android SQLite rows and app model objects, and also
 * holds a few standalone helpers for beacons, navigation fragments and time text. The integer kind
 * passed to the constructor picks the behaviour of convert: one kind turns an Event into
 * ContentValues for writing, several read one Cursor row into a checkpoint, payload job,
 * screenshot job, metric, session image or snapshot, and every other kind reads an event row.
 * Event rows go through mapEvent, which reads the stored type name, hands the row to one Cursor
 * extension per event class, then attaches optional UI metadata. All readers look columns up by
 * name with getColumnIndexOrThrow, so the column constants must match the table schema exactly.
 * The caller owns the cursor and must position it on a row before calling convert.
 */
package app.session.db

import android.animation.ValueAnimator
import android.content.ContentValues
import android.database.Cursor
import android.os.Bundle

import androidx.navigation.fragment.NavHostFragment

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import com.welriren.mobilebanking.controllers.adapter.Payments.PaymentTextUtils

import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.view.menu.MenuPresenter
import l.ValueConverter

import app.events2.AlertViewEvent
import app.events2.AppLifecycleTransition
import app.events2.CompoundButtonEvent
import app.events2.CustomEvent
import app.events2.DisplayViewEvent
import app.events2.Event
import app.events2.EventType
import app.events2.EventType.*
import app.events2.FragmentEvent
import app.events2.GenericEvent
import app.events2.GestureEvent
import app.events2.InputEndEvent
import app.events2.InputKeystrokeEvent
import app.events2.InputStartEvent
import app.events2.KeyboardHiddenEvent
import app.events2.KeyboardPosition
import app.events2.KeyboardShownEvent
import app.events2.LifecycleEvent
import app.events2.NavigationButton
import app.events2.NavigationDrawerEvent
import app.events2.NavigationEvent
import app.events2.OpenCloseState
import app.events2.Checkpoint
import app.events2.DataJob
import app.events2.ResolutionEvent
import app.events2.ScreenshotJob
import app.events2.ScrollEvent
import app.events2.SessionImage
import app.events2.SessionSnapshot
import app.events2.RecordingState
import app.events2.TableReloadEvent
import app.events2.ToggleState
import app.events2.TouchEvent
import app.events2.UiMetadata
import app.events2.ViewVisibility
import app.events2.WebViewLoadEvent

import app.monitoring.PayloadType
import app.monitoring2.MonitoringType
import app.monitoring2.SelfMonitoringData

import app.reason.ReasonBeaconData

import builder.BeaconBuilder

/**
 * Maps rows or events according to kind, which is fixed at construction and never changes; the
 * secondary constructors fix it to 16 or 19 whatever their arguments are. As a
 * MenuPresenter.Callback it ignores submenu opening and menu closing.
 */
open class SessionDbMapper(@JvmField val kind: Int) :
    MenuPresenter.Callback,
    ValueConverter {

    /**
     * Kind is always 16 here and the other mapper is not read; since neither convert nor
     * simpleName branches on 16, such a mapper reads event rows in convert and strips packages
     * without a prefix.
     */
    constructor(other: SessionDbMapper) : this(16)

    /**
     * Kind is always 19 and neither argument is kept; convert then takes its event-row branch for
     * this mapper.
     */
    constructor(values: IntArray, animator: ValueAnimator) : this(19)

    companion object {
        // Columns
        private const val ID_COLUMN = "_id"
        // Holds the EventType constant name written by mapEventValues, so renaming an EventType
        // constant makes already stored rows unreadable through valueOf.
        private const val TYPE_COLUMN = "type"
        // Holds the name of a nested enum constant (lifecycle transition, navigation button,
        // toggle, drawer or alert visibility state), restored with valueOf of the matching enum.
        private const val EVENT_SUBTYPE_COLUMN = "event_subtype"
        // Epoch milliseconds, written from Date.time and turned back into a Date by readStartTime.
        private const val START_TIME_COLUMN = "start_time"
        private const val SCREENSHOT_SIZE_COLUMN = "screenshot_size"
        private const val SCREENSHOT_ID_COLUMN = "screenshot_id"
        private const val NAME_COLUMN = "name"
        private const val DURATION_COLUMN = "duration"
        private const val INPUT_FIELD_COLUMN = "input_field"
        private const val INPUT_VALUE_COLUMN = "input_value"
        private const val INPUT_MODIFICATION_COLUMN = "input_modification"
        private const val ORIENTATION_COLUMN = "orientation"
        private const val HEIGHT_COLUMN = "height"
        private const val WIDTH_COLUMN = "width"
        private const val X_COLUMN = "x"
        private const val Y_COLUMN = "y"
        private const val SYSTEM_TIME_COLUMN = "system_time"
        private const val URL_COLUMN = "url"
        private const val RAGE_TAP_COLUMN = "rage_tap"
        // The five view columns below are all written or all omitted together, and mapEvent builds
        // UiMetadata only when none of them is null.
        private const val VIEW_HEIGHT_COLUMN = "view_height"
        private const val VIEW_WIDTH_COLUMN = "view_width"
        private const val VIEW_POSITION_X = "view_position_x"
        private const val VIEW_POSITION_Y = "view_position_y"
        // Stored as 1 or 0; only 1 reads back as masked.
        private const val VIEW_IS_MASKED = "view_is_masked"

        // Screenshot columns
        private const val ID_SCREENSHOT_COLUMN = "id"
        // Epoch milliseconds, wrapped in a Date by mapScreenshotJob.
        private const val TIME_SCREENSHOT_COLUMN = "time"
        private const val VISIT_SCREENSHOT_COLUMN = "visit_id"
        private const val VISITOR_SCREENSHOT_COLUMN = "visitor_id"
        private const val SCREENSHOT_SCREENSHOT_COLUMN = "screenshot_id"

        // Payload columns
        private const val ID_PAYLOAD_COLUMN = "id"
        // Read as an Int and passed to DataJob positionally.
        private const val PROTOCOL_VERSION_PAYLOAD_COLUMN = "protocol_version"
        private const val DATA_PAYLOAD_COLUMN = "data"
        private const val VISIT_ID_PAYLOAD_COLUMN = "visit_id"
        private const val START_TIME_PAYLOAD_COLUMN = "start_time"

        // Metrics column
        private const val ID_METRICS_COLUMN = "id"
        private const val VISIT_ID_METRICS_COLUMN = "visit_id"
        private const val CREATION_TIME_METRICS_COLUMN = "creation_time"
        private const val SERIALIZATION_METRICS_COLUMN = "serialization"
        private const val TYPE_METRICS_COLUMN = "type"

        // Session Image columns
        private const val ID_SESSION_IMAGE_COLUMN = "id"
        private const val VISIT_ID_SESSION_IMAGE_COLUMN = "visit_id"
        private const val SCREENSHOT_ID_SESSION_IMAGE_COLUMN = "screenshot_id"

        // Session snapshot columns
        private const val VISIT_ID_SESSION_SNAPSHOT_COLUMN = "visit_id"
        // Device height and width are read as plain ints with no null check.
        private const val DEVICE_HEIGHT_SESSION_SNAPSHOT_COLUMN = "device_height"
        private const val DEVICE_WIDTH_SESSION_SNAPSHOT_COLUMN = "device_width"
        // Both flag columns below are stored as integers; only the value 1 reads as true.
        private const val IS_PARTIALLY_SENT_SESSION_SNAPSHOT_COLUMN = "is_partially_sent"
        private const val DID_CRASH_SESSION_SNAPSHOT_COLUMN = "did_crash"
        // May be NULL; mapSessionSnapshot keeps a NULL as a null timestamp instead of reading 0.
        private const val LAST_EVENT_TIMESTAMP_SESSION_SNAPSHOT_COLUMN = "last_event_timestamp"
        private const val STATE_SESSION_SNAPSHOT_COLUMN = "state"

        // Checkpoint columns
        private const val ELAPSED_TIME_CHECKPOINT_COLUMN = "elapsed_time"

        // Extra events values
        private const val KEYBOARD_POSITION_X = "keyboard_position_x"
        // The four keyboard columns are written only for KeyboardShownEvent and read back only by
        // toKeyboardShown.
        private const val KEYBOARD_POSITION_Y = "keyboard_position_y"
        private const val KEYBOARD_WIDTH = "keyboard_width"
        private const val KEYBOARD_HEIGHT = "keyboard_height"

        /**
         * Builds the beacons of a reason payload from the given data
         */
        @JvmStatic
        fun buildReasonBeacons(data: ReasonBeaconData): List<*> {
            // Each field is copied from the data, while the payload type is always REASON.
            val builder = BeaconBuilder()
            builder.visitorId = data.visitorId
            builder.visitId = data.visitId
            builder.payloadType = PayloadType.REASON
            builder.reason = data.reason
            builder.startTime = data.startTime
            builder.endTime = data.endTime
            return builder.build()
        }

        /**
         * Creates a navigation host fragment; a graph id of 0 leaves it without arguments
         */
        @JvmStatic
        fun createNavHostFragment(graphId: Int): NavHostFragment {
            val bundle: Bundle?
            if (graphId != 0) {
                bundle = Bundle()
                // This is the argument key NavHostFragment reads for its graph resource id, so the
                // string must stay exactly as written.
                bundle.putInt("android-support-nav:fragment:graphId", graphId)
            } else {
                bundle = null
            }
            // With a graph id of 0 no arguments bundle is set at all, so the fragment starts
            // without a graph.
            val fragment = NavHostFragment()
            if (bundle != null) {
                fragment.arguments = bundle
            }
            return fragment
        }

        /**
         * Reads id column from cursor
         */
        @JvmStatic
        fun Cursor.readId(): String {
            // getColumnIndexOrThrow throws IllegalArgumentException when the cursor has no such
            // column, so every event projection must include it.
            return getString(getColumnIndexOrThrow(ID_COLUMN))
        }

        /**
         * Reads name field from cursor
         */
        @JvmStatic
        fun Cursor.readName(): String {
            // Shared by custom, input and fragment events, which all store their name in the same
            // column.
            return getString(getColumnIndexOrThrow(NAME_COLUMN))
        }

        /**
         * Reads start time from cursor and converts value to date
         */
        @JvmStatic
        fun Cursor.readStartTime(): Date {
            // The stored value is epoch milliseconds, the same number mapEventValues wrote from
            // startTime.time.
            return Date(getLong(getColumnIndexOrThrow(START_TIME_COLUMN)))
        }

        /**
         * Formats a time in milliseconds as hours, minutes, seconds and milliseconds
         */
        @JvmStatic
        fun formatTime(timeMillis: Long): String {
            // A new formatter per call avoids sharing one SimpleDateFormat, which is not
            // thread-safe, between callers; HH is a 24-hour clock and SSS pads milliseconds to
            // three digits.
            val format: DateFormat = SimpleDateFormat("HH:mm:ss:SSS", Locale.getDefault())
            val date = Date()
            // The time is shown in the default time zone, so 3723004 ms reads "01:02:03:004" only
            // where that zone is UTC; other zones shift the hours.
            date.time = timeMillis
            return format.format(date)
        }
    }

    override fun onOpenSubMenu(menu: MenuBuilder): Boolean {
        // Returns false whatever menu is passed.
        return false
    }

    /**
     * Returns 1.0f for every x and y; the function is open so subclasses can supply a real factor.
     */
    open fun scale(x: Float, y: Float): Float {
        return 1.0f
    }

    /**
     * Strips the package from a class name; kind 17 prefixes it with a loading label
     */
    open fun simpleName(className: String): String {
        // Both branches strip the package the same way; only kind 17 adds the prefix.
        return when (kind) {
            17 -> {
                var name = className
                // For "com.app.HomeActivity" the last dot is at index 7, so the substring from 8
                // gives "HomeActivity"; with no dot lastIndexOf is -1 and the name is kept whole.
                var lastIndexOf = name.lastIndexOf(".")
                if (lastIndexOf >= 0) {
                    lastIndexOf++
                    name = name.substring(lastIndexOf)
                }
                // The literal and the short name are passed to PaymentTextUtils.concatStrings,
                // whose result becomes the return value.
                PaymentTextUtils.concatStrings("Loading ", name)
            }
            else -> {
                var name = className
                // Same package stripping as above, with the short name returned unchanged.
                var lastIndexOf = name.lastIndexOf(".")
                if (lastIndexOf >= 0) {
                    lastIndexOf++
                    name = name.substring(lastIndexOf)
                }
                name
            }
        }
    }

    /**
     * Does nothing when the menu closes.
     */
    override fun onCloseMenu(menu: MenuBuilder, allClosing: Boolean) {}

    /**
     * Maps the given source according to the kind of this mapper; any other kind reads an event row
     */
    override fun convert(source: Any?): Any? {
        // Each cast matches the input type the branch expects; passing any other type throws
        // ClassCastException, and a null source fails the cast in every branch.
        return when (kind) {
            // Kinds 4, 5 and 8 to 11 each read one row from a table with its own columns, so the
            // cursor must come from that table.
            4 -> mapCheckpoint(source as Cursor)
            5 -> mapPayload(source as Cursor)
            // Kind 6 is the only branch that writes: it turns an Event into ContentValues and does
            // not read a cursor.
            6 -> mapEventValues(source as Event)
            8 -> mapScreenshotJob(source as Cursor)
            9 -> mapSelfMonitoringData(source as Cursor)
            10 -> mapSessionImage(source as Cursor)
            11 -> mapSessionSnapshot(source as Cursor)
            else -> mapEvent(source as Cursor)
        }
    }

    //region ** Event mapping functions **

    /**
     * Maps the event stored in a cursor row to its concrete [Event]
     */
    private fun mapEvent(data: Cursor): Event {
        // The stored type name decides which event class the row becomes.
        val type = data.getString(data.getColumnIndexOrThrow(TYPE_COLUMN))
        // valueOf throws IllegalArgumentException for a name that is not an EventType constant,
        // for example a row written before a constant was renamed.
        val eventType = EventType.valueOf(type)
        // This when is an expression with no else, so it must cover every EventType constant;
        // adding a constant will not compile until it gets a branch here.
        val event: Event = when (eventType) {
            CUSTOM -> data.toCustomEvent()
            GESTURE -> data.toGestureEvent()
            INPUT_START -> data.toInputStartEvent()
            INPUT_END -> data.toInputEndEvent()
            INPUT_KEYSTROKE -> data.toInputKeystrokeEvent()
            LIFECYCLE -> data.toLifecycleEvent()
            DISPLAY_VIEW -> data.toDisplayViewEvent()
            RESOLUTION -> data.toResolutionEvent()
            SCROLL -> data.toScrollEvent()
            TOUCH -> data.toTouchEvent()
            WEBVIEW_LOAD -> data.toWebviewLoadEvent()
            TABLE_RELOAD -> data.toTableReloadEvent()
            // Only GENERIC_START_SESSION rows become GenericEvent, and toGenericEvent reads the
            // type column again to keep it.
            GENERIC_START_SESSION -> data.toGenericEvent()
            NAVIGATION -> data.toNavigationEvent()
            FRAGMENT -> data.toFragmentEvent()
            ALERTVIEW -> data.toAlertviewEvent()
            KEYBOARD_SHOWN -> data.toKeyboardShown()
            KEYBOARD_HIDDEN -> data.toKeyboardHidden()
            COMPOUND_BUTTON -> data.toCompoundButton()
            NAVIGATION_DRAWER -> data.toNavigationDrawer()
        }

        // Looking up all five indexes first makes a missing column throw even when the row has no
        // metadata.
        val viewHeightIndex = data.getColumnIndexOrThrow(VIEW_HEIGHT_COLUMN)
        val viewWidthIndex = data.getColumnIndexOrThrow(VIEW_WIDTH_COLUMN)
        val viewPositionXIndex = data.getColumnIndexOrThrow(VIEW_POSITION_X)
        val viewPositionYIndex = data.getColumnIndexOrThrow(VIEW_POSITION_Y)
        val viewIsMaskedIndex = data.getColumnIndexOrThrow(VIEW_IS_MASKED)

        // Metadata is rebuilt only when all five view columns hold values; one NULL among them
        // drops the whole metadata to null.
        val metadata =
            if (!data.isNull(viewHeightIndex) &&
                !data.isNull(viewWidthIndex) &&
                !data.isNull(viewPositionXIndex) &&
                !data.isNull(viewPositionYIndex) &&
                !data.isNull(viewIsMaskedIndex)) {
                // Argument order is height, width, x, y, masked; the masked flag is true only for
                // a stored 1.
                UiMetadata(
                    data.getInt(viewHeightIndex),
                    data.getInt(viewWidthIndex),
                    data.getInt(viewPositionXIndex),
                    data.getInt(viewPositionYIndex),
                    data.getInt(viewIsMaskedIndex) == 1
                )
            } else {
                null
            }
        // Set on every event, so a row without view data explicitly gets null metadata.
        event.uIMetadata = metadata
        return event
    }

    /**
     * Map event's data to [ContentValues]
     */
    private fun mapEventValues(data: Event): ContentValues {
        // Only the keys put here are included; columns an event type does not use are left out of
        // the values rather than set to NULL.
        val contentValues = ContentValues()
        contentValues.put(ID_COLUMN, data.id)
        contentValues.put(TYPE_COLUMN, data.type.name)
        // Stored as epoch milliseconds so readStartTime can rebuild the same Date.
        contentValues.put(START_TIME_COLUMN, data.startTime.time)
        contentValues.put(SCREENSHOT_ID_COLUMN, data.screenshotId)
        contentValues.put(SCREENSHOT_SIZE_COLUMN, data.screenshotSize)

        // The view columns are written only when metadata exists, matching the all-or-nothing
        // check in mapEvent.
        data.uIMetadata?.let { uiMetadata ->
            contentValues.put(VIEW_HEIGHT_COLUMN, uiMetadata.height)
            contentValues.put(VIEW_WIDTH_COLUMN, uiMetadata.width)
            contentValues.put(VIEW_POSITION_X, uiMetadata.positionX)
            contentValues.put(VIEW_POSITION_Y, uiMetadata.positionY)
            // Booleans are stored as 1 or 0 because ContentValues rows are read back with getInt.
            contentValues.put(VIEW_IS_MASKED, if (uiMetadata.isMasked) 1 else 0)
        }

        // This when is a statement, so event classes with no branch, such as gesture, display
        // view, table reload, generic and keyboard hidden events, keep just the common columns
        // above.
        when (data) {
            is CustomEvent -> contentValues.put(NAME_COLUMN, data.name)
            is InputStartEvent -> {
                contentValues.put(INPUT_FIELD_COLUMN, data.getField())
                contentValues.put(NAME_COLUMN, data.getName())
                contentValues.put(INPUT_VALUE_COLUMN, data.getValue())
                contentValues.put(INPUT_MODIFICATION_COLUMN, data.getModificationId())
            }
            is InputEndEvent -> {
                contentValues.put(INPUT_FIELD_COLUMN, data.getField())
                contentValues.put(NAME_COLUMN, data.getName())
                contentValues.put(INPUT_VALUE_COLUMN, data.getValue())
                contentValues.put(DURATION_COLUMN, data.getDuration())
                contentValues.put(INPUT_MODIFICATION_COLUMN, data.getModificationId())
            }
            is InputKeystrokeEvent -> {
                contentValues.put(INPUT_VALUE_COLUMN, data.getKeystrokeValue())
                contentValues.put(INPUT_MODIFICATION_COLUMN, data.getModificationId())
            }
            is LifecycleEvent -> contentValues.put(EVENT_SUBTYPE_COLUMN, data.action.name)
            is NavigationEvent -> contentValues.put(EVENT_SUBTYPE_COLUMN, data.navType.name)
            is ResolutionEvent -> {
                contentValues.put(ORIENTATION_COLUMN, data.orientation)
                contentValues.put(HEIGHT_COLUMN, data.height)
                contentValues.put(WIDTH_COLUMN, data.width)
            }
            is ScrollEvent -> {
                contentValues.put(X_COLUMN, data.x)
                contentValues.put(Y_COLUMN, data.y)
            }
            is TouchEvent -> {
                contentValues.put(X_COLUMN, data.x)
                contentValues.put(Y_COLUMN, data.y)
                contentValues.put(DURATION_COLUMN, data.duration)
                contentValues.put(SYSTEM_TIME_COLUMN, data.systemTime)
                contentValues.put(RAGE_TAP_COLUMN, if (data.isRageTap) 1 else 0)
            }
            is WebViewLoadEvent -> {
                contentValues.put(URL_COLUMN, data.url)
            }
            is FragmentEvent -> {
                contentValues.put(NAME_COLUMN, data.fragmentName)
            }
            is KeyboardShownEvent -> {
                // The four keyboard values are read back from the same keys by toKeyboardShown.
                val pos = data.keyboardPosition
                contentValues.put(KEYBOARD_POSITION_X, pos.x)
                contentValues.put(KEYBOARD_POSITION_Y, pos.y)
                contentValues.put(KEYBOARD_WIDTH, pos.width)
                contentValues.put(KEYBOARD_HEIGHT, pos.height)
            }
            is CompoundButtonEvent -> {
                contentValues.put(EVENT_SUBTYPE_COLUMN, data.action.name)
            }
            is NavigationDrawerEvent -> {
                contentValues.put(EVENT_SUBTYPE_COLUMN, data.action.name)
            }
            is AlertViewEvent -> {
                contentValues.put(EVENT_SUBTYPE_COLUMN, data.action.name)
            }
        }
        return contentValues
    }

    /**
     * Maps a cursor into a Custom event
     */
    private fun Cursor.toCustomEvent(): CustomEvent {
        // Arguments are positional: name, id, start time, screenshot id, then screenshot size.
        return CustomEvent(
            readName(),
            readId(),
            readStartTime(),
            this.getString(getColumnIndexOrThrow(SCREENSHOT_ID_COLUMN)),
            this.getLong(getColumnIndexOrThrow(SCREENSHOT_SIZE_COLUMN))
        )
    }

    /**
     * Maps a cursor into a display view event
     */
    private fun Cursor.toDisplayViewEvent(): DisplayViewEvent {
        return DisplayViewEvent(
            id = readId(),
            startTime = readStartTime(),
            screenshotId = this.getString(getColumnIndexOrThrow(SCREENSHOT_ID_COLUMN)),
            screenshotSize = this.getLong(getColumnIndexOrThrow(SCREENSHOT_SIZE_COLUMN))
        )
    }

    /**
     * Maps a cursor into a keyboard hidden event
     */
    private fun Cursor.toKeyboardHidden(): KeyboardHiddenEvent {
        return KeyboardHiddenEvent(
            id = readId(),
            startTime = readStartTime(),
            screenshotId = this.getString(getColumnIndexOrThrow(SCREENSHOT_ID_COLUMN)),
            screenshotSize = this.getLong(getColumnIndexOrThrow(SCREENSHOT_SIZE_COLUMN))
        )
    }

    /**
     * Maps a cursor into a keyboard shown event
     */
    private fun Cursor.toKeyboardShown(): KeyboardShownEvent {
        // The keyboard position is rebuilt from its four columns in x, y, width, height order, the
        // same values mapEventValues stored.
        return KeyboardShownEvent(
            keyboardPosition = KeyboardPosition(
                getInt(getColumnIndexOrThrow(KEYBOARD_POSITION_X)),
                getInt(getColumnIndexOrThrow(KEYBOARD_POSITION_Y)),
                getInt(getColumnIndexOrThrow(KEYBOARD_WIDTH)),
                getInt(getColumnIndexOrThrow(KEYBOARD_HEIGHT))
            ),
            id = readId(),
            startTime = readStartTime(),
            screenshotId = getString(getColumnIndexOrThrow(SCREENSHOT_ID_COLUMN)),
            screenshotSize = getLong(getColumnIndexOrThrow(SCREENSHOT_SIZE_COLUMN))
        )
    }

    /**
     * Maps a cursor into a Gesture event
     */
    private fun Cursor.toGestureEvent(): GestureEvent {
        // Only id and start time are read; screenshot columns are ignored for gesture rows even
        // though mapEventValues writes them.
        return GestureEvent(
            id = readId(),
            startTime = readStartTime()
        )
    }

    /**
     * Maps a cursor into a Input start event
     */
    private fun Cursor.toInputStartEvent(): InputStartEvent {
        // Field, value, name and modification id are read from the columns mapEventValues filled
        // for InputStartEvent.
        return InputStartEvent(
            field = getString(getColumnIndexOrThrow(INPUT_FIELD_COLUMN)),
            value = getString(getColumnIndexOrThrow(INPUT_VALUE_COLUMN)),
            name = readName(),
            modificationId = getString(getColumnIndexOrThrow(INPUT_MODIFICATION_COLUMN)),
            id = readId(),
            startTime = readStartTime(),
            screenshotId = this.getString(getColumnIndexOrThrow(SCREENSHOT_ID_COLUMN)),
            screenshotSize = this.getLong(getColumnIndexOrThrow(SCREENSHOT_SIZE_COLUMN))
        )
    }

    /**
     * Maps a cursor into a Input end event
     */
    private fun Cursor.toInputEndEvent(): InputEndEvent {
        // Like the input start reader, plus the duration column that only input end and touch
        // events write.
        return InputEndEvent(
            field = getString(getColumnIndexOrThrow(INPUT_FIELD_COLUMN)),
            value = getString(getColumnIndexOrThrow(INPUT_VALUE_COLUMN)),
            duration = getLong(getColumnIndexOrThrow(DURATION_COLUMN)),
            name = readName(),
            modificationId = getString(getColumnIndexOrThrow(INPUT_MODIFICATION_COLUMN)),
            id = readId(),
            startTime = readStartTime(),
            screenshotId = this.getString(getColumnIndexOrThrow(SCREENSHOT_ID_COLUMN)),
            screenshotSize = this.getLong(getColumnIndexOrThrow(SCREENSHOT_SIZE_COLUMN))
        )
    }

    /**
     * Maps a cursor into a input keystroke event
     */
    private fun Cursor.toInputKeystrokeEvent(): InputKeystrokeEvent {
        // The keystroke text lives in the input value column shared with input start and end
        // events.
        return InputKeystrokeEvent(
            keystrokeValue = getString(getColumnIndexOrThrow(INPUT_VALUE_COLUMN)),
            modificationId = getString(getColumnIndexOrThrow(INPUT_MODIFICATION_COLUMN)),
            id = readId(),
            startTime = readStartTime(),
            screenshotId = this.getString(getColumnIndexOrThrow(SCREENSHOT_ID_COLUMN)),
            screenshotSize = this.getLong(getColumnIndexOrThrow(SCREENSHOT_SIZE_COLUMN))
        )
    }

    /**
     * Maps a cursor into a lifecycle event
     */
    private fun Cursor.toLifecycleEvent(): LifecycleEvent {
        // The subtype column holds the enum constant name; an unknown name makes valueOf throw.
        return LifecycleEvent(
            action =
                AppLifecycleTransition.valueOf(getString(getColumnIndexOrThrow(EVENT_SUBTYPE_COLUMN))),
            id = readId(),
            startTime = readStartTime()
        )
    }

    /**
     * Maps a cursor into a navigation event
     */
    private fun Cursor.toNavigationEvent(): NavigationEvent {
        // Navigation rows are read without screenshot fields, only type, id and start time.
        return NavigationEvent(
            navType =
                NavigationButton.valueOf(getString(getColumnIndexOrThrow(EVENT_SUBTYPE_COLUMN))),
            id = readId(),
            startTime = readStartTime()
        )
    }

    /**
     * Maps a cursor into a resolution event
     */
    private fun Cursor.toResolutionEvent(): ResolutionEvent {
        // Orientation, height and width are read as ints in the same columns mapEventValues
        // filled.
        return ResolutionEvent(
            orientation = getInt(getColumnIndexOrThrow(ORIENTATION_COLUMN)),
            height = getInt(getColumnIndexOrThrow(HEIGHT_COLUMN)),
            width = getInt(getColumnIndexOrThrow(WIDTH_COLUMN)),
            id = readId(),
            startTime = readStartTime(),
            screenshotId = this.getString(getColumnIndexOrThrow(SCREENSHOT_ID_COLUMN)),
            screenshotSize = this.getLong(getColumnIndexOrThrow(SCREENSHOT_SIZE_COLUMN))
        )
    }

    /**
     * Maps a cursor into a scroll event
     */
    private fun Cursor.toScrollEvent(): ScrollEvent {
        return ScrollEvent(
            x = getInt(getColumnIndexOrThrow(X_COLUMN)),
            y = getInt(getColumnIndexOrThrow(Y_COLUMN)),
            id = readId(),
            startTime = readStartTime(),
            screenshotId = this.getString(getColumnIndexOrThrow(SCREENSHOT_ID_COLUMN)),
            screenshotSize = this.getLong(getColumnIndexOrThrow(SCREENSHOT_SIZE_COLUMN))
        )
    }

    /**
     * Maps a cursor into a touch event
     */
    private fun Cursor.toTouchEvent(): TouchEvent {
        // Touch rows carry no screenshot fields; x and y share their columns with scroll events
        // and checkpoints.
        val event = TouchEvent(
            duration = getLong(getColumnIndexOrThrow(DURATION_COLUMN)),
            x = getInt(getColumnIndexOrThrow(X_COLUMN)),
            y = getInt(getColumnIndexOrThrow(Y_COLUMN)),
            systemTime = getLong(getColumnIndexOrThrow(SYSTEM_TIME_COLUMN)),
            id = readId(),
            startTime = readStartTime()
        )
        // Set after construction because rage tap is not a constructor argument; only a stored 1
        // is true.
        event.isRageTap = getInt(getColumnIndexOrThrow(RAGE_TAP_COLUMN)) == 1
        return event
    }

    /**
     * Maps a cursor into a webview load event
     */
    private fun Cursor.toWebviewLoadEvent(): WebViewLoadEvent {
        // The URL is read as stored, with no checks.
        return WebViewLoadEvent(
            url = getString(getColumnIndexOrThrow(URL_COLUMN)),
            id = readId(),
            startTime = readStartTime(),
            screenshotId = this.getString(getColumnIndexOrThrow(SCREENSHOT_ID_COLUMN)),
            screenshotSize = this.getLong(getColumnIndexOrThrow(SCREENSHOT_SIZE_COLUMN))
        )
    }

    /**
     * Maps a cursor into a alert view event
     */
    private fun Cursor.toAlertviewEvent(): AlertViewEvent {
        // The subtype name is restored as a ViewVisibility constant.
        return AlertViewEvent(
            action =
                ViewVisibility.valueOf(getString(getColumnIndexOrThrow(EVENT_SUBTYPE_COLUMN))),
            id = readId(),
            startTime = readStartTime(),
            screenshotId = this.getString(getColumnIndexOrThrow(SCREENSHOT_ID_COLUMN)),
            screenshotSize = this.getLong(getColumnIndexOrThrow(SCREENSHOT_SIZE_COLUMN))
        )
    }

    /**
     * Maps a cursor into a table reload event
     */
    private fun Cursor.toTableReloadEvent(): TableReloadEvent {
        // Only the common columns are read, since mapEventValues writes nothing extra for this
        // type.
        return TableReloadEvent(
            id = readId(),
            startTime = readStartTime(),
            screenshotId = this.getString(getColumnIndexOrThrow(SCREENSHOT_ID_COLUMN)),
            screenshotSize = this.getLong(getColumnIndexOrThrow(SCREENSHOT_SIZE_COLUMN))
        )
    }

    /**
     * Maps a cursor into a generic event
     */
    private fun Cursor.toGenericEvent(): GenericEvent {
        // Rereads the type column so the generic event keeps the exact stored type.
        val type = EventType.valueOf(getString(getColumnIndexOrThrow(TYPE_COLUMN)))
        return GenericEvent(
            eventType = type,
            id = readId(),
            startTime = readStartTime(),
            screenshotId = this.getString(getColumnIndexOrThrow(SCREENSHOT_ID_COLUMN)),
            screenshotSize = this.getLong(getColumnIndexOrThrow(SCREENSHOT_SIZE_COLUMN))
        )
    }

    /**
     * Maps a cursor into a fragment event
     */
    private fun Cursor.toFragmentEvent(): FragmentEvent {
        // The fragment name is stored in the shared name column, so readName serves here too.
        return FragmentEvent(
            fragmentName = readName(),
            id = readId(),
            startTime = readStartTime(),
            screenshotId = this.getString(getColumnIndexOrThrow(SCREENSHOT_ID_COLUMN)),
            screenshotSize = this.getLong(getColumnIndexOrThrow(SCREENSHOT_SIZE_COLUMN))
        )
    }

    /**
     * Maps a cursor into a compound button event
     */
    private fun Cursor.toCompoundButton(): CompoundButtonEvent {
        // The subtype name is restored as a ToggleState constant.
        return CompoundButtonEvent(
            action = ToggleState.valueOf(getString(getColumnIndexOrThrow(EVENT_SUBTYPE_COLUMN))),
            id = readId(),
            startTime = readStartTime(),
            screenshotId = this.getString(getColumnIndexOrThrow(SCREENSHOT_ID_COLUMN)),
            screenshotSize = this.getLong(getColumnIndexOrThrow(SCREENSHOT_SIZE_COLUMN))
        )
    }

    /**
     * Maps a cursor into a navigation drawer event
     */
    private fun Cursor.toNavigationDrawer(): NavigationDrawerEvent {
        // The subtype name is restored as an OpenCloseState constant.
        return NavigationDrawerEvent(
            action =
                OpenCloseState.valueOf(getString(getColumnIndexOrThrow(EVENT_SUBTYPE_COLUMN))),
            id = readId(),
            startTime = readStartTime(),
            screenshotId = this.getString(getColumnIndexOrThrow(SCREENSHOT_ID_COLUMN)),
            screenshotSize = this.getLong(getColumnIndexOrThrow(SCREENSHOT_SIZE_COLUMN))
        )
    }

    //endregion ** Event mapping functions **

    //region ** ScreenshotJob mapping functions **

    private fun mapScreenshotJob(data: Cursor): ScreenshotJob {
        // This table uses an "id" column, not the "_id" column that event rows use.
        val id = data.getString(data.getColumnIndexOrThrow(ID_SCREENSHOT_COLUMN))
        // Stored epoch milliseconds are wrapped in a Date.
        val time = Date(data.getLong(data.getColumnIndexOrThrow(TIME_SCREENSHOT_COLUMN)))
        val visitId = data.getString(data.getColumnIndexOrThrow(VISIT_SCREENSHOT_COLUMN))
        val visitorId = data.getString(data.getColumnIndexOrThrow(VISITOR_SCREENSHOT_COLUMN))
        val screenshotId = data.getString(data.getColumnIndexOrThrow(SCREENSHOT_SCREENSHOT_COLUMN))
        // Positional order is visit id, visitor id, screenshot id, time, then id; swapping two of
        // the string arguments would still compile.
        return ScreenshotJob(visitId, visitorId, screenshotId, time, id)
    }

    //endregion

    //region ** Payload mapping functions **

    private fun mapPayload(data: Cursor): DataJob {
        val id = data.getString(data.getColumnIndexOrThrow(ID_PAYLOAD_COLUMN))
        val protocolVersion =
            data.getInt(data.getColumnIndexOrThrow(PROTOCOL_VERSION_PAYLOAD_COLUMN))
        val body = data.getBlob(data.getColumnIndexOrThrow(DATA_PAYLOAD_COLUMN))
        val visitId = data.getString(data.getColumnIndexOrThrow(VISIT_ID_PAYLOAD_COLUMN))
        // Stored as epoch milliseconds and wrapped in a Date for the job.
        val time = data.getLong(data.getColumnIndexOrThrow(START_TIME_PAYLOAD_COLUMN))
        val date = Date(time)
        // Positional order is body, visit id, date, protocol version, id; the id comes last.
        return DataJob(body, visitId, date, protocolVersion, id)
    }

    //endregion

    //region ** SelfMonitoringData (Metrics) mapping functions **

    private fun mapSelfMonitoringData(data: Cursor): SelfMonitoringData {
        // Here the id is an Int, unlike the String ids of the other tables.
        val id = data.getInt(data.getColumnIndexOrThrow(ID_METRICS_COLUMN))
        val visitId = data.getString(data.getColumnIndexOrThrow(VISIT_ID_METRICS_COLUMN))
        val creationTime = data.getLong(data.getColumnIndexOrThrow(CREATION_TIME_METRICS_COLUMN))
        val serialization =
            data.getString(data.getColumnIndexOrThrow(SERIALIZATION_METRICS_COLUMN))
        // The stored type is read, but every metric is restored as a full session metric
        data.getInt(data.getColumnIndexOrThrow(TYPE_METRICS_COLUMN))
        val metricType = MonitoringType.FULL_SESSION_METRIC
        val metric = SelfMonitoringData(visitId, creationTime, serialization, metricType)
        // Set after construction because the id is not a constructor argument.
        metric.id = id
        return metric
    }

    //endregion

    //region ** SessionImage mapping functions **

    private fun mapSessionImage(data: Cursor): SessionImage {
        val id = data.getString(data.getColumnIndexOrThrow(ID_SESSION_IMAGE_COLUMN))
        val visitId = data.getString(data.getColumnIndexOrThrow(VISIT_ID_SESSION_IMAGE_COLUMN))
        val screenshotId =
            data.getString(data.getColumnIndexOrThrow(SCREENSHOT_ID_SESSION_IMAGE_COLUMN))
        // Positional order is visit id, screenshot id, then the row id.
        return SessionImage(visitId, screenshotId, id)
    }

    //endregion

    //region ** Session snapshot mapping functions **

    private fun mapSessionSnapshot(data: Cursor): SessionSnapshot {
        val visitId = data.getString(data.getColumnIndexOrThrow(VISIT_ID_SESSION_SNAPSHOT_COLUMN))
        // The visitor id is not stored; it is the text before the first underscore, so "abc_42"
        // gives "abc", and a visit id without an underscore is used whole.
        val visitorId = visitId.split("_")[0]
        val height = data.getInt(data.getColumnIndexOrThrow(DEVICE_HEIGHT_SESSION_SNAPSHOT_COLUMN))
        val width = data.getInt(data.getColumnIndexOrThrow(DEVICE_WIDTH_SESSION_SNAPSHOT_COLUMN))
        val isPartiallySent =
            data.getInt(data.getColumnIndexOrThrow(IS_PARTIALLY_SENT_SESSION_SNAPSHOT_COLUMN)) == 1
        val didCrash =
            data.getInt(data.getColumnIndexOrThrow(DID_CRASH_SESSION_SNAPSHOT_COLUMN)) == 1
        val lastEventIndex =
            data.getColumnIndexOrThrow(LAST_EVENT_TIMESTAMP_SESSION_SNAPSHOT_COLUMN)
        // Checking for NULL first matters because getLong on a NULL column gives 0 rather than
        // null.
        val lastEventTimestamp = if (data.isNull(lastEventIndex)) null else data.getLong(lastEventIndex)
        // The stored integer is turned into a RecordingState by its forValue lookup.
        val state = RecordingState.forValue(
            data.getInt(
                data.getColumnIndexOrThrow(
                    STATE_SESSION_SNAPSHOT_COLUMN
                )
            )
        )

        return SessionSnapshot(
            visitorId,
            visitId,
            height,
            width,
            isPartiallySent,
            didCrash,
            lastEventTimestamp,
            state
        )
    }

    //endregion

    //region ** Checkpoint mapping functions **

    private fun mapCheckpoint(data: Cursor): Checkpoint {
        // Checkpoints use the "_id" column shared with event rows and read the id as a Long.
        val id = data.getLong(data.getColumnIndexOrThrow(ID_COLUMN))
        val elapsedTime = data.getLong(data.getColumnIndexOrThrow(ELAPSED_TIME_CHECKPOINT_COLUMN))
        val x = data.getInt(data.getColumnIndexOrThrow(X_COLUMN))
        val y = data.getInt(data.getColumnIndexOrThrow(Y_COLUMN))
        // Positional order is elapsed time, x, y, then id.
        return Checkpoint(elapsedTime, x, y, id)
    }

    //endregion
}
