package app.p2p.ui3;

import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

import app.ui.UiUtils;

import com.welriren.mobilebanking.p2p.presentation.view.P2PContactInformationFragmentView;

import m.z1;

/**
 * handlerType 0 expects a P2PContactInformationFragmentView as target; any other value expects a
 * z1. It always returns false, so the view's own touch handling still runs.
 */
public final class ViewTouchHandler implements android.view.View.OnTouchListener {

    public final Object target;
    public final int handlerType;

    public ViewTouchHandler(int handlerType, Object target) {
        this.handlerType = handlerType;
        this.target = target;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        switch (handlerType) {
            case 0 -> {
                UiUtils.hideSoftKeyboard2(((P2PContactInformationFragmentView) target).host.f());
                return false;
            }
            default -> {
                int action = event.getAction();
                int x = (int) event.getX();
                int y = (int) event.getY();
                z1 viewHolderInstance = (z1) target;
                // ACTION_DOWN inside z's width and height, while z is showing, schedules r after
                // 250 ms. ACTION_UP cancels it, so r runs only if the press lasts at least 250 ms.
                if (action == MotionEvent.ACTION_DOWN &&
                        viewHolderInstance.z != null && viewHolderInstance.z.isShowing() &&
                        x >= 0 && x < viewHolderInstance.z.getWidth() &&
                        y >= 0 && y < viewHolderInstance.z.getHeight())
                {
                    final Handler handlerParam2 = viewHolderInstance.v;
                    final Runnable runnable = viewHolderInstance.r;
                    final long delayMillis = 250L;
                    handlerParam2.postDelayed(runnable, delayMillis);
                    return false;
                }
                if (action == MotionEvent.ACTION_UP) {
                    final Handler handlerParam2 = viewHolderInstance.v;
                    final Runnable runnable = viewHolderInstance.r;
                    handlerParam2.removeCallbacks(runnable);
                }
            }
        }
        return false;
    }

}
