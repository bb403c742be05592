/*
 * Bridges the platform AccessibilityNodeProvider to a MultiTypeHandler delegate. Node creation and
 * focus lookup are forwarded to the delegate and their compat wrappers unwrapped, and actions pass
 * straight through. Extra-data requests and text searches only touch the delegate with getClass(),
 * and text search always returns null.
 */
package accessibility;

import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import app.dispatch2.MultiTypeHandler;

import java.util.List;

public final class AccessibilityNodeProviderAdapter extends AccessibilityNodeProvider {
    public final MultiTypeHandler delegate;

    public AccessibilityNodeProviderAdapter(MultiTypeHandler accessibilityNode) {
        this.delegate = accessibilityNode;
    }

    @Override
    public final void addExtraDataToAccessibilityNodeInfo(int i, AccessibilityNodeInfo accessibilityNodeInfo, String str, Bundle bundle) {
        // getClass() only makes a null delegate throw; no extra data is added to the node.
        this.delegate.getClass();
    }

    @Override
    public final AccessibilityNodeInfo createAccessibilityNodeInfo(int virtualViewId) {
        AccessibilityNodeInfoCompat accessibilityNodeWrapper = this.delegate.getSecondarySource(virtualViewId);
        // A null wrapper from the delegate means no node exists for this virtual id, so null goes
        // back to the framework.
        if (accessibilityNodeWrapper == null) {
            return null;
        }
        return accessibilityNodeWrapper.unwrap();
    }

    @Override
    public final List findAccessibilityNodeInfosByText(String str, int i) {
        this.delegate.getClass();
        return null;
    }

    @Override
    public final AccessibilityNodeInfo findFocus(int i) {
        // Focus lookup uses the delegate's primary source, while node creation uses the secondary
        // one; the int is the requested focus type.
        AccessibilityNodeInfoCompat accessibilityNodeWrapper = this.delegate.getPrimarySource(i);
        if (accessibilityNodeWrapper == null) {
            return null;
        }
        return accessibilityNodeWrapper.unwrap();
    }

    @Override
    public final boolean performAction(int i, int i2, Bundle bundle) {
        // The delegate's boolean tells the framework whether the action was handled.
        return this.delegate.performAction(i, i2, bundle);
    }
}
