/*
 * Holds one shared, stateless instance reachable through INSTANCE.
 */
package kotlin.support;

public final class ObjectHolder {

    public static final ObjectHolder INSTANCE = new ObjectHolder();
}
