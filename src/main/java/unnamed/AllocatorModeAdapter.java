/*
 * Wire enum adapter that decodes integer values into EventTracker constants.
 */
package unnamed;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

import kotlin.reflect.KClass;

public final class AllocatorModeAdapter extends EnumAdapter {
    public AllocatorModeAdapter(KClass type, Syntax syntax, WireEnum identity) {
        super(type, syntax, identity);
    }

    /**
     * 0 maps to GWP_ASAN and 1 to SCUDO; every other value, negative ones included, returns null.
     */
    @Override
    public final WireEnum fromValue(int value) {
        EventTracker.Companion.getClass();
        if (value != 0) {
            if (value != 1) {
                return null;
            } else {
                return EventTracker.SCUDO;
            }
        }

        return EventTracker.GWP_ASAN;
    }
}
