/*
 * Data class holding a status code and data string, compared by both fields.
 */
package app.result

import common.AccessibilityHelper

data class Success(val statusCode: Int, val data: String) : AccessibilityHelper()
