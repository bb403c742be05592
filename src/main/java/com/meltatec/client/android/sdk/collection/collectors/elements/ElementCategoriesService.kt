/*
 * Guesses a semantic category for a text view. findMatchingView gathers lowercase descriptors such
 * as resource names, content description, nearby title, keyboard type, class, hint and tag.
 * getCategory then splits them into words and counts how many fall into each category of a
 * configured keyword map. The keyword map is cached and can be reloaded through
 * refreshSemanticKeywords. The reverse string-resource map is built once per instance by
 * reflection.
 */
package com.meltatec.client.android.sdk.collection.collectors.elements

import android.annotation.SuppressLint
import android.text.InputType.TYPE_CLASS_DATETIME
import android.text.InputType.TYPE_CLASS_NUMBER
import android.text.InputType.TYPE_CLASS_PHONE
import android.text.InputType.TYPE_MASK_CLASS
import android.text.InputType.TYPE_MASK_VARIATION
import android.text.InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
import android.text.InputType.TYPE_TEXT_VARIATION_PASSWORD
import android.text.InputType.TYPE_TEXT_VARIATION_PERSON_NAME
import android.text.InputType.TYPE_TEXT_VARIATION_POSTAL_ADDRESS
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.meltatec.client.android.sdk.common.configuration.ConfigurationRepository
import com.meltatec.client.android.sdk.common.logging.Log
import com.meltatec.client.android.sdk.core.ApplicationCache
import androidx.core.view.ViewCompat
import org.json.JSONObject
import kotlin.math.abs

// viewGroup level: only a text whose bottom lies closer than this to the view's top will be assumed to be a title of a view
private const val TITLE_MAX_DISTANCE = 100
/**
 * Appended to the package name to get the nested class of the generated string resources, for
 * example com.example.app.R$string.
 */
private const val ACTIVITY_STRINGS_CLASS_SUFFIX = ".R\$string"

internal class ElementCategoriesService(
        val app: ApplicationCache,
        val configurationRepository: ConfigurationRepository,
        private val viewService: ViewService,
) {
    /**
     * Maps the displayed text of each string resource to its field name. It is built on first use,
     * and when two resources share the same text the later field wins.
     */
    private val stringsMap: Map<String, String> by lazy { loadStringNames() }
    private var _semanticKeywords: Map<String, String>? = null
    /**
     * An empty map from a failed or blank load is still non-null, so it stays cached and is not
     * retried until refreshSemanticKeywords is called.
     */
    private val semanticKeywords: Map<String, String>
        get() = _semanticKeywords ?: loadSemanticKeywords().also { _semanticKeywords = it }

    private fun getClass(view: TextView): String = view::class.java.simpleName.lowercase()

    private fun getContentDescription(view: TextView): String? = view.contentDescription?.toString()?.lowercase()

    /**
     * Falls back to the view's current text when it has no hint.
     */
    private fun getHint(view: TextView): String? = view.hint?.toString()?.lowercase() ?: view.text?.toString()?.lowercase()

    @SuppressLint("SwitchIntDef")
    private fun getKeyboardType(view: TextView): String? = when(view.inputType and TYPE_MASK_CLASS) {
        TYPE_CLASS_NUMBER -> "number"
        TYPE_CLASS_PHONE -> "phonenumber"
        TYPE_CLASS_DATETIME -> "dob"
        else -> when (view.inputType and TYPE_MASK_VARIATION) {
            TYPE_TEXT_VARIATION_EMAIL_ADDRESS -> "email"
            TYPE_TEXT_VARIATION_POSTAL_ADDRESS -> "address"
            TYPE_TEXT_VARIATION_PERSON_NAME -> "username"
            TYPE_TEXT_VARIATION_PASSWORD -> "password"
            else -> null
        }
    }

    private fun getResource(view: TextView): String = viewService.getResourceName(view).lowercase()

    private fun getTag(view: TextView): String? = view.tag?.toString()?.lowercase()

    /**
     * Among the parent's children, picks the non-empty text whose bottom lies nearest the view's
     * top. For example, with top 300 and bottoms 250 and 290, the distances are 50 and 10, so the
     * second text wins. The distance must stay under TITLE_MAX_DISTANCE.
     */
    private fun getTitleFromParent(view: View): String? {
        val parent = view.parent as? ViewGroup ?: return null
        var bestDist = TITLE_MAX_DISTANCE
        var bestTitle: String? = null
        for (i in 0 until parent.childCount) {
            // A null child inside childCount is treated as an index error, and the exception
            // propagates out of findMatchingView.
            when (val child = parent.getChildAt(i) ?: throw IndexOutOfBoundsException()) {
                is TextView -> {
                    val txt = child.text?.toString()?.trim()?.lowercase() ?: ""
                    val dist = abs(view.top - child.bottom)
                    // The comparison is strict, so on a tie the earlier child keeps the title.
                    if (txt.isNotEmpty() && dist < bestDist) {
                        bestDist = dist
                        bestTitle = txt
                    }
                }
            }
        }
        return bestTitle
    }

    private fun getTransitionName(view: TextView): String? = ViewCompat.getTransitionName(view)?.lowercase()

    /**
     * Reads the "elementCategories" setting as a JSON object, lowercases its keys and stringifies
     * its values. Keys that differ only in case overwrite each other. Any parse error is logged
     * and gives an empty map.
     */
    private fun loadSemanticKeywords(): Map<String, String> = try {
        val config = configurationRepository.getString("elementCategories")
        if (config.isNotEmpty()) {
            JSONObject(config).run {
                mutableMapOf<String, String>().apply {
                    keys().forEach { this[it.lowercase()] = this@run[it].toString() }
                }
            }
        } else emptyMap()
    } catch (e: Exception) {
        Log.logger.warning("Failed to parse semantic keywords JSON: ${e.message}")
        emptyMap()
    }

    fun refreshSemanticKeywords() {
        _semanticKeywords = loadSemanticKeywords()
    }

    @SuppressLint("DiscouragedApi")
    private fun loadStringNames(): Map<String, String> = mutableMapOf<String, String>().apply {
        try {
            val clazz = app.get().classLoader.loadClass("${app.get().packageName}$ACTIVITY_STRINGS_CLASS_SUFFIX")
            for (field in clazz.fields) {
                try {
                    (field.get(null) as? Int)?.let {
                        val str = app.get().resources.getString(it)
                        if (str.isNotBlank()) {
                            // Blank strings are skipped, so they never become lookup keys.
                            put(str, field.name)
                        }
                    }
                } catch (e: Exception) {
                    Log.logger.warning("Error processing field ${field.name}: ${e.message}")
                }
            }
        } catch (e: Exception) {
            Log.logger.warning("Failed to load string names: ${e.message}")
        }
        Log.logger.info("String names loaded: $this")
    }

    /**
     * Views that are not TextViews get "". The first entry looks up the raw, not lowercased, hint
     * in stringsMap. Null descriptors are dropped and identical ones are merged by toSet.
     */
    fun findMatchingView(view: View): String {
        if (view !is TextView) return ""
        return getCategory(
                listOfNotNull(
                        stringsMap[view.hint?.toString() ?: ""]?.lowercase(),
                        getContentDescription(view),
                        getTitleFromParent(view),
                        getTransitionName(view),
                        getKeyboardType(view),
                        getResource(view),
                        getClass(view),
                        getHint(view),
                        getTag(view)
                ).toSet())
    }

    fun getCategory(metadataList: Set<String>): String {
        val scores = mutableMapOf<String, Int>()
        // Each whitespace-separated word counts once per occurrence across all descriptors. For
        // {"email", "enter email"}, with email mapped to "3", category "3" scores 2.
        val allKeywords = metadataList.flatMap { it.split("\\s+".toRegex()) }
        for (keyword in allKeywords) {
            val category = semanticKeywords[keyword]
            if (category != null) {
                scores[category] = (scores[category] ?: 0) + 1
            }
        }
        // mutableMapOf keeps insertion order, so on a tie the category scored first is returned.
        return scores.maxByOrNull { it.value }?.key ?:"0"
        // We take the category with the highest score or 0 in case of empty map
    }
}
