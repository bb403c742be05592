/*
 * Wraps one ToggleState so that instances compare, hash and print as equal exactly when their
 * states are equal.
 */
package app.input

class CompoundButtonMetadata(val action: ToggleState) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CompoundButtonMetadata) return false

        return action == other.action
    }

    override fun hashCode(): Int {
        return action.hashCode()
    }

    override fun toString(): String {
        return "CompoundButtonMetadata(action=$action)"
    }
}
