/*
 * HTTP verbs a request can use, named in lower case and upper-cased by GenericServiceTask.execute
 * before sending.
 */
package service.wl;

public enum HttpMethod {
    get,
    post,
    put,
    delete
}
