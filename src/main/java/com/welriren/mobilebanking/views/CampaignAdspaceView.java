package com.welriren.mobilebanking.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.welriren.mobilebanking.model.campaign.UserCampaignModel;

import java.util.Observable;
import java.util.Observer;

import app.alerts.EventObservable;
import app.prefs.AppSession;

/**
 * Ad space of a screen: hidden until the campaign asked for it arrives, then shows the campaign's image. The
 * view's id is its container id, under which AppSession.extraValues records that the ad was shown.
 */
public class CampaignAdspaceView extends LinearLayout implements Observer {
    public int containerId = -1;
    public String screenName;
    public String campaignType;
    public final AppCompatImageView adSpace;
    public EventObservable campaignObservable;

    public CampaignAdspaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (getId() != NO_ID) {
            containerId = getId();
        }
        adSpace = new AppCompatImageView(context);
        adSpace.setAdjustViewBounds(true);
        addView(adSpace, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setVisibility(GONE);
    }

    /** Called with the campaign, or null when none could be had. */
    @Override
    public void update(Observable observable, Object campaign) {
        byte[] image = campaign instanceof UserCampaignModel ? ((UserCampaignModel) campaign).getImageByte() : null;
        Bitmap bitmap = image == null ? null : BitmapFactory.decodeByteArray(image, 0, image.length);
        if (bitmap == null) {
            setVisibility(GONE);
            return;
        }
        adSpace.setImageBitmap(bitmap);
        adSpace.setContentDescription(((UserCampaignModel) campaign).getAdName());
        setVisibility(VISIBLE);
        AppSession.getInstance().getClass();
        AppSession.extraValues.put(containerId, true);
    }
}
