/* Stand-in for the traffic-capture SDK's internal binding of a view to the capture rule that matched it (not served). */
package com.lanvotro.instrument.internal;

import android.view.View;

public final class RuleBinding extends BoundView {
    public final CaptureRules.Rule rule;

    public RuleBinding(View view, CaptureRules.Rule rule) {
        super(view);
        this.rule = rule;
    }
}
