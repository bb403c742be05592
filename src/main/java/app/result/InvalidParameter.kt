/*
 * Data class holding an optional message; its equality compares by message.
 */
package app.result

import common.AccessibilityHelper

data class InvalidParameter(val message: String?) : AccessibilityHelper()
