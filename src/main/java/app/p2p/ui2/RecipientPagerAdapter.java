package app.p2p.ui2;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.PagerAdapter;

import app.actions.P2PCarouselFragment;

import com.welriren.mobilebanking.controllers.adapter.Payments.PaymentTextUtils;
import com.welriren.mobilebanking.views.FeatureContent;

import java.util.ArrayList;

/**
 * Creates one P2PCarouselFragment per FeatureContent item. Fragments and saved states are cached
 * by page position, and adds and removals are batched into one transaction that finishUpdate
 * commits.
 */
public final class RecipientPagerAdapter extends PagerAdapter {
    public final ArrayList items;
    public final FragmentManager fragmentManager;
    /**
     * Both lists are indexed by page position and padded with nulls up to a position before it is
     * set.
     */
    public final ArrayList savedStates = new ArrayList();
    public final ArrayList fragments = new ArrayList();
    public Fragment currentPrimary = null;
    public boolean inTransaction;
    public FragmentTransaction currentTransaction = null;
    public RecipientPagerAdapter(FragmentManager fragmentManager, ArrayList items) {
        this.fragmentManager = fragmentManager;
        this.items = items;
    }

    @Override
    public final void destroyItem(ViewGroup viewPager, int position, Object object) {
        Fragment fragment = (Fragment) object;
        // Created lazily and reused by every add or remove until finishUpdate commits it.
        if(this.currentTransaction == null) {
            this.currentTransaction = this.fragmentManager.beginTransaction();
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

        Fragment.SavedState state;
        FragmentManager fm;
        // State is captured only when fragment.isAdded() is true and the manager holds a matching
        // record. Otherwise null is stored and the page later starts without saved state.
        if(fragment.isAdded()) {
            fm = this.fragmentManager;
            // Throws "Fragment ... is not currently in the FragmentManager" for a fragment of
            // another manager, and gives null for one that never got past its initial state.
            state = fm.saveFragmentInstanceState(fragment);
        }
        else {
            state = null;
        }

        saved.set(position, state);
        // Relies on instantiateItem having already padded fragments past this position.
        fragments.set(position, null);
        this.currentTransaction.remove(fragment);
        // Dropping a destroyed primary keeps setPrimaryItem from calling into a removed fragment.
        if(!fragment.equals(this.currentPrimary)) {
            return;
        }

        this.currentPrimary = null;
    }

    @Override
    public final void finishUpdate(ViewGroup container) {
        if(this.currentTransaction != null) {
            // The finally block resets the flag even when the commit throws. currentTransaction is
            // discarded afterwards either way.
            if(!this.inTransaction) {
                try {
                    this.inTransaction = true;
                    // Throws "This transaction is already being added to the back stack" for a
                    // transaction added to the back stack.
                    this.currentTransaction.commitNowAllowingStateLoss();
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
    public final Object instantiateItem(ViewGroup viewPager, int position) {
        ArrayList fragments = this.fragments;
        // Returns the cached fragment so a page is never created twice.
        if(fragments.size() > position) {
            Fragment fragment = (Fragment)fragments.get(position);
            if(fragment != null) {
                return fragment;
            }
        }

        if(this.currentTransaction == null) {
            this.currentTransaction = this.fragmentManager.beginTransaction();
        }

        Bundle bundle = new Bundle();
        // Each page receives its item under the key "item". putSerializable needs FeatureContent
        // to be Serializable.
        bundle.putSerializable("item", ((FeatureContent)this.items.get(position)));
        P2PCarouselFragment fragment = new P2PCarouselFragment();
        fragment.setArguments(bundle);
        ArrayList states = this.savedStates;
        if(states.size() > position) {
            Fragment.SavedState state = (Fragment.SavedState)states.get(position);
            if(state != null) {
                // A saved state is applied only while the fragment is in no manager. Otherwise
                // this throws "Fragment already added".
                fragment.setInitialSavedState(state);
            }
        }
    
        while(fragments.size() <= position) {
            fragments.add(null);
        }
    
        // New pages start with both flags false. setPrimaryItem turns them on for the primary page
        // only.
        fragment.setMenuVisibility(false);
        fragment.setUserVisibleHint(false);
        fragments.set(position, fragment);
        this.currentTransaction.add(viewPager.getId(), fragment);
        return fragment;
    }

    @Override
    public final boolean isViewFromObject(View view, Object some) {
        // Matches by identity against the fragment's view.
        return ((Fragment)some).getView() == view;
    }

    @Override
    public final void restoreState(Parcelable state, ClassLoader loader) {
    }

    @Override
    public final Parcelable saveState() {
        Bundle state = null;
        ArrayList saved = this.savedStates;
        // The bundle stays null when there is nothing to save. It holds a "states" array plus one
        // entry per position whose key is built from "f" and the index.
        if(saved.size() > 0) {
            state = new Bundle();
            Fragment.SavedState[] states = new Fragment.SavedState[saved.size()];
            saved.toArray(states);
            state.putParcelableArray("states", states);
        }

        for(int i = 0; i < this.fragments.size(); ++i) {
            Fragment fragment = (Fragment)this.fragments.get(i);
            if(!(fragment == null || !fragment.isAdded())) {
                if(state == null) {
                    state = new Bundle();
                }

                String key = "f";
                key = PaymentTextUtils.concatInt(i, key);
                FragmentManager fm = this.fragmentManager;
                // Throws "Fragment ... is not currently in the FragmentManager" for a fragment of
                // another manager; stores the fragment's identity under the key.
                fm.putFragment(state, key, fragment);
            }
        }
        return state;
    }

    @Override
    public final void setPrimaryItem(ViewGroup container, int position, Object object) {
        Fragment fragment = (Fragment) object;
        Fragment currentPrimary = this.currentPrimary;
        // Reference comparison: on a change the old primary is switched off before the new one is
        // switched on.
        if (fragment != currentPrimary) {
            if (currentPrimary != null) {
                currentPrimary.setMenuVisibility(false);
                this.currentPrimary.setUserVisibleHint(false);
            }
            fragment.setMenuVisibility(true);
            fragment.setUserVisibleHint(true);
            this.currentPrimary = fragment;
        }
    }

    @Override
    public final void startUpdate(ViewGroup container) {
        // -1 is View.NO_ID. Pages are added by container id, so the pager must have one.
        if (container.getId() == -1) {
            throw new IllegalStateException("ViewPager with adapter " + this + " requires a view id");
        }
    }
}
