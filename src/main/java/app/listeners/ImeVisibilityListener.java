/*
 * Watches layout passes for the soft keyboard opening or closing, and on each change queues work
 * for the root view on the owner's loader. The views and window are held weakly, so once the view
 * or root view has been collected, layouts are ignored. imeVisible caches the last state seen, so
 * only a change submits work, not every layout pass. Below API level 30 visibility is always
 * false, so nothing is ever queued.
 */
package app.listeners;

import android.graphics.Insets;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowInsets;

import app.imagecache.AdSpaceLoader;
import app.input.MaskedOverlay;
import app.input.ViewMetadata;
import com.tealium.library.t_2;
import norlavo.MaskedViewTracker;
import norlavo.ObserverTask;
import norlavo.ScreenshotCaptureCallback;

import java.lang.ref.WeakReference;

public final class ImeVisibilityListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final WeakReference viewRef;
    public final WeakReference windowRef;
    public final MaskedViewTracker owner;
    public boolean imeVisible;
    public final WeakReference rootViewRef;

    public ImeVisibilityListener(MaskedViewTracker maskedViewTracker, WeakReference weakReference, WeakReference weakReference2, WeakReference weakReference3) {
        this.owner = maskedViewTracker;
        this.viewRef = weakReference;
        this.rootViewRef = weakReference2;
        this.windowRef = weakReference3;
        // Seeding from the current state means that a keyboard already open when the listener is
        // built is not reported as a new change.
        this.imeVisible = isImeVisible();
    }

    public final boolean isImeVisible() {
        WindowInsets rootWindowInsets;
        // WindowInsets.Type.ime() and WindowInsets.isVisible exist only from API level 30.
        if (Build.VERSION.SDK_INT < 30) {
            return false;
        }
        View view = (View) this.viewRef.get();
        if (view != null && (rootWindowInsets = view.getRootWindowInsets()) != null) {
            return rootWindowInsets.isVisible(WindowInsets.Type.ime());
        }
        return false;
    }

    @Override
    public final void onGlobalLayout() {
        boolean isImeVisible;
        View rootView = (View) this.rootViewRef.get();
        View view = (View) this.viewRef.get();
        Window window = (Window) this.windowRef.get();
        // The window may be null here; it is passed to MaskedOverlay unchecked.
        if (view == null || rootView == null) {
            return;
        }
        // The cache is updated before the insets are read. If the insets then turn out null, this
        // change is used up and nothing is submitted for it.
        if (Build.VERSION.SDK_INT >= 30 && (isImeVisible = isImeVisible()) != this.imeVisible) {
            this.imeVisible = isImeVisible;
            AdSpaceLoader loader = this.owner.viewProvider;
            if (isImeVisible) {
                WindowInsets rootWindowInsets = view.getRootWindowInsets();
                if (rootWindowInsets != null) {
                    Insets overlappingInsets = rootWindowInsets.getInsets(WindowInsets.Type.ime());
                    if (overlappingInsets != null) {
                        androidx.fragment.app.MaskedViewBase overlay = new MaskedOverlay(rootView, window, 4);
                        // This is the visible area above the keyboard. For example, a root view
                        // 2000 px high with a bottom keyboard inset of 800 gives height 1200,
                        // width the full root width, and bottom 800.
                        int height = rootView.getHeight() - overlappingInsets.bottom;
                        int width = rootView.getWidth();
                        int bottom = overlappingInsets.bottom;
                        View overlayView = overlay.getView();
                        if (overlayView != null) {
                            ViewMetadata metadata = t_2.n(overlayView);
                            loader.submit(overlay, new ScreenshotCaptureCallback(this.owner, metadata, overlayView, height, width, bottom));
                        }
                    }
                }
                // Returning here keeps the keyboard-closed submission below from running for the
                // same change.
                return;
            }
            // The keyboard has closed. An overlay is built with the same arguments but submitted
            // with an ObserverTask, and only when metadata could be derived from its view.
            androidx.fragment.app.MaskedViewBase overlay = new MaskedOverlay(rootView, window, 4);
            View overlayView = overlay.getView();
            ViewMetadata metadata = overlayView != null ? t_2.n(overlayView) : null;
            if (metadata != null) {
                loader.submit(overlay, new ObserverTask(this.owner, metadata, overlay, 2));
            }
        }
    }
}
