package app.location;

import android.os.IInterface;

/** The location callback's remote interface, which its binder proxy implements. */
public interface DismissListener extends IInterface {
}
