/*
 * Stand-in for androidx.databinding.DataBindingUtil (the data-binding runtime is not served by the registry): inflates
 * a layout and hands the view to the app's mapper (com.welriren.mobilebanking.DataBinderMapperImpl, loaded by name as
 * the runtime loads the mapper the build generates) and the mappers it names, which build the layout's binding.
 */
package androidx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public final class DataBindingUtil {
    private static List<DataBinderMapper> sMappers;

    private DataBindingUtil() {
    }

    private static synchronized List<DataBinderMapper> mappers() {
        if (sMappers == null) {
            List<DataBinderMapper> all = new ArrayList<>();
            List<DataBinderMapper> pending = new ArrayList<>();
            try {
                pending.add((DataBinderMapper) Class.forName("com.welriren.mobilebanking.DataBinderMapperImpl")
                        .getDeclaredConstructor().newInstance());
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("no data binder mapper in the app", e);
            }
            while (!pending.isEmpty()) {
                DataBinderMapper mapper = pending.remove(0);
                all.add(mapper);
                pending.addAll(mapper.getDataBinderMappers());
            }
            sMappers = all;
        }
        return sMappers;
    }

    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent,
                                                        boolean attachToParent) {
        View view = inflater.inflate(layoutId, parent, attachToParent);
        if (attachToParent && parent != null) {
            view = parent.getChildAt(parent.getChildCount() - 1);
        }
        return bind(view, layoutId);
    }

    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T bind(View root, int layoutId) {
        for (DataBinderMapper mapper : mappers()) {
            ViewDataBinding binding = mapper.getDataBinder(root, layoutId);
            if (binding != null) {
                return (T) binding;
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T getBinding(View view) {
        return (T) ViewDataBinding.getBinding(view);
    }
}
