package app.actions;

import android.view.View;

/** Placeholder until its part brings the real class in (see build/prepare.py). */
public class ClickHandler implements View.OnClickListener {
    public ClickHandler(int branch, Object target) {
    }

    @Override
    public void onClick(View view) {
    }
}
