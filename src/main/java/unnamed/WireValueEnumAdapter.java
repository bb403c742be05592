/*
 * A Wire enum adapter that maps a decoded integer to a constant by delegating to WireValueLookup.
 */
package unnamed;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

import reflection.TypeRef;

public final class WireValueEnumAdapter extends EnumAdapter {
    @Override
    public final WireEnum fromValue(int value) {
        // Reading Companion forces WireValueEnum's class initialization before the lookup; the
        // result is unused.
        WireValueEnum.Companion.getClass();

        return WireValueLookup.fromValue(value);
    }

    public WireValueEnumAdapter(TypeRef type, Syntax syntax, WireEnum identity) {
        super(type, syntax, identity);
    }
}
