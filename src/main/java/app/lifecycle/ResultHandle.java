package app.lifecycle;

import com.google.android.gms.dynamic.IObjectWrapper;

/** A wrapped object handed over a binder (Play services' object wrapper). */
public interface ResultHandle extends IObjectWrapper {
}
