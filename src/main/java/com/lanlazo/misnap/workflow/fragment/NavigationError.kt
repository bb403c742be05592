/*
 * Pairs a NavigationAction with optional error details. Equality and hashing use both fields, so
 * two instances match only when the action and the info both match.
 */
package com.lanlazo.misnap.workflow.fragment

import resources.NavigationAction

class NavigationError {

    val action: NavigationAction

    val navigationErrorInfo: NavigationErrorInfo?

    constructor(
            action: NavigationAction,
            navigationErrorInfo: NavigationErrorInfo?
    ) {
        this.action = action

        this.navigationErrorInfo = navigationErrorInfo
    }

    constructor(action: NavigationAction) : this(action, null)

    /**
     * Builds the NavigationErrorInfo from the caught exception plus the fragment's class and hash,
     * as DocumentClickListener does when help navigation fails.
     */
    constructor(
            e: Exception,
            fragmentClass: Class<*>,
            fragmentHash: Int,
            action: NavigationAction,
    ) : this(
            action,
            NavigationErrorInfo(
                    e,
                    fragmentClass,
                    fragmentHash
            )
    )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NavigationError) return false
        if (action != other.action) return false
        if (navigationErrorInfo != other.navigationErrorInfo) return false
        return true
    }

    /**
     * A null info hashes as 0, which agrees with equals treating two null infos as equal.
     */
    override fun hashCode(): Int = action.hashCode() * 31 + (navigationErrorInfo?.hashCode() ?: 0)

    override fun toString() = "NavigationError(action=$action, navigationErrorInfo=$navigationErrorInfo)"
}
