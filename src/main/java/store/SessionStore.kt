package store

import db.SessionDao

/**
 * The recorded sessions, in their table.
 */
open class SessionStore(@JvmField val dao: SessionDao)
