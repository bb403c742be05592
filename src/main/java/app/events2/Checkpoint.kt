package app.events2

import java.io.Serializable

/** A point a gesture passed (written from its callers): time since the gesture's start, position, row id. */
class Checkpoint(val elapsedTime: Long, val x: Int, val y: Int, val id: Long) : Serializable
