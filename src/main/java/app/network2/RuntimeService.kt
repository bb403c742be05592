package app.network2

/**
 * What SavedStateRestarter keeps as its providers; it only creates one, and no member of it is called.
 */
class RuntimeService
