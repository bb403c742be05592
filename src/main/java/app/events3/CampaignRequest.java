/*
 * Campaign request holding a code, an optional message and a campaign. A String-only construction
 * fixes code 102, and the no-argument form leaves code at 0.
 */
package app.events3;

import com.welriren.mobilebanking.model.campaign.UserCampaignModel;

public final class CampaignRequest {
    public int      code;
    public String   message;
    public String   label;
    public UserCampaignModel campaign;

    public CampaignRequest() {
    }

    public CampaignRequest(String message) {
        this.code = 102;
        this.message = message;
    }

    public CampaignRequest(int code) {
        this.code = code;
    }
}
