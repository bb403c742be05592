package api.service;

/**
 * An enumeration containing the different supported HTTP methods
 */
public enum HttpMethod {

    /**
     * name() of each constant is sent as the method string when APIGuard headers are generated.
     */
    GET,
    POST,
    PUT,
    DELETE,
}
