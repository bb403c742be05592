/*
 * Immutable value key pairing a component name with an integer id, so two separately built
 * instances for the same component compare and hash as equal and can be used to look it up in
 * maps.
 */
package activity.lifecycle;

import com.welriren.mobilebanking.controllers.adapter.Payments.PaymentTextUtils;

public final class ComponentIdentity {
    public final String componentName;
    public final int uniqueId;

    public ComponentIdentity(String componentName, int uniqueId) {
        this.componentName = componentName;
        this.uniqueId = uniqueId;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean result = true;
        if (this == obj) {
            return true;
        }
        // The exact class is compared rather than using instanceof, so only a ComponentIdentity
        // can ever be equal to this one.
        if (obj == null || ComponentIdentity.class != obj.getClass()) {
            return false;
        }
        ComponentIdentity that = (ComponentIdentity) obj;
        if (uniqueId != that.uniqueId) {
            return false;
        }
        // The ids already match here; a null name is equal only to another null name.
        if (componentName != null) {
            result = componentName.equals(that.componentName);
        } else if (that.componentName != null) {
            result = false;
        }
        return result;
    }

    @Override
    public final int hashCode() {
        // Built from the same two fields that equals compares. For example, a null name with id 7
        // gives 0 * 31 + 7 = 7.
        int result = componentName != null ? componentName.hashCode() : 0;
        return (result * 31) + uniqueId;
    }

    @Override
    public final String toString() {
        return PaymentTextUtils.appendIntAndChar(new StringBuilder("ComponentIdentity{componentName='")
                .append(componentName).append("', uniqueId="), uniqueId, '}');
    }
}
