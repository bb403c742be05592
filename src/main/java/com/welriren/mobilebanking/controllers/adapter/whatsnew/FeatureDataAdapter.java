/*
 * Supplies a view pager with one page per entry of the list given at construction. Each page is a
 * new FeatureInfoFragment that receives its entry in its arguments. FragmentStatePagerAdapter asks
 * getCount for the page total and getItem whenever it must create a page, and saved pager state is
 * not restored.
 */
package com.welriren.mobilebanking.controllers.adapter.whatsnew;

import android.app.Fragment;
import android.app.FragmentManager;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.legacy.app.FragmentStatePagerAdapter;

import com.welriren.mobilebanking.controllers.fragments.whatsnew.FeatureInfoFragment;
import com.welriren.mobilebanking.views.FeatureContent;
import com.welriren.mobilebanking.views.whatsnew.FeatureLandingFragmentView;

import java.util.ArrayList;

public class FeatureDataAdapter extends FragmentStatePagerAdapter {

    /**
     * Kept by reference, not copied, so the page count follows later edits to the caller's list.
     */
    public final ArrayList items;

    public FeatureDataAdapter(FragmentManager fragmentManager, ArrayList data, FeatureLandingFragmentView fragmentView){
        super(fragmentManager);
        this.items = data;
    }

    @Override
    public final int getCount() {
        return this.items.size();
    }

    @Override
    public final Fragment getItem(int position) {

        Bundle data = new Bundle();
        // Every entry must be a FeatureContent, and the page fragment reads it back under the key
        // "item".
        data.putSerializable("item", (FeatureContent) this.items.get(position));

        Fragment itemFragment = new FeatureInfoFragment(0);
        itemFragment.setArguments(data);

        return itemFragment;
    }

    /**
     * Intentionally does nothing: the saved pager state is not restored.
     */
    @Override
    public final void restoreState(Parcelable savedState, ClassLoader classLoader) {
    }

}
