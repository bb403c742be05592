package com.welriren.mobilebanking.controllers;

/** A campaign screen, closed once a campaign's link has opened its page. */
public interface CampaignActionListener {
    void finish();
}
