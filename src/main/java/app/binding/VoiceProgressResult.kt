/*
 * Pairs voice recordings with an error flag; hashCode mixes both fields, toString lists error
 * first.
 */
package app.binding

data class VoiceProgressResult(
  val voiceRecordings: List<Unit>,
  val error: Boolean
) {
  override fun hashCode(): Int = (if (error) 1 else 0) * 31 + voiceRecordings.hashCode()

  override fun toString(): String = "VoiceProgressResult(error=$error, voiceRecordings=$voiceRecordings)"
}
