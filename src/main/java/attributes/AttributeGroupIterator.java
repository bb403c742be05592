package attributes;

import com.tealium.collect.attribute.AttributeGroup;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Walks the group's attributes array front to back, yielding untyped Object elements.
 */
public final class AttributeGroupIterator
        implements Iterator {

    public final AttributeGroup group;
    /**
     * Position of the next element; starts at 0 and equals the array length once exhausted.
     */
    public int index;

    public AttributeGroupIterator(AttributeGroup attributeGroup) {
        group = attributeGroup;
        index = 0;
    }

    @Override
    public final boolean hasNext() {
        return index < group.attributes.length;
    }

    @Override
    public final Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        // Post-increment returns the current element before advancing, so three attributes yield
        // indices 0, 1, 2.
        return group.attributes[index++];
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Removal is not supported.");
    }
}
