/*
 * Builds the card services menu screen: it inflates the layout, binds four service links plus the
 * toolbar and bottom navigation, and hooks the toolbar into the hosting activity and a navigation
 * drawer. Each link's click handler logs an analytics key, records a page view, and passes a
 * service key to CardSelfServiceUIHelper.openService. The visibility setters let a caller show or
 * hide each link on its own. The constructor and every handler cast the inflated view's context to
 * CardSelfServiceActivity, so the inflater must come from that activity or a ClassCastException
 * follows.
 */
package com.welriren.mobilebanking.views.cardselfservice;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.welriren.mobilebanking.controllers.activities.cardselfservice.CardSelfServiceActivity;
import com.welriren.mobilebanking.controllers.activities.cardselfservice.CardSelfServiceUIHelper;
import com.welriren.mobilebanking.views.BaseView;
import com.welriren.mobilebanking.views.IView;
import com.welriren.mobilebanking.views.NavigationBaseView;
import com.welriren.mobilebanking.views.accounts.BottomNavigationViewHelper;
import com.mtb.mbanking.sc.retail.prod.R;

import app.alerts.AnalyticsTracker;

public class CardSelfServiceView extends BaseView implements IView {
	
	@BindView(R.id.tv_lock_unlock_card) AppCompatTextView tvLockUnlockCard;
	@BindView(R.id.tv_lost_stolen_card) AppCompatTextView tvLostStolenCard;
	@BindView(R.id.tv_order_new_replacement_card) AppCompatTextView tvAddReplaceCard;
	@BindView(R.id.tv_add_authorized_user) AppCompatTextView tvAddAuthorizedUser;
	
	@BindView(R.id.toolbar)
    public Toolbar toolbar;
	@BindView(R.id.bottom_navigation)
	BottomNavigationView bottomNavigationView;

	public final View rootView;

	public CardSelfServiceView(LayoutInflater vi) {
		super();
		// Inflating with a null parent means no layout params come from a parent and nothing is
		// attached, so the caller must attach rootView itself.
		rootView = vi.inflate(R.layout.activity_card_self_service, null);
		// The annotated fields stay null until this binding returns, so it must come before any
		// use of toolbar or bottomNavigationView below. The returned Unbinder is kept in unbinder
		// so the bindings can be cleared later.
		unbinder = ButterKnife.bind(this, rootView);

		toolbar.setVisibility(View.VISIBLE);
		// The navigation icon opens the drawer, and the content description below gives it an
		// accessible label.
		toolbar.setNavigationIcon(R.drawable.app_icon_menu);
		toolbar.setNavigationContentDescription(rootView.getContext().getString(R.string.contentdesc_navigation_menu));

		// Set the common top menu bar
		((CardSelfServiceActivity) rootView.getContext()).setSupportActionBar(toolbar);
		NavigationBaseView navigationBaseView = new NavigationBaseView(rootView);
		// The drawer attaches to the same toolbar that was just set as the activity's action bar,
		// with this view passed in.
		navigationBaseView.setupDrawer(toolbar, this);
		
		// Set up the bottom navigation bar
        BottomNavigationViewHelper.disableShiftMode(bottomNavigationView);
        BottomNavigationViewHelper.setupNavigation(bottomNavigationView, rootView.getContext(), null);
	}

	@OnClick(R.id.tv_order_new_replacement_card)
	public void addReplaceCard() {
		// The view's context is the activity only because the inflater came from it; the cast
		// fails otherwise.
		CardSelfServiceActivity activity = (CardSelfServiceActivity) rootView.getContext();
		activity.logAnalytics("cssOrderReplacementCard");
		// Every link records the same page name, so only the logAnalytics key tells the four
		// services apart.
		AnalyticsTracker.trackPageView(AnalyticsTracker.singleEntryMap("pageName", "MB:cardServicesMenu"));
		// The service key string selects which service the helper opens.
		CardSelfServiceUIHelper.openService(activity, "OrderReplacementCard");
	}
	
	@OnClick(R.id.tv_add_authorized_user)
	public void addAuthorizedUser() {
		CardSelfServiceActivity activity = (CardSelfServiceActivity) rootView.getContext();
		activity.logAnalytics("cssAddAuthUser");
		AnalyticsTracker.trackPageView(AnalyticsTracker.singleEntryMap("pageName", "MB:cardServicesMenu"));
		CardSelfServiceUIHelper.openService(activity, "AddAuthorizedUser");
	}

	@OnClick(R.id.tv_lock_unlock_card)
	public void lockUnlockCard() {
		CardSelfServiceActivity activity = (CardSelfServiceActivity) rootView.getContext();
		activity.logAnalytics("cssLockUnlockCard");
		AnalyticsTracker.trackPageView(AnalyticsTracker.singleEntryMap("pageName", "MB:cardServicesMenu"));
		CardSelfServiceUIHelper.openService(activity, "LockOrUnlockCard");
	}

	@OnClick(R.id.tv_lost_stolen_card)
	public void lostStolenCard() {
		CardSelfServiceActivity activity = (CardSelfServiceActivity) rootView.getContext();
		activity.logAnalytics("cssReportLostStolenCard");
		AnalyticsTracker.trackPageView(AnalyticsTracker.singleEntryMap("pageName", "MB:cardServicesMenu"));
		CardSelfServiceUIHelper.openService(activity, "LostOrStolenCard");
	}
	
	/**
	 *  Visibility setters for the various card services links
	 *  
	 *  @param show - set to true to show, false to hide
	 */
	public final void setAddReplaceCardVisible(boolean show) {
		// GONE, not INVISIBLE, removes the link from layout so the remaining links close the gap.
		tvAddReplaceCard.setVisibility(show ? View.VISIBLE : View.GONE);
	}
	
	public final void setAddAuthorizedUserVisible(boolean show) {
		tvAddAuthorizedUser.setVisibility(show ? View.VISIBLE : View.GONE);
	}
	
	public final void setLostStolenCardVisible(boolean show) {
		tvLostStolenCard.setVisibility(show ? View.VISIBLE : View.GONE);
	}
	
	public final void setLockUnlockCardVisible(boolean show) {
		tvLockUnlockCard.setVisibility(show ? View.VISIBLE : View.GONE);
	}
	
}
