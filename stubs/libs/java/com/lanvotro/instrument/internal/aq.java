/* Stand-in for the traffic-capture SDK's internal binding of a view to the capture rule that matched it (not served). */
package com.lanvotro.instrument.internal;

import android.view.View;

public final class aq extends ao {
    public final ad_2.a_2 rule;

    public aq(View view, ad_2.a_2 rule) {
        super(view);
        this.rule = rule;
    }
}
