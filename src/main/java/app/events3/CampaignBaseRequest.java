/*
 * Paged campaign request built on BaseRequest. The (int, String) form sets limit and label after
 * the superclass's no-argument constructor has run.
 */
package app.events3;

public final class CampaignBaseRequest extends BaseRequest {

    public CampaignBaseRequest(int limit, String label) {
        this.limit = limit;
        this.label = label;
    }

    public CampaignBaseRequest() {
    }

    public CampaignBaseRequest(int limit, int offset, int total) {
        super(limit, offset, total);
    }
}
