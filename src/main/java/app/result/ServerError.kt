/*
 * Data class holding a status code and error text, compared by both fields.
 */
package app.result

import common.AccessibilityHelper

data class ServerError(val statusCode: Int, val errorMessage: String) : AccessibilityHelper()
