/*
 * Stand-in for androidx.databinding.DataBinderMapper (the data-binding runtime is not served by the registry): maps a
 * layout to the binding class that the app generated for it.
 */
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

public abstract class DataBinderMapper {
    public abstract ViewDataBinding getDataBinder(View view, int layoutId);

    public abstract ViewDataBinding getDataBinderForViews(View[] views, int layoutId);

    public abstract int getLayoutId(String tag);

    /** The mappers of the modules this one depends on. */
    public List<DataBinderMapper> getDataBinderMappers() {
        return Collections.emptyList();
    }
}
