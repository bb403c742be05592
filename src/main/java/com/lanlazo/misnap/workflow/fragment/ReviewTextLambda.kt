/*
 * Returns the label of the review fragment's current navigation destination as text. It gives null
 * when there is no destination or label, or when the lookup throws.
 */
package com.lanlazo.misnap.workflow.fragment

import androidx.navigation.fragment.NavHostFragment

internal class ReviewTextLambda(private val fragment: ReviewFragment) : () -> String? {
    override fun invoke() = runCatching {
        NavHostFragment
            .findNavController(fragment)
            .currentDestination
            ?.label
            ?.toString()
    }.getOrNull()
}
