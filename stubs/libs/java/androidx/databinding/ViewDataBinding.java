/*
 * Stand-in for androidx.databinding.ViewDataBinding (the data-binding runtime is not served by the registry): the base
 * of the app's generated binding classes (app/binding/payments). It keeps the root view and fills the binding's
 * view slots from the layout the way the runtime does: the root (tag "layout/<name>_0") is slot 0, a view tagged
 * "binding_N" is slot N, a view whose id is in the binding's id table gets that slot, and an <include>d layout whose
 * root is tagged "layout/<name>_0" is bound through DataBindingUtil into the slot the includes table gives.
 */
package androidx.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;

public abstract class ViewDataBinding {
    private final View mRoot;
    private LifecycleOwner mLifecycleOwner;
    /** The binding whose layout includes this one, if any. */
    public ViewDataBinding containingBinding;

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        this.mRoot = root;
    }

    public View getRoot() {
        return mRoot;
    }

    public abstract void invalidateAll();

    public abstract boolean hasPendingBindings();

    protected abstract void executeBindings();

    public void executeBindingsInternal() {
        executeBindings();
    }

    public void executePendingBindings() {
        if (containingBinding == null) {
            executeBindingsInternal();
        } else {
            containingBinding.executePendingBindings();
        }
    }

    protected void requestRebind() {
        if (containingBinding != null) {
            containingBinding.requestRebind();
        } else {
            executePendingBindings();
        }
    }

    public void setRootTag(View view) {
        view.setTag(com.mtb.mbanking.sc.retail.prod.R.id.dataBinding, this);
    }

    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        mLifecycleOwner = lifecycleOwner;
    }

    public LifecycleOwner getLifecycleOwner() {
        return mLifecycleOwner;
    }

    static ViewDataBinding getBinding(View view) {
        Object tag = view == null ? null : view.getTag(com.mtb.mbanking.sc.retail.prod.R.id.dataBinding);
        return tag instanceof ViewDataBinding ? (ViewDataBinding) tag : null;
    }

    public static Object[] mapBindings(View root, int numBindings, IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapBindings(root, bindings, includes, viewsWithIds, true);
        return bindings;
    }

    private static void mapBindings(View view, Object[] bindings, IncludedLayouts includes, SparseIntArray viewsWithIds,
                                    boolean isRoot) {
        if (getBinding(view) != null) {
            return;
        }
        Object objTag = view.getTag();
        String tag = objTag instanceof String ? (String) objTag : null;
        int indexInIncludes = -1;
        if (isRoot && tag != null && tag.startsWith("layout")) {
            if (bindings[0] == null) {
                bindings[0] = view;
            }
            indexInIncludes = 0;
        } else if (tag != null && tag.startsWith("binding_")) {
            int index = Integer.parseInt(tag.substring("binding_".length()));
            if (bindings[index] == null) {
                bindings[index] = view;
            }
            indexInIncludes = index;
        } else if (viewsWithIds != null && view.getId() > 0) {
            int index = viewsWithIds.get(view.getId(), -1);
            if (index >= 0 && bindings[index] == null) {
                bindings[index] = view;
            }
        }
        if (!(view instanceof ViewGroup)) {
            return;
        }
        ViewGroup group = (ViewGroup) view;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            boolean included = false;
            if (indexInIncludes >= 0 && includes != null && includes.layouts[indexInIncludes] != null
                    && child.getTag() instanceof String) {
                String childTag = (String) child.getTag();
                String[] layouts = includes.layouts[indexInIncludes];
                for (int j = 0; j < layouts.length; j++) {
                    if (childTag.equals("layout/" + layouts[j] + "_0")) {
                        int index = includes.indexes[indexInIncludes][j];
                        if (bindings[index] == null) {
                            bindings[index] = DataBindingUtil.bind(child, includes.layoutIds[indexInIncludes][j]);
                        }
                        included = true;
                        break;
                    }
                }
            }
            if (!included) {
                mapBindings(child, bindings, includes, viewsWithIds, false);
            }
        }
    }

    /** Which child layouts each binding slot includes: for slot i, their names, their own slots and their layout ids. */
    public static class IncludedLayouts {
        public final String[][] layouts;
        public final int[][] indexes;
        public final int[][] layoutIds;

        public IncludedLayouts(int bindingCount) {
            layouts = new String[bindingCount][];
            indexes = new int[bindingCount][];
            layoutIds = new int[bindingCount][];
        }
    }
}
