package app.dispatch2;

import com.welriren.mobilebanking.controllers.DialogActionListener;

/** Placeholder until its part brings the real class in (see build/prepare.py). */
public class MultiTypeHandler implements DialogActionListener {
    public MultiTypeHandler(int kind, Object target) {
    }

    @Override
    public void onPositiveAction() {
    }

    @Override
    public void onNegativeAction() {
    }
}
