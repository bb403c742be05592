package app.dispatch;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import app.actions.VerifyCodeFragment;

/**
 * Placeholder until its part brings the real class in (see build/prepare.py), with the kind the P2P enrolment
 * uses: 10, the code field of the verify step takes the focus and the keyboard opens.
 */
public class TaskRunner implements Runnable {
    public final Object target;

    public TaskRunner(int kind, Object target) {
        this.target = target;
    }

    @Override
    public void run() {
        VerifyCodeFragment fragment = (VerifyCodeFragment) target;
        fragment.binding.binding.accountCodeField.clearFocus();
        fragment.binding.binding.accountCodeField.requestFocus();
        InputMethodManager inputManager = (InputMethodManager) fragment.requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputManager != null) {
            inputManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
        }
    }
}
