package campaign;

import androidx.appcompat.widget.AppCompatImageView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.alerts.CampaignUtils;
import app.events3.CampaignState;
import app.events3.ResultStatus;
import app.events3.ServiceResult;

/**
 * The campaign call of a screen's ad space: takes the result of the request sent with code timeout and posts it
 * as a sticky CampaignState, 301 with the campaign or 303 without one.
 */
public final class CampaignRequest {
    public EventBus bus;
    /** Request code of the campaign call. */
    public int timeout;
    /** The image view the campaign is meant for. */
    public AppCompatImageView adSpace;

    @Subscribe
    public void onEvent(ServiceResult result) {
        if (result.code != timeout) {
            return;
        }
        bus.unregister(this);
        CampaignState state = new CampaignState();
        state.status = 303;
        if (result.status == ResultStatus.success) {
            try {
                state.campaign = CampaignUtils.buildCampaign(result.message);
                state.status = 301;
            } catch (Exception e) {
                state.campaign = null;
            }
        }
        bus.postSticky(state);
    }
}
