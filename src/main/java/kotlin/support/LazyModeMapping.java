/*
 * Maps each LazyThreadSafetyMode ordinal to a switch case number: SYNCHRONIZED 1, PUBLICATION 2,
 * NONE 3.
 */
package kotlin.support;

public abstract class LazyModeMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Sized by the enum's constant count. Each slot is set in its own try, so a constant
        // missing at run time leaves its slot 0, which matches no case.
        int[] mapping = new int[LazyThreadSafetyMode.values().length];
        try {
            mapping[LazyThreadSafetyMode.SYNCHRONIZED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[LazyThreadSafetyMode.PUBLICATION.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[LazyThreadSafetyMode.NONE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
