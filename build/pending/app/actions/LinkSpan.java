package app.actions;

import android.text.style.ClickableSpan;
import android.view.View;

import app.ui.Refreshable;

/** Placeholder until its part brings the real class in (see build/prepare.py), with the Refreshable mode. */
public final class LinkSpan extends ClickableSpan {
    public final Object target;

    public LinkSpan(Refreshable refreshable) {
        this.target = refreshable;
    }

    @Override
    public void onClick(View view) {
        if (target != null) {
            ((Refreshable) target).refresh();
        }
    }
}
