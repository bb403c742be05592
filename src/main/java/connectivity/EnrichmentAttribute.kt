/*
 * Holds one attribute entry as a string key and its non-null value.
 */
package connectivity

internal data class EnrichmentAttribute(val key: String, val value: Any)
