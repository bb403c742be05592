package state

/**
 * The session's state configuration handed to its parameter listeners (written from app.norlavo.SrParameterUpdater,
 * which does not read it).
 */
interface SessionStateConfig
