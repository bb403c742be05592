package json

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.Json

/**
 * The JSON format that a step's workflow settings are read with: a settings text may carry keys that the screen
 * reading it does not know, which are skipped.
 */
class MiSnapJson private constructor(private val json: Json) {
    fun <T> decodeFromString(string: String, deserializer: DeserializationStrategy<T>): T =
        json.decodeFromString(deserializer, string)

    companion object {
        @JvmStatic
        val instance: MiSnapJson = MiSnapJson(Json { ignoreUnknownKeys = true })
    }
}
