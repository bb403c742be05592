/*
 * Records a failed navigation, with value equality over its exception, fragment class and `hash`.
 */
package com.lanlazo.misnap.workflow.fragment

/**
 * Details of a failed navigation.
 */
class NavigationErrorInfo(val exception: Exception, val fragmentClass: Class<*>, val hash: Int) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NavigationErrorInfo) return false

        // Exceptions compare with Throwable's identity equals, so two separate exceptions with the
        // same message are not equal.
        if (exception != other.exception) return false
        if (fragmentClass != other.fragmentClass) return false
        if (hash != other.hash) return false
        return true
    }

    override fun hashCode(): Int {
        var result = exception.hashCode()
        result = 31 * result + fragmentClass.hashCode()
        result = 31 * result + hash
        return result
    }

    override fun toString(): String {
        // The value printed as hashCode is the `hash` field, not the result of hashCode().
        return "NavigationErrorInfo(exception=$exception, fragmentClass=$fragmentClass, hashCode=$hash)"
    }
}
