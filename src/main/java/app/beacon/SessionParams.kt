/*
 * Wraps one SessionChunk as job parameters; equality, hash and string form all come from that
 * chunk alone.
 */
package app.beacon

import app.events2.SessionChunk
import jobs.DataJobBase

class SessionParams(val sessionChunk: SessionChunk) : DataJobBase() {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is SessionParams) return false
    if (sessionChunk != other.sessionChunk) return false
    return true
  }

  override fun hashCode(): Int {
    return sessionChunk.hashCode()
  }

  override fun toString(): String {
    return "Params(sessionChunk=$sessionChunk)"
  }
}
