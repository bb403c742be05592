package tasks;

import app.events3.ResultStatus;
import app.events3.ServiceResult;
import service.wl.GenericServiceTask;

/**
 * Delivers a GenericServiceTask's answer on the main thread (ResponseHandler runs it there) as the ServiceResult
 * its request code waits for: a 2xx answer succeeds with the body, a refusal that carries a body fails with it,
 * anything else (no answer) is an error.
 */
public final class StartPreviewRunnable implements Runnable {
    public final GenericServiceTask task;
    public final String body;

    public StartPreviewRunnable(GenericServiceTask task, String body, int kind, boolean flag) {
        this.task = task;
        this.body = body;
    }

    @Override
    public void run() {
        ResultStatus status;
        if (task.statusCode >= 200 && task.statusCode < 300) {
            status = ResultStatus.success;
        } else if (body != null && !body.isEmpty()) {
            status = ResultStatus.failed;
        } else {
            status = ResultStatus.error;
        }
        task.eventBus.post(new ServiceResult(status, body, task.retryCount));
    }
}
