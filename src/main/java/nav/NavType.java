/*
 * Abstract base for argument types. Each subclass reads and writes its value in a Bundle under a
 * key, parses it from a string and reports a name. The shared static instances are built from a
 * number and a nullability flag. toString returns the name, and parseValue by default delegates to
 * valueFromString.
 */
package nav;

import android.os.Bundle;

public abstract class NavType {
    public static final ValueNavType intType = new ValueNavType(2, false);
    public static final ValueNavType longType = new ValueNavType(4, false);
    public static final NullableValueNavType nullableLongType = new NullableValueNavType(4, true);
    public static final NullableValueNavType nullableLongArrayType = new NullableValueNavType(5, true);
    public static final ValueNavType floatType = new ValueNavType(3, false);
    public static final NullableValueNavType nullableFloatType = new NullableValueNavType(6, true);
    public static final NullableValueNavType nullableFloatArrayType = new NullableValueNavType(7, true);
    public static final ValueNavType boolType = new ValueNavType(1, false);
    public static final NullableValueNavType nullableBoolType = new NullableValueNavType(2, true);
    public static final NullableValueNavType nullableBoolArrayType = new NullableValueNavType(3, true);
    public static final ValueNavType stringType = new ValueNavType(0, false);
    public static final NullableValueNavType nullableStringType = new NullableValueNavType(0, true);
    public static final NullableValueNavType nullableStringArrayType = new NullableValueNavType(1, true);
    public static final ValueNavType nullableIntArrayType = new ValueNavType(5, true);
    public static final NullableValueNavType nullableIntType = new NullableValueNavType(8, true);
    public static final NullableValueNavType nullableLongType2 = new NullableValueNavType(9, true);
    /**
     * Set once in the constructor. Each static instance passes its own value, for example false
     * for intType and true for nullableStringType.
     */
    public final boolean nullable;

    public abstract Object getFromBundle(String str, Bundle bundle);

    public abstract String getName();

    public abstract Object valueFromString(String str);

    public abstract void putValue(Bundle bundle, String str, Object obj);

    public NavType(boolean z) {
        this.nullable = z;
    }

    /**
     * String.valueOf turns a null value into the text "null" instead of throwing.
     */
    public String valueToString(Object value) {
        return String.valueOf(value);
    }

    /**
     * The default ignores previousValue, so the result depends only on the given string.
     * Subclasses that want to merge with the earlier value must override this method.
     */
    public Object parseValue(Object previousValue, String value) {
        return valueFromString(value);
    }

    @Override
    final public String toString() {
        return getName();
    }
}
