/*
 * Pairs an enriched JSON object with the list of attributes that were overridden while building
 * it.
 */
package connectivity

import org.json.JSONObject

internal data class EnrichedJsonContainer(val enrichedJson: JSONObject, val overriddenAttributes: List<EnrichmentAttribute>)
