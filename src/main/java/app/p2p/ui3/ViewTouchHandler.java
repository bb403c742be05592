package app.p2p.ui3;

import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

import app.ui.UiUtils;

import com.welriren.mobilebanking.p2p.presentation.view.P2PContactInformationFragmentView;

import androidx.appcompat.widget.ListPopupWindow;

/**
 * handlerType 0 expects a P2PContactInformationFragmentView as target; any other value expects a
 * ListPopupWindow. It always returns false, so the view's own touch handling still runs.
 */
public final class ViewTouchHandler implements android.view.View.OnTouchListener {

    public final Object target;
    public final int handlerType;
    /** The popup's resize step: keeps the keyboard from covering the list and shows the popup again. */
    public final Runnable resizeRunnable = () -> {
        ((ListPopupWindow) ViewTouchHandler.this.target).setInputMethodMode(ListPopupWindow.INPUT_METHOD_NOT_NEEDED);
        ((ListPopupWindow) ViewTouchHandler.this.target).show();
    };

    public ViewTouchHandler(int handlerType, Object target) {
        this.handlerType = handlerType;
        this.target = target;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        switch (handlerType) {
            case 0 -> {
                UiUtils.hideSoftKeyboard2(((P2PContactInformationFragmentView) target).host.getActivity());
                return false;
            }
            default -> {
                int action = event.getAction();
                int x = (int) event.getX();
                int y = (int) event.getY();
                ListPopupWindow viewHolderInstance = (ListPopupWindow) target;
                // ACTION_DOWN inside the popup's width and height, while it is showing, schedules the resize after
                // 250 ms. ACTION_UP cancels it, so r runs only if the press lasts at least 250 ms.
                if (action == MotionEvent.ACTION_DOWN &&
                        viewHolderInstance.isShowing() &&
                        x >= 0 && x < viewHolderInstance.getWidth() &&
                        y >= 0 && y < viewHolderInstance.getHeight())
                {
                    final Handler handlerParam2 = view.getHandler();
                    final Runnable runnable = resizeRunnable;
                    final long delayMillis = 250L;
                    handlerParam2.postDelayed(runnable, delayMillis);
                    return false;
                }
                if (action == MotionEvent.ACTION_UP) {
                    final Handler handlerParam2 = view.getHandler();
                    final Runnable runnable = resizeRunnable;
                    handlerParam2.removeCallbacks(runnable);
                }
            }
        }
        return false;
    }

}
