/*
 * A Wire enum adapter that maps a decoded integer to an alert-category constant by delegating to
 * AlertCategory's lookup.
 */
package unnamed;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

import reflection.TypeRef;

public final class AlertCategoryEnumAdapter extends EnumAdapter {
    @Override
    public final WireEnum fromValue(int value) {
        // Reading Companion forces AlertCategoryEnum's class initialization before the lookup; the
        // result is discarded.
        AlertCategoryEnum.Companion.getClass();

        return AlertCategory.fromValue(value);
    }

    public AlertCategoryEnumAdapter(TypeRef type, Syntax syntax, WireEnum identity) {
        super(type, syntax, identity);
    }
}
