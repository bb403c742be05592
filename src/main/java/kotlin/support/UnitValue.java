/*
 * A single shared Unit value whose toString gives "kotlin.Unit".
 */
package kotlin.support;

public final class UnitValue {

    public static final UnitValue INSTANCE = new UnitValue();

    @Override
    public final String toString() {
        return "kotlin.Unit";
    }
}
