/*
 * Mirrors the spinner selection into P2PSelectAccountFragment. It hides the "choose account"
 * prompt and records the chosen adapter item and its position. A logged trace wraps the update and
 * is closed in finally. onNothingSelected changes nothing, so the previous selection stays.
 */
package app.actions;

import android.view.View;
import android.widget.AdapterView;


import app.network.TraceHelper;

public final class TransferSpinnerItemListener implements AdapterView.OnItemSelectedListener {
    public final P2PSelectAccountFragment fragment;

    public final void onNothingSelected(AdapterView adapterView) {
    }

    //WHEN AN ITEM IS SELECTED FROM THE SPINNER
    public final void onItemSelected(AdapterView<?> adapterView, View selectedView, int arrayKey, long arrayKey1) {
        P2PSelectAccountFragment p2fragment = this.fragment;
        TraceHelper.startLoggedTrace(selectedView);

        try {

            p2fragment.mBinding.tvChooseAccount.setVisibility(View.GONE);
            // The position indexes the adapter's items list directly, so it must be inside that
            // list's bounds.
            p2fragment.mSelectedAccount = p2fragment.mBinding.spinnerP2pFromAccount.adapter.items.get(arrayKey);
            p2fragment.mSelectedAccountPosition = arrayKey;

        } finally {
            TraceHelper.endLoggedTrace();
        }
    }

    public TransferSpinnerItemListener(P2PSelectAccountFragment fragment) {
        this.fragment = fragment;
    }
}
