package com.welriren.mobilebanking.controllers.adapter.transfer;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

class TransferSpinnerAdapter extends BaseAdapter {



    @Override
    public int getCount() {
        throw null;
    }

    @Override
    public Object getItem(int i) {
        throw null;
    }

    @Override
    public long getItemId(int i) {
        // Every position reports id 0, so ids cannot tell items apart.
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        throw null;
    }

    /**
     * Holds the single text view of a spinner row, set by its view binding.
     */
    public class SpinnerViewHolder {
        @BindView
        AppCompatTextView spinnerItem;
    }
}
