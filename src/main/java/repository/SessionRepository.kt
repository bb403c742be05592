package repository

/**
 * Where sessions are kept.
 */
open class SessionRepository
