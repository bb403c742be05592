package app.location;

import android.os.IInterface;

/** The location service's remote interface, which its binder proxy and stub implement. */
public interface LocationService extends IInterface {
}
