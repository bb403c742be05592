/*
 * Turns compound-button toggles and keyboard show/hide changes into replay events and broadcasts
 * them as TRACK_EVENT tasks for the current visit. The public track methods only build the event
 * with view size, position and masking, then hand it to sendEvent. sendEvent works on a
 * Main-dispatcher coroutine. Without a bitmap it sends the event at once. With a bitmap it
 * compresses it, stores it on the IO dispatcher, and on success attaches the stored screenshot's
 * id and size. On failure it broadcasts a SAVE_LOG entry instead. The event is sent either way.
 */
package com.dynatrace.android.norlavo.core.observer

import android.graphics.Bitmap
import com.dynatrace.android.norlavo.core.utils.BitmapCompressor
import com.dynatrace.android.norlavo.core.utils.DispatchersWrapper
import app.command.AgentCommand
import command.Task
import app.events2.CompoundButtonEvent
import app.events2.ErrorResult
import app.events2.Event
import app.events2.KeyboardHiddenEvent
import app.events2.KeyboardPosition
import app.events2.KeyboardShownEvent
import app.events2.LogEntry
import app.events2.SuccessResult
import app.events2.ToggleState
import app.events2.UiMetadata
import app.input.CompoundButtonMetadata
import app.input.KeyboardMetadata
import app.input.ViewMetadata
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.logging2.Logger
import payload.SaveLogPayload
import screenshot.ScreenshotCompressor
import session.SdkRuntime
import screenshot.usecase.ScreenshotImageParams
import screenshot.usecase.StoreScreenshotUseCase
import app.visit.EventParams

internal class ReplayEventObserver(
    private val screenshotCompressor: ScreenshotCompressor,
    private val screenshotStore: StoreScreenshotUseCase
) {
    private val config: SdkRuntime = SdkRuntime.instance
    private val visitIdHolder = SdkRuntime.visitIdHolder
    private val broadcaster = SdkRuntime.broadcaster
    /**
     * The same wrapper feeds BitmapCompressor and supplies the IO dispatcher used for storing
     * screenshots.
     */
    private val bitmapProcessor = DispatchersWrapper(Dispatchers.Main, Dispatchers.IO)
    /**
     * SupervisorJob keeps one failed send coroutine from cancelling the others launched on this
     * scope.
     */
    private val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    fun trackGestureEvent(
        date: Date,
        viewMetadata: ViewMetadata,
        masked: Boolean,
        buttonMetadata: CompoundButtonMetadata,
        bitmap: Bitmap?
    ) {
        // ToggleState is looked up by the name of the metadata action's enum constant, so valueOf
        // throws IllegalArgumentException for a name ToggleState lacks.
        val param = CompoundButtonEvent(
            action = ToggleState.valueOf(buttonMetadata.action.name),
            timeStamp = date,
            uiMetadata = viewMetadata.toDeviceState(masked)
        )
        sendEvent(param, bitmap)
    }

    fun trackKeyboardChange(
        date: Date,
        viewMetadata: ViewMetadata,
        masked: Boolean,
        keyboardMetadata: KeyboardMetadata,
        bitmap: Bitmap?
    ) {
        Logger.track("Keyboard change [isOpen: ${keyboardMetadata.open}]")
        // An open keyboard yields a shown event carrying its size and position; a closed one
        // yields a hidden event with view metadata only.
        val param = if (keyboardMetadata.open) {
            KeyboardShownEvent(
                keyboardPosition = KeyboardPosition(
                    height = keyboardMetadata.height,
                    width = keyboardMetadata.width,
                    posX = keyboardMetadata.posX,
                    posY = keyboardMetadata.posY,
                ),
                timeStamp = date,
                uiMetadata = viewMetadata.toDeviceState(masked)
            )
        } else {
            KeyboardHiddenEvent(
                timeStamp = date,
                uiMetadata = viewMetadata.toDeviceState(masked)
            )
        }
        sendEvent(param, bitmap)
    }

    private fun sendEvent(
        param: Event,
        bitmap: Bitmap?
    ) {
        // With no visit id, nothing is sent and only the warning below is logged.
        visitIdHolder.visitId?.let { visitId ->
            Logger.debug("Track: Sending ${param.type} event for visit: $visitId")
            // This return leaves sendEvent itself, because let is inline, so a null appContext
            // sends nothing and skips the warning too.
            val context = config.appContext ?: return
            scope.launch {
                if (bitmap == null) {
                    // the visit id is read again when the coroutine runs
                    val currentVisitId = visitIdHolder.visitId ?: return@launch
                    broadcaster.send(context, Task(AgentCommand.TRACK_EVENT, EventParams(currentVisitId, param)))
                    Logger.debug("Track: ${param.type} event sent for visit: $currentVisitId")
                    return@launch
                }
                val compressedBitmap = BitmapCompressor(bitmapProcessor).compressBitmap(bitmap)
                val info = screenshotCompressor.toScreenshotInfo(compressedBitmap)
                // The visit id is read again after compression; if it became null meanwhile, the
                // screenshot is not stored and the event is dropped.
                val currentVisitId = visitIdHolder.visitId ?: return@launch

                // Only the store runs on IO; the coroutine resumes on Main for broadcasting.
                val result = withContext(bitmapProcessor.ioDispatcher) {
                    screenshotStore.execute(
                        ScreenshotImageParams(
                            info,
                            compressedBitmap
                        )
                    )
                }
                when (result) {
                    is SuccessResult -> {
                        // The event object is mutated in place, so the TRACK_EVENT sent below
                        // carries the screenshot fields.
                        param.apply {
                            screenshotSize = result.data.size
                            screenshotId = result.data.screenshotId
                        }
                    }
                    is ErrorResult -> {
                        // On failure the event is still sent below, without screenshot fields, and
                        // the error is also forwarded as a log entry for the visit.
                        val errorMsg =
                            "Error trying to persist screenshot to tmp for ${param.type} event: ${result.error}"
                        Logger.error(errorMsg)
                        broadcaster.send(
                            context,
                            Task(AgentCommand.SAVE_LOG, SaveLogPayload(LogEntry(currentVisitId, errorMsg)))
                        )
                    }
                }
                broadcaster.send(context, Task(AgentCommand.TRACK_EVENT, EventParams(currentVisitId, param)))

                Logger.debug("Track: ${param.type} event sent for visit: $currentVisitId")
            }
        } ?: Logger.warn("There is no valid visit id")
    }

    /**
     * Copies the view's size and position into UiMetadata together with the caller's masked flag.
     */
    private fun ViewMetadata.toDeviceState(masked: Boolean): UiMetadata {
        return UiMetadata(
            height = viewHeight,
            width = viewWidth,
            x = positionX,
            y = positionY,
            masked = masked
        )
    }
}
