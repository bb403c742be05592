/*
 * Builds a text identifier for a TextView, or a view whose class name is whitelisted, by filling
 * brace placeholders from a JSON configuration. The configuration is read at construction and
 * again on each refreshConfiguration call. toUnique gathers the context class name, the fragment
 * chain, a truncated view hierarchy path, the class name, the resource name and the tag. It then
 * joins the non-empty values in the order the components template gives.
 */
package com.meltatec.client.android.sdk.collection.collectors.elements

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.findFragment
import com.meltatec.client.android.sdk.common.configuration.ConfigurationRepository
import org.json.JSONArray
import org.json.JSONObject

internal class ElementInfoService(
    private val configurationRepository: ConfigurationRepository,
    private val viewService: ViewService
) {
    /**
     * Read once during construction, so later changes to the repository take effect only after
     * refreshConfiguration.
     */
    private var config: ElementInfoConfig = extractConfiguration()

    /**
     * Represents the structure of the elementUniqueIDConfiguration configuration.
     */
    data class ElementInfoConfig(
        val components: String,
        val hierarchy: String,
        val containerViewsBlackList: List<String>,
        val viewsWhiteList: List<String>,
    )

    private fun buildViewHierarchyPath(view: View, hierarchy: String): String {
        // Climbs parents while they are Views, then reverses the list. With "{view}_{index}", a
        // TextView at index 2 in a LinearLayout at index 0 under a root with no ViewGroup parent
        // gives "FrameLayout_LinearLayout0_TextView2".
        return generateSequence(view) { it.parent as? View }
            .map { v ->
                val parent = v.parent as? android.view.ViewGroup
                // A root without a ViewGroup parent gets -1, which renders as an empty index.
                val index = parent?.indexOfChild(v) ?: -1

                // Placeholders for one view are concatenated with no separator, and tokens without
                // braces contribute nothing.
                hierarchy.split("_").filter { it.startsWith("{") && it.endsWith("}") }
                    .joinToString("") { part ->
                        when (part.removeSurrounding("{", "}")) {
                            "view" -> v::class.java.simpleName.substringBefore('$')
                            "index" -> if (index == -1) "" else index.toString()
                            "tag" -> v.tag?.toString() ?: ""
                            else -> ""
                        }
                    }
            }
            .toList()
            // The sequence walks from the view up to the root; the path reads from the root down.
            .asReversed()
            .joinToString("_")
    }

    private fun extractConfiguration(): ElementInfoConfig {
        fun JSONArray.toList(): List<String> {
            // mapNotNull drops entries where optString returns the null fallback.
            return (0 until length()).mapNotNull { index ->
                optString(index, null)
            }
        }

        // A stored value that is not valid JSON falls back to DEFAULT_CONFIG as a whole. Absent
        // keys get the per-key defaults below.
        val confJson = runCatching {
            JSONObject(
                configurationRepository.getString(
                    "elementUniqueIDConfiguration",
                    DEFAULT_CONFIG
                )
            )
        }.getOrElse { JSONObject(DEFAULT_CONFIG) }

        return ElementInfoConfig(
            components = confJson.optString("components", "{screen}_{subScreen}_{path}_{className}_{id}"),
            hierarchy = confJson.optString("hierarchy", "{view}_{index}"),
            containerViewsBlackList = confJson.optJSONArray("containerViewsBlackList")?.toList()
                ?: listOf("RecyclerView", "ListView"),
            viewsWhiteList = confJson.optJSONArray("viewsWhiteList")?.toList()
                ?: listOf("TextView", "AppCompatTextView")
        )
    }

    private fun getFragmentsPath(view: View): String {
        // findFragment throws when the view has no fragment. That becomes null, so the sequence is
        // empty and subScreen is "".
        val fragment: Fragment? = runCatching { view.findFragment<Fragment>() }.getOrNull()

        // Runs from the innermost fragment outward, e.g. "ChildFragment > ParentFragment".
        return generateSequence(fragment) { it.parentFragment }
            .map { it::class.java.simpleName.substringBefore('$') }
            .joinToString(" > ")
    }

    private fun getViewId(view: View): String {
        return viewService.getResourceName(view)
    }

    /**
     * Takes the first blacklist entry, in list order, found anywhere as a substring and cuts
     * everything after its last occurrence. "FrameLayout_RecyclerView1_LinearLayout3_TextView0"
     * becomes "FrameLayout_RecyclerView", dropping row-specific indexes.
     */
    private fun truncateHierarchyPath(path: String, containerViewsBlackList: List<String>): String {
        val view = containerViewsBlackList.find { path.contains(it) }
        return view?.let { viewFound ->
            val lastIndex = path.lastIndexOf(viewFound)
            path.substring(0, lastIndex) + viewFound
        } ?: path
    }

    companion object {
        /**
         * Default componentsConfig for elementUniqueIDConfiguration.
         */
        private const val DEFAULT_CONFIG =
            "{\"components\": \"{screen}_{subScreen}_{path}_{className}_{id}_tag\",\"hierarchy\": \"{view}_{index}_tag\",\"containerViewsBlackList\": [\"RecyclerView\", \"ListView\"],\"viewsWhiteList\": [\"TextView\",\"AppCompatTextView\"]}"
    }

    fun refreshConfiguration() {
        config = extractConfiguration()
    }

    fun toUnique(view: View): String {
        // Any TextView subclass passes. Other views pass only when their Kotlin simple class name
        // is whitelisted, and rejected views yield "".
        if (view !is TextView && view::class.simpleName !in config.viewsWhiteList) {
            return ""
        }
        val componentsMap = mapOf(
            "screen" to (view.context?.javaClass?.simpleName?.substringBefore('$') ?: "UnknownActivity"),
            "subScreen" to getFragmentsPath(view),
            "path" to truncateHierarchyPath(
                buildViewHierarchyPath(view, config.hierarchy),
                config.containerViewsBlackList
            ),
            "className" to view.javaClass.simpleName.substringBefore('$'),
            "id" to getViewId(view),
            "tag" to (view.tag?.toString() ?: "")
        )

        // Unknown placeholders and empty values are skipped, so a view without a fragment yields
        // no empty segment or doubled underscore.
        return config.components.split("_").filter { it.startsWith("{") && it.endsWith("}") }
            .mapNotNull { part -> componentsMap[part.removeSurrounding("{", "}")]?.takeIf { it.isNotEmpty() } }
            .joinToString("_")
    }
}
