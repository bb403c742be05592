/*
 * Wraps one ReasonBeaconData as job parameters with value semantics, so two instances holding
 * equal data compare equal.
 */
package app.beacon

import jobs.DataJobBase
import app.reason.ReasonBeaconData

class ReasonBeaconParams(val reasonBeaconData: ReasonBeaconData) : DataJobBase() {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ReasonBeaconParams) return false
    if (reasonBeaconData != other.reasonBeaconData) return false
    return true
  }

  /**
   * Hashing only the wrapped data keeps it consistent with equals.
   */
  override fun hashCode(): Int {
    return reasonBeaconData.hashCode()
  }

  override fun toString(): String {
    return "Params(reasonBeaconData=$reasonBeaconData)"
  }
}
