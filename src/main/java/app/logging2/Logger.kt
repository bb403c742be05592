/*
 * Routes log text to a LogLineHandler for each level. info and warn run only when instance is set,
 * and they add a prefix to the sanitized message. error and log pass their text as given. Every
 * message goes through dispatch, which cuts it into chunks of at most MAX_LOG_LINE_LENGTH
 * characters.
 */
package app.logging2

import com.welriren.mobilebanking.controllers.adapter.Payments.PaymentTextUtils

object Logger {
    @JvmField
    var instance: Logger? = null

    @JvmStatic
    fun sanitize(inputString: String): String {
        val regex = "[^a-zA-Z0-9 .,;:_@#%&()\\[\\]{}<>='/$-]" // Matches every character outside the allowed set
        val cleaned = PaymentTextUtils.replaceAllText(regex, inputString, "")
        // A message that lost characters is reported through error, but only when instance is set.
        if (inputString != cleaned) {
            if (instance != null) {
                error("Log msg was sanitized as it contains invalid characters")
            }
        }
        return cleaned
    }

    @JvmStatic
    fun error(msg: String) {
        dispatch(msg, LogLineHandler(3))
    }

    @JvmStatic
    fun info(msg: String) {
        if (instance != null) {
            dispatch("ℹ️ Info -> ${sanitize(msg)}", LogLineHandler(0))
        }
    }

    @JvmStatic
    fun warn(msg: String) {
        if (instance != null) {
            dispatch("⚠️ Warning -> ${sanitize(msg)}", LogLineHandler(2))
        }
    }

    /** A message as it is, at the debug level (1), for the callers that build and sanitize it themselves. */
    @JvmStatic
    fun log(msg: String) {
        dispatch(msg, LogLineHandler(1))
    }

    @JvmStatic
    fun dispatch(message: String, logger: (String) -> Unit) {
        // Splits recursively: a 9000-character message produces calls with 4000, 4000, then 1000
        // characters.
        if (message.length > MAX_LOG_LINE_LENGTH) {
            logger(message.substring(0, MAX_LOG_LINE_LENGTH))
            dispatch(message.substring(MAX_LOG_LINE_LENGTH), logger)
        } else {
            logger(message)
        }
    }
}
