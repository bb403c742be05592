package logic;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.alerts.CampaignUtils;
import app.events3.CampaignRequest;
import app.events3.ResultStatus;
import app.events3.ServiceResult;

/**
 * The login campaign's requests (UserCampaignActivity): the answer to the campaign request (request id 100) becomes
 * the interstitial's content, a sticky CampaignRequest 101 with the campaign, or 103 when it failed; the answer to a
 * saved response needs nothing.
 */
public final class CampaignState {
    public static CampaignState instance;
    public EventBus eventBus;
    public int requestId;

    @Subscribe
    public void onEvent(ServiceResult result) {
        if (result.code != requestId) {
            return;
        }
        eventBus.unregister(this);
        if (requestId != 100) {
            return;
        }
        CampaignRequest request = new CampaignRequest(103);
        if (result.status == ResultStatus.success) {
            try {
                request.campaign = CampaignUtils.buildCampaign(result.message);
                request.code = 101;
            } catch (Exception e) {
                request.campaign = null;
            }
        }
        eventBus.postSticky(request);
    }
}
