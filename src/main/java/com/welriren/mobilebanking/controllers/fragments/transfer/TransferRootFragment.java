/*
 * Inflates the fragment_transfer_root layout as this fragment's view and holds no state or logic.
 */
package com.welriren.mobilebanking.controllers.fragments.transfer;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public class TransferRootFragment extends Fragment {

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return inflater.inflate(com.mtb.mbanking.sc.retail.prod.R.layout.fragment_transfer_root,
                container, false);
    }
}
