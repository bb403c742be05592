/*
 * Bridges a sticky EventBus CampaignState event to Observable observers. On status 301 or 303, it
 * consumes the sticky event, unregisters itself and passes the campaign on once. Other statuses
 * are ignored, and it stays registered.
 */
package app.alerts;

import java.util.Observable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.events3.CampaignState;

public final class EventObservable extends Observable {
    @Subscribe(sticky = true)
    public void onEvent(CampaignState campaignState) {
        int status = campaignState.status;
        if (status == 301 || status == 303) {
            EventBus.getDefault().removeStickyEvent(campaignState);
            EventBus.getDefault().unregister(this);
            setChanged();
            notifyObservers(campaignState.campaign);
        }
    }
}
