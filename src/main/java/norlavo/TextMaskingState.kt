/*
 * Holds masking flags and untyped references shared by two setups. The first constructor keeps the
 * tracking observer in lock and a StateProvider in maskChecker, which the text callbacks cast back
 * to those types. The second constructor keeps a camera session in lock and a serial executor in
 * provider. maskText reads maskAll and maskPartially. applyOptions swaps in a new pending
 * completer and, while maskAll is set, starts a camera task whose listener runs on the executor.
 */
package norlavo

import androidx.camera.core.impl.e1_2
import app.imagecache.AdSpaceLoader
import callbacks.CallbackRunnable
import camera.CameraSession
import com.dynatrace.android.norlavo.core.observer.c_2
import completion.CompleterHolder
import concurrent.FutureFactory
import concurrent.SerialExecutor
import config.OptionsBuilder
import futures.FutureWrapper
import masking.StateProvider
import tasks.CameraTask
import textmask.AllowedCharacters

/**
 * Holds the masking state of text input together with the objects it reports to.
 */
class TextMaskingState {
    /**
     * At most one pending completer is held. A new one replaces it in applyOptions.
     */
    var completer: Any? = null
    val lock: Any
    val provider: Any
    val maskChecker: Any
    var maskAll: Boolean = false
    var maskPartially: Boolean = false
    var options: Any? = null

    constructor(trackingObserver: c_2, provider: AdSpaceLoader, maskChecker: StateProvider) {
        lock = trackingObserver
        this.provider = provider
        this.maskChecker = maskChecker
    }

    constructor(cameraSession: CameraSession, executor: SerialExecutor) {
        maskAll = false
        maskPartially = false
        maskChecker = Any()
        options = OptionsBuilder(2)
        lock = cameraSession
        provider = executor
    }

    /**
     * Masks the whole text, or replaces every character that is not allowed with '*'.
     */
    fun maskText(text: String): String {
        var result = text
        // maskAll takes precedence over maskPartially. With both flags false, the text is returned
        // unchanged.
        if (maskAll) {
            // The output is always three stars, whatever the input length. For example, "abc12345"
            // becomes "***".
            result = "***"
        } else if (maskPartially) {
            // Partial masking keeps the length. For example, with an allowed set of only 'a' and
            // 'b', "abc" becomes "ab*". Empty input gives an empty string.
            val list = ArrayList<Char>(result.length)
            for (i in 0 until result.length) {
                var ch = result[i]
                if (!AllowedCharacters.characters.contains(ch)) {
                    ch = '*'
                }
                list.add(ch)
            }
            result = list.joinToString("")
        }
        return result
    }

    /**
     * Replaces the pending completer, failing the previous one, and submits the update when active.
     */
    fun applyOptions(completer: CompleterHolder) {
        // maskPartially is set to true before the check and is cleared again only on the maskAll
        // path.
        maskPartially = true
        val error = e1_2("Camera2CameraControl was updated with new options.")
        val previous = this.completer as CompleterHolder?
        if (previous != null) {
            // The earlier completer is failed with this error before it is replaced, so its waiter
            // receives an error and not a result.
            previous.fail(error)
            this.completer = null
        }
        this.completer = completer
        if (maskAll) {
            // lock is a CameraSession only when the second constructor was used.
            val cameraSession = lock as CameraSession
            FutureWrapper.wrap(FutureFactory.create(CameraTask(24, cameraSession)))
                .addListener(CallbackRunnable(19, this), provider as SerialExecutor)
            maskPartially = false
        }
    }
}
