/*
 * Mutable pair of a status code and a campaign model, both unset until assigned.
 */
package app.events3;

import com.welriren.mobilebanking.model.campaign.UserCampaignModel;

public final class CampaignState {
    public int                 status;
    public UserCampaignModel   campaign;
}
