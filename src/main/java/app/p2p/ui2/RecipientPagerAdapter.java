package app.p2p.ui2;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import app.actions.P2PCarouselFragment;

import com.welriren.mobilebanking.views.FeatureContent;

import java.util.ArrayList;

/**
 * Creates one P2PCarouselFragment per FeatureContent item. Fragments and their saved states are
 * kept by FragmentStatePagerAdapter.
 */
public final class RecipientPagerAdapter extends FragmentStatePagerAdapter {
    public final ArrayList items;

    public RecipientPagerAdapter(FragmentManager fragmentManager, ArrayList items) {
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.items = items;
    }

    @Override
    public final int getCount() {
        return this.items.size();
    }

    @Override
    public final Fragment getItem(int position) {
        Bundle bundle = new Bundle();
        // Each page receives its item under the key "item". putSerializable needs FeatureContent
        // to be Serializable.
        bundle.putSerializable("item", ((FeatureContent)this.items.get(position)));
        P2PCarouselFragment fragment = new P2PCarouselFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
}
