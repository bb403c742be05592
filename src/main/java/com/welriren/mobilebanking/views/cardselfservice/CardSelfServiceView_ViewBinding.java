/*
 * Binds CardSelfServiceView's annotated fields and click handlers. It looks up each required view
 * in the inflated layout, casts it to the field's type, and assigns it to the target. Each of the
 * four service links gets a DebouncedClickListener that calls the matching handler on the target.
 * Those link views are also kept in this object's fields so unbind can later detach their
 * listeners. unbind clears the target's view fields and the listeners, and can run only once.
 */
package com.welriren.mobilebanking.views.cardselfservice;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.mtb.mbanking.sc.retail.prod.R;

import binding.DebouncedClickListener;
import binding.ViewFinder;

public class CardSelfServiceView_ViewBinding implements Unbinder {
	public CardSelfServiceView target;

	public View addAuthorizedUserView;
	public View addReplaceCardView;
	public View lostStolenCardView;
	public View lockUnlockCardView;

	public CardSelfServiceView_ViewBinding(final CardSelfServiceView target, View source) {
		this.target = target;

		// This local is reused for each link, so the field and the listener always refer to the
		// view just found.
		View view;
		// The description string names the field and the method bound to this id.
		addAuthorizedUserView = view = ViewFinder.findRequiredView(source, R.id.tv_add_authorized_user,
				"field 'tvAddAuthorizedUser' and method 'addAuthorizedUser'");
		target.tvAddAuthorizedUser = ViewFinder.castView(view, R.id.tv_add_authorized_user,
				"field 'tvAddAuthorizedUser'", AppCompatTextView.class);
		// doClick forwards the click to the target's handler. The anonymous listener holds a
		// reference to target until unbind removes it.
		view.setOnClickListener(new DebouncedClickListener() {
			@Override
			public void doClick(View onClickEvent) {
				target.addAuthorizedUser();
			}

		});

		addReplaceCardView = view = ViewFinder.findRequiredView(source, R.id.tv_order_new_replacement_card,
				"field 'tvAddReplaceCard' and method 'addReplaceCard'");
		target.tvAddReplaceCard = ViewFinder.castView(view, R.id.tv_order_new_replacement_card,
				"field 'tvAddReplaceCard'", AppCompatTextView.class);
		view.setOnClickListener(new DebouncedClickListener() {
			@Override
			public void doClick(View onClickEvent) {
				target.addReplaceCard();
			}

		});

		lostStolenCardView = view = ViewFinder.findRequiredView(source, R.id.tv_lost_stolen_card,
				"field 'tvLostStolenCard' and method 'lostStolenCard'");
		target.tvLostStolenCard = ViewFinder.castView(view, R.id.tv_lost_stolen_card,
				"field 'tvLostStolenCard'", AppCompatTextView.class);
		view.setOnClickListener(new DebouncedClickListener() {
			@Override
			public void doClick(View onClickEvent) {
				target.lostStolenCard();
			}

		});

		lockUnlockCardView = view = ViewFinder.findRequiredView(source, R.id.tv_lock_unlock_card,
				"field 'tvLockUnlockCard' and method 'lockUnlockCard'");
		target.tvLockUnlockCard = ViewFinder.castView(view, R.id.tv_lock_unlock_card,
				"field 'tvLockUnlockCard'", AppCompatTextView.class);
		view.setOnClickListener(new DebouncedClickListener() {
			@Override
			public void doClick(View onClickEvent) {
				target.lockUnlockCard();
			}

		});

		// The toolbar and bottom navigation have no click binding, so only their target fields are
		// set and no view is kept here for them.
		target.toolbar = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"),
				R.id.toolbar, "field 'toolbar'", Toolbar.class);

		target.bottomNavigationView = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.bottom_navigation,
				"field 'bottomNavigationView'"), R.id.bottom_navigation, "field 'bottomNavigationView'",
				BottomNavigationView.class);
	}

	@Override
	public final void unbind() {
		// A local copy is taken before the field is nulled, so the target's fields can still be
		// cleared after this.target is set to null.
		CardSelfServiceView target = this.target;
		if (target == null)
			throw new IllegalStateException("Bindings already cleared.");
		// Nulling target first makes a second unbind call fail the check above with
		// IllegalStateException.
		this.target = null;

		target.bottomNavigationView = null;
		target.toolbar = null;

		target.tvAddAuthorizedUser = null;
		target.tvAddReplaceCard = null;
		target.tvLostStolenCard = null;
		target.tvLockUnlockCard = null;

		// Removing each listener ends the link view's reference to the listener and, through it,
		// to the target view.
		addAuthorizedUserView.setOnClickListener(null);
		addAuthorizedUserView = null;

		addReplaceCardView.setOnClickListener(null);
		addReplaceCardView = null;

		lostStolenCardView.setOnClickListener(null);
		lostStolenCardView = null;

		lockUnlockCardView.setOnClickListener(null);
		lockUnlockCardView = null;
	}

}
