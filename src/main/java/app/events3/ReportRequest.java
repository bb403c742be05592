/*
 * Paged report request built on BaseRequest, with the same constructors as CampaignBaseRequest;
 * the (int, String) form fills limit and label.
 */
package app.events3;

public final class ReportRequest extends BaseRequest {

    public ReportRequest(int limit, String label) {
        this.limit = limit;
        this.label = label;
    }

    public ReportRequest() { }

    public ReportRequest(int limit, int offset, int total) {
        super(limit, offset, total);
    }
}
