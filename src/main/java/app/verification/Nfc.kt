/*
 * Every field can be left out; dataGroups defaults to an empty map, so a missing key decodes as
 * empty while an explicit null stays null.
 */
package app.verification

import kotlinx.serialization.Serializable

@Serializable
data class Nfc(
    val sod: String? = null,
    val com: String? = null,
    val dataFormat: String? = null,
    val dataGroups: Map<String, String>? = emptyMap(),
    val activeAuthInput: ActiveAuthInput? = null,
    val chipAuthOutput: String? = null,
    val portrait: String? = null,
    val mibiString: String? = null
)
