/*
 * Carries language strings as a read-only list; equality compares the list contents element by
 * element.
 */
package com.meltatec.client.android.sdk.contract.externalCollectors.onDemandCollectors.languages

data class LanguagesModelEx(val languages: List<String>)
