/*
 * Bundles three separate accessibility behaviours behind one delegate. The constructor used fixes
 * kind and what target and delegates hold, and every override branches on kind and casts those
 * fields back. Kind 1 looks up a per-view delegate in a WeakHashMap and forwards callbacks to it,
 * falling back to the platform delegate or the base class when none is stored. Kind 2 rebuilds the
 * drawer layout's node from a platform-filled copy, filters children and child events through
 * DrawerLayout.m unless DrawerLayout.F is set, and strips focus. Kind 0 changes only
 * onInitializeAccessibilityEvent.
 */
package com.lanlazo.misnap.workflow.fragment

import android.graphics.Rect
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.FrameLayout
import androidx.drawerlayout.widget.DrawerLayout
import java.util.WeakHashMap
import kotlin.jvm.internal.Ref
import nodeinfo.NodeAction
import nodeinfo.NodeInfoWrapper
import nodeprovider.NodeProviderWrapper
import recycler.RecyclerViewAccessibilityHelper
import viewcompat.AccessibilityDelegateBase
import viewcompat.ViewSupport

/**
 * Accessibility delegate whose behaviour is selected by [kind]: 0 restores a frame's content
 * description, 1 forwards to the per-item delegates of a recycler view, 2 describes a drawer layout.
 */
class ViewAccessibilityDelegate : AccessibilityDelegateBase {

    /**
     * Fixed by the constructor: 0 is the frame layout, 1 the recycler view helper and 2 the drawer
     * layout; each override's when compares against these values.
     */
    @JvmField
    val kind: Int
    /**
     * Typed Any and cast per kind. target is the FrameLayout, the RecyclerViewAccessibilityHelper
     * or a scratch Rect; delegates is the ObjectRef, the per-view WeakHashMap or the DrawerLayout.
     * A cast that does not match kind throws ClassCastException.
     */
    @JvmField
    val target: Any?
    @JvmField
    val delegates: Any?

    constructor(layout: FrameLayout, lastDescription: Ref.ObjectRef<CharSequence?>) {
        this.kind = 0
        this.target = layout
        this.delegates = lastDescription
    }

    constructor(helper: RecyclerViewAccessibilityHelper) {
        this.kind = 1
        // Starts empty, with keys held weakly, so a view no longer referenced elsewhere can be
        // collected and its entry drops out. A view with no entry gets default handling.
        this.delegates = WeakHashMap<View, AccessibilityDelegateBase>()
        this.target = helper
    }

    constructor(layout: DrawerLayout) {
        this.kind = 2
        this.delegates = layout
        // A single Rect per delegate, overwritten on each node initialization to carry screen
        // bounds from the copied node to the real one.
        this.target = android.graphics.Rect()
    }

    override fun dispatchPopulateAccessibilityEvent(view: View, event: AccessibilityEvent): Boolean {
        val platformDelegate = this.platformDelegate
        val delegates = this.delegates
        when (this.kind) {
            1 -> {
                // A view without an entry gets the platform delegate's result, so the returned
                // boolean comes from whichever handler ran.
                val originalDelegate = (delegates as WeakHashMap<View, AccessibilityDelegateBase>).get(view)
                return if (originalDelegate != null) {
                    originalDelegate.dispatchPopulateAccessibilityEvent(view, event)
                } else {
                    platformDelegate.dispatchPopulateAccessibilityEvent(view, event)
                }
            }
            2 -> {
                // Window-state-changed events return true without calling the platform delegate,
                // so its population of these events is skipped; every other event type is passed
                // through.
                if (event.eventType == AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED) {
                    event.text
                    val layout = delegates as DrawerLayout

                    // The visible drawer's gravity is computed, but no text is added to the event
                    var fragment = layout.h()
                    if (fragment != null) {
                        val i = layout.k(fragment)
                        val viewMap = ViewSupport.viewMap
                        val layoutDirection = layout.layoutDirection
                        val absoluteGravity = Gravity.getAbsoluteGravity(i, layoutDirection)
                    }

                    return true
                } else {
                    return platformDelegate.dispatchPopulateAccessibilityEvent(view, event)
                }
            }
            else -> return super.dispatchPopulateAccessibilityEvent(view, event)
        }
    }

    /**
     * Only kind 1 can swap the provider: a stored item delegate supplies its own, and every other
     * case gets the base class's provider.
     */
    override fun getAccessibilityNodeProvider(view: View): NodeProviderWrapper? {
        when (this.kind) {
            1 -> {
                val originalDelegate = (this.delegates as WeakHashMap<View, AccessibilityDelegateBase>).get(view)
                if (originalDelegate != null) {
                    return originalDelegate.getAccessibilityNodeProvider(view)
                } else {
                    return super.getAccessibilityNodeProvider(view)
                }
            }
            else -> return super.getAccessibilityNodeProvider(view)
        }
    }

    override fun onInitializeAccessibilityEvent(view: View, event: AccessibilityEvent) {
        when (this.kind) {
            0 -> {
                super.onInitializeAccessibilityEvent(view, event)
                // The ObjectRef's element is read when the event arrives, not at construction, so
                // the restored text is whatever was last stored in it; a null element clears the
                // description.
                if (event.eventType == AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUS_CLEARED) {
//                               Restore the content description held in the shared reference.
                    val lastString = (this.delegates as Ref.ObjectRef<CharSequence?>).element
                    (this.target as FrameLayout).contentDescription = lastString
                }
            }
            1 -> {
                val originalDelegate = (this.delegates as WeakHashMap<View, AccessibilityDelegateBase>).get(view)
                if (originalDelegate != null) {
                    originalDelegate.onInitializeAccessibilityEvent(view, event)
                } else {
                    super.onInitializeAccessibilityEvent(view, event)
                }
            }
            else -> {
                super.onInitializeAccessibilityEvent(view, event)
                // Set after the super call, so this class name replaces whatever the base class
                // wrote into the event.
                event.className = "androidx.drawerlayout.widget.DrawerLayout"
            }
        }
    }

    override fun onInitializeAccessibilityNodeInfo(view: View, nodeInfo: NodeInfoWrapper) {
        val target = this.target
        val platformDelegate = this.platformDelegate
        when (this.kind) {
            1 -> {
                target as RecyclerViewAccessibilityHelper
                // When O() is true or there is no layout manager, only the platform delegate fills
                // the node, and both the layout manager and any stored item delegate are skipped.
                if (target.recyclerView.O() || target.recyclerView.getLayoutManager() == null) {
                    platformDelegate.onInitializeAccessibilityNodeInfo(view, nodeInfo.info)
                    return
                }
                // The layout manager writes to the node first, then the item delegate or platform
                // delegate writes to the same node, so for a field both set the later value stays.
                // The !! holds because a null layout manager has already returned above.
                target.recyclerView.getLayoutManager()!!.a0(view, nodeInfo)
                val originalDelegate = (this.delegates as WeakHashMap<View, AccessibilityDelegateBase>).get(view)
                if (originalDelegate != null) {
                    originalDelegate.onInitializeAccessibilityNodeInfo(view, nodeInfo)
                } else {
                    platformDelegate.onInitializeAccessibilityNodeInfo(view, nodeInfo.info)
                }
            }
            2 -> {
                // With DrawerLayout.F set, the platform delegate fills the node directly and no
                // child filtering happens; only the focus stripping below still applies.
                if (DrawerLayout.F) {
                    platformDelegate.onInitializeAccessibilityNodeInfo(view, nodeInfo.info)
                } else {
                    // Otherwise the platform delegate fills a copy, and only the fields copied
                    // below reach the real node; anything else it sets on the copy is dropped.
                    val obtain = AccessibilityNodeInfo.obtain(nodeInfo.info)
                    platformDelegate.onInitializeAccessibilityNodeInfo(view, obtain)
                    nodeInfo.parentVirtualDescendantId = -1
                    val accessibilityNodeInfo = nodeInfo.info
                    accessibilityNodeInfo.setSource(view)
                    val viewMap = ViewSupport.viewMap
                    val parentForAccessibility = view.parentForAccessibility
                    if (parentForAccessibility is View) {
                        accessibilityNodeInfo.setParent(parentForAccessibility as View)
                    }
                    // Bounds pass through the shared Rect: they are read from the copy, then
                    // written to the real node.
                    obtain.getBoundsInScreen(target as android.graphics.Rect?)
                    accessibilityNodeInfo.setBoundsInScreen(target as android.graphics.Rect?)
                    accessibilityNodeInfo.setVisibleToUser(obtain.isVisibleToUser)
                    accessibilityNodeInfo.setPackageName(obtain.packageName)
                    nodeInfo.setClassName(obtain.className)
                    accessibilityNodeInfo.setContentDescription(obtain.contentDescription)
                    accessibilityNodeInfo.setEnabled(obtain.isEnabled)
                    accessibilityNodeInfo.setFocused(obtain.isFocused)
                    accessibilityNodeInfo.setAccessibilityFocused(obtain.isAccessibilityFocused)
                    accessibilityNodeInfo.setSelected(obtain.isSelected)

                    nodeInfo.addActions(obtain.actions)

                    // The cast throws ClassCastException if the view is not a ViewGroup. Children
                    // are checked in index order; with three children where only the second passes
                    // DrawerLayout.m, only that one is added.
                    val childCount = (view as ViewGroup).childCount
                    for (i in 0..<childCount) {
                        val viewAtIndex = view.getChildAt(i)
                        if (DrawerLayout.m(viewAtIndex)) {
                            accessibilityNodeInfo.addChild(viewAtIndex)
                        }
                    }
                }
                // Both paths end here. The class name is fixed, the node is marked neither
                // focusable nor focused, and the focus and clear-focus actions are removed,
                // whatever the platform delegate reported.
                nodeInfo.setClassName("androidx.drawerlayout.widget.DrawerLayout")
                val accessibilityNodeInfo2 = nodeInfo.info
                accessibilityNodeInfo2.setFocusable(false)
                accessibilityNodeInfo2.setFocused(false)
                accessibilityNodeInfo2.removeAction(NodeAction.ACTION_FOCUS.action as AccessibilityNodeInfo.AccessibilityAction?)
                accessibilityNodeInfo2.removeAction(NodeAction.ACTION_CLEAR_FOCUS.action as AccessibilityNodeInfo.AccessibilityAction?)
                return
            }
            else -> super.onInitializeAccessibilityNodeInfo(view, nodeInfo)
        }
    }

    override fun onPopulateAccessibilityEvent(view: View, event: AccessibilityEvent) {
        when (this.kind) {
            1 -> {
                val originalDelegate = (this.delegates as WeakHashMap<View, AccessibilityDelegateBase>).get(view)
                if (originalDelegate != null) {
                    originalDelegate.onPopulateAccessibilityEvent(view, event)
                } else {
                    super.onPopulateAccessibilityEvent(view, event)
                }
            }
            else -> super.onPopulateAccessibilityEvent(view, event)
        }
    }

    override fun onRequestSendAccessibilityEvent(group: ViewGroup, view: View, event: AccessibilityEvent): Boolean {
        val platformDelegate = this.platformDelegate
        when (this.kind) {
            1 -> {
                // The delegate is looked up by the parent group, not by the child view that raised
                // the event.
                val originalDelegate = (this.delegates as WeakHashMap<View, AccessibilityDelegateBase>).get(group)
                if (originalDelegate != null) {
                    return originalDelegate.onRequestSendAccessibilityEvent(group, view, event)
                } else {
                    return platformDelegate.onRequestSendAccessibilityEvent(group, view, event)
                }
            }
            2 -> {
                // Events go to the platform delegate when DrawerLayout.F is set or the child
                // passes DrawerLayout.m; returning false otherwise keeps the event from being
                // sent.
                if (DrawerLayout.F || DrawerLayout.m(view)) {
                    return platformDelegate.onRequestSendAccessibilityEvent(group, view, event)
                }
                return false
            }
            else -> return super.onRequestSendAccessibilityEvent(group, view, event)
        }
    }

    override fun performAccessibilityAction(view: View, action: Int, bundle: Bundle?): Boolean {
        when (this.kind) {
            1 -> {
                (this.target as RecyclerViewAccessibilityHelper).let { helper ->
                    if (helper.recyclerView.O() || helper.recyclerView.getLayoutManager() == null) {
                        // Uses the same guard as node initialization: with O() true or no layout
                        // manager, the base class handles the action and item delegates are
                        // skipped.
                        return super.performAccessibilityAction(view, action, bundle)
                    }
                    val originalDelegate = (this.delegates as WeakHashMap<View, AccessibilityDelegateBase>).get(view)
                    // A true from the item delegate, or from the base class when no delegate is
                    // stored, is returned at once; a false from either ends in the false below.
                    if (originalDelegate != null) {
                        if (originalDelegate.performAccessibilityAction(view, action, bundle)) {
                            return true
                        }
                    } else if (super.performAccessibilityAction(view, action, bundle)) {
                        return true
                    }
                    val recycler = helper.recyclerView.getLayoutManager()!!.b.b
                    return false
                }
            }
            else -> return super.performAccessibilityAction(view, action, bundle)
        }
    }

    override fun sendAccessibilityEvent(view: View, eventType: Int) {
        when (this.kind) {
            1 -> {
                // As in the other kind 1 callbacks, a stored item delegate replaces the base
                // behaviour for that view rather than adding to it.
                val originalDelegate = (this.delegates as WeakHashMap<View, AccessibilityDelegateBase>).get(view)
                if (originalDelegate != null) {
                    originalDelegate.sendAccessibilityEvent(view, eventType)
                } else {
                    super.sendAccessibilityEvent(view, eventType)
                }
            }
            else -> super.sendAccessibilityEvent(view, eventType)
        }
    }

    override fun sendAccessibilityEventUnchecked(view: View, event: AccessibilityEvent) {
        when (this.kind) {
            1 -> {
                val originalDelegate = (this.delegates as WeakHashMap<View, AccessibilityDelegateBase>).get(view)
                if (originalDelegate != null) {
                    originalDelegate.sendAccessibilityEventUnchecked(view, event)
                } else {
                    super.sendAccessibilityEventUnchecked(view, event)
                }
            }
            else -> super.sendAccessibilityEventUnchecked(view, event)
        }
    }
}
