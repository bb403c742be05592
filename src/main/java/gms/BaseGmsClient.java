/*
 * Abstract client base that passes null and zero arguments to the library superclass constructor.
 */
package gms;

public abstract class BaseGmsClient extends com.google.android.gms.common.internal.BaseGmsClient {
    protected BaseGmsClient() {
        super(null, null, 0, null, null, null);
    }
}
