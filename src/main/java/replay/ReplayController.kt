package replay

/**
 * The session replay's controller (written from app.norlavo.SrParameterUpdater, which only holds it).
 */
interface ReplayController
