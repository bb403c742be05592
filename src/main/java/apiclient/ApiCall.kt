package apiclient

/**
 * A call to a Google Play services API, queued on a client until it is connected.
 */
open class ApiCall
