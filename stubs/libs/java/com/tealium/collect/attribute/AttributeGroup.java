/*
 * Stand-in for the Tealium collect library's attribute group (not served by a public registry): a fixed array of
 * attributes, the one member the app's iterator reads.
 */
package com.tealium.collect.attribute;

public final class AttributeGroup {
    public final Object[] attributes;

    public AttributeGroup(Object[] attributes) {
        this.attributes = attributes;
    }
}
