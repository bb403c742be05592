/*
 * A package-private Refreshable with a single refresh callback.
 */
package com.welriren.mobilebanking.views.payments;

import app.ui.Refreshable;

final class RefreshListener implements Refreshable {

    @Override
    public void refresh() {
        throw null;
    }
}
