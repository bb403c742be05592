package app.p2p.ui2;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import androidx.fragment.app.e1_2;
import androidx.fragment.app.v0_2;
import androidx.fragment.app.y_2;
import androidx.fragment.app.z_2;
import androidx.viewpager.widget.ViewPager;

import app.actions.P2PCarouselFragment;

import com.welriren.mobilebanking.controllers.adapter.Payments.PaymentTextUtils;
import com.welriren.mobilebanking.views.FeatureContent;

import java.util.ArrayList;
import java.util.HashMap;

import pager.BasePagerAdapter;
import unnamed.ErrorLogger;

/**
 * Creates one P2PCarouselFragment per FeatureContent item. Fragments and saved states are cached
 * by page position, and adds and removals are batched into one transaction that finishUpdate
 * commits.
 */
public final class RecipientPagerAdapter extends BasePagerAdapter {
    public final ArrayList items;
    public final v0_2 fragmentManager;
    /**
     * Both lists are indexed by page position and padded with nulls up to a position before it is
     * set.
     */
    public final ArrayList savedStates = new ArrayList();
    public final ArrayList fragments = new ArrayList();
    public z_2 currentPrimary = null;
    public boolean inTransaction;
    public androidx.fragment.app.a_2 currentTransaction = null;
    public RecipientPagerAdapter(v0_2 fragmentManager, ArrayList items) {
        this.fragmentManager = fragmentManager;
        this.items = items;
    }

    @Override
    public final void destroyItem(ViewPager viewPager, int position, Object object) {
        z_2 fragment = (z_2) object;
        // Created lazily and reused by every add or remove until finishUpdate commits it.
        if(this.currentTransaction == null) {
            this.currentTransaction = new androidx.fragment.app.a_2(this.fragmentManager);
        }
        
        ArrayList fragments = this.fragments;
        ArrayList saved = this.savedStates;
        // Padding keeps set(position) from throwing. For example, size 1 and position 3 add three
        // nulls.
        if(saved.size() <= position) {
            do {
                this.savedStates.add(null);
            }
            while(this.savedStates.size() <= position);
        }

        y_2 state;
        v0_2 fm;
        // State is captured only when fragment.u() is true and the manager holds a matching
        // record. Otherwise null is stored and the page later starts without saved state.
        if(fragment.u()) {
            fm = this.fragmentManager;
            String fragmentWho = fragment.f;
            e1_2 stateManager = (e1_2) ((HashMap) fm.c.b).get(fragmentWho);
            if(stateManager == null || !stateManager.c.equals(fragment)) {
                fm.e0(new IllegalStateException(ErrorLogger.concat("Fragment ", fragment, " is not currently in the FragmentManager")));
                throw null;
            }
            if(stateManager.c.a_4 > -1) {
                state = new y_2(stateManager.o());
            }
            else {
                state = null;
            }
        }
        else {
            state = null;
        }

        saved.set(position, state);
        // Relies on instantiateItem having already padded fragments past this position.
        fragments.set(position, null);
        this.currentTransaction.i(fragment);
        // Dropping a destroyed primary keeps setPrimaryItem from calling into a removed fragment.
        if(!fragment.equals(this.currentPrimary)) {
            return;
        }

        this.currentPrimary = null;
    }

    @Override
    public final void finishUpdate() {
        if(this.currentTransaction != null) {
            // The finally block resets the flag even when the commit throws. currentTransaction is
            // discarded afterwards either way.
            if(!this.inTransaction) {
                try {
                    this.inTransaction = true;
                    if(this.currentTransaction.g) {
                        throw new IllegalStateException("This transaction is already being added to the back stack");
                    }
                    else {
                        this.currentTransaction.h = false;
                        androidx.fragment.app.a_2 trans = this.currentTransaction;
                        trans.q.z(trans, true);
                    }
                }
                finally {
                    this.inTransaction = false;
                }
            }
            this.currentTransaction = null;
        }
    }
    
    @Override
    public final int getCount() {
        return this.items.size();
    }

    @Override
    public final Object instantiateItem(ViewPager viewPager, int position) {
        ArrayList fragments = this.fragments;
        // Returns the cached fragment so a page is never created twice.
        if(fragments.size() > position) {
            z_2 fragment = (z_2)fragments.get(position);
            if(fragment != null) {
                return fragment;
            }
        }

        if(this.currentTransaction == null) {
            this.currentTransaction = new androidx.fragment.app.a_2(this.fragmentManager);
        }

        Bundle bundle = new Bundle();
        // Each page receives its item under the key "item". putSerializable needs FeatureContent
        // to be Serializable.
        bundle.putSerializable("item", ((FeatureContent)this.items.get(position)));
        P2PCarouselFragment fragment = new P2PCarouselFragment();
        fragment.Y(bundle);
        ArrayList states = this.savedStates;
        if(states.size() > position) {
            y_2 state = (y_2)states.get(position);
            if(state != null) {
                // A saved state is applied only while fragment.t is null. Otherwise this throws.
                if(fragment.t == null) {
                    Bundle saved = state.a;
                    fragment.b = saved == null ? null : saved;
                }
                else {
                    throw new IllegalStateException("Fragment already added");
                }
            }
        }
    
        while(fragments.size() <= position) {
            fragments.add(null);
        }
    
        // New pages start with both flags false. setPrimaryItem turns them on for the primary page
        // only.
        fragment.a0(false);
        fragment.b0(false);
        fragments.set(position, fragment);
        this.currentTransaction.g(viewPager.getId(), fragment, null, 1);
        return fragment;
    }

    @Override
    public final boolean isViewFromObject(View view, Object some) {
        // Matches by identity against the fragment's H field.
        return ((z_2)some).H == view;
    }

    @Override
    public final void restoreState(Parcelable state, ClassLoader loader) {
    }

    @Override
    public final Parcelable saveState() {
        Bundle state = null;
        ArrayList saved = this.savedStates;
        // The bundle stays null when there is nothing to save. It holds a "states" array plus one
        // string per position whose key is built from "f" and the index.
        if(saved.size() > 0) {
            state = new Bundle();
            y_2[] states = new y_2[saved.size()];
            saved.toArray(states);
            state.putParcelableArray("states", states);
        }

        for(int i = 0; i < this.fragments.size(); ++i) {
            z_2 fragment = (z_2)this.fragments.get(i);
            if(!(fragment == null || !fragment.u())) {
                if(state == null) {
                    state = new Bundle();
                }

                String key = "f";
                key = PaymentTextUtils.concatInt(i, key);
                v0_2 fm = this.fragmentManager;
                if(fragment.t != fm) {
                    fm.e0(new IllegalStateException(ErrorLogger.concat("Fragment ", fragment, " is not currently in the FragmentManager")));
                    throw null;
                }

                String who = fragment.f;
                state.putString(key, who);
            }
        }
        return state;
    }

    @Override
    public final void setPrimaryItem(Object object) {
        z_2 fragment = (z_2) object;
        z_2 currentPrimary = this.currentPrimary;
        // Reference comparison: on a change the old primary is switched off before the new one is
        // switched on.
        if (fragment != currentPrimary) {
            if (currentPrimary != null) {
                currentPrimary.a0(false);
                this.currentPrimary.b0(false);
            }
            fragment.a0(true);
            fragment.b0(true);
            this.currentPrimary = fragment;
        }
    }

    @Override
    public final void startUpdate(ViewPager container) {
        // -1 is View.NO_ID. Pages are added by container id, so the pager must have one.
        if (container.getId() == -1) {
            throw new IllegalStateException("ViewPager with adapter " + this + " requires a view id");
        }
    }
}
