/*
 * Requests one page of deposit history. call shows the progress indicator, marks the shared MCD
 * business logic as running request 417, and sends a history request for at most 50 entries
 * starting at offset. No data is returned here; MCDHistoryActivity treats a type 417 event as the
 * history response.
 */
package com.welriren.mobilebanking.controllers.activities.deposit;

import java.util.concurrent.Callable;

import api.service.ServiceEndpoint;
import api.service.ServiceModule;

import app.adapter.CallbackAdapter;
import app.ui.UiUtils;

import com.welriren.mobilebanking.businesslogic.deposit.MCDBusinessLogic;

class LoadHistoryTask implements Callable {
    public final MCDHistoryActivity activity;
    /**
     * Must be set by the caller before call runs; 0 asks for the first page.
     */
    public int offset;

    public LoadHistoryTask(MCDHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object call() {
        // Read once at the start, so changing offset after call has begun does not affect this
        // request.
        int offset = this.offset;
        UiUtils.showProgress(this.activity, true, false);
        MCDBusinessLogic businessLogic = MCDBusinessLogic.getInstance();
        businessLogic.beginRequest(417);
        CallbackAdapter request = new CallbackAdapter(ServiceModule.Mcd, ServiceEndpoint.depositHistory);
        // The request code is produced by beginRequest(417) just above, so that call has to come
        // first.
        request.setRequestCode(businessLogic.requestCode);
        request.setRequestParam("offset", "" + offset);
        request.setRequestParam("limit", "50");
        request.createHolder().send();
        // The returned value is fixed and does not reflect whether the request succeeded.
        return 1;
    }
}
