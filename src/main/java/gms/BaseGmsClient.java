package gms;

/**
 * Passes null or zero for every superclass constructor argument.
 */
public abstract class BaseGmsClient extends com.google.android.gms.common.internal.a_2 {
    protected BaseGmsClient() {
        super(null, null, 0, null, null, null);
    }
}
