package com.welriren.mobilebanking.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSpinner;

import com.welriren.mobilebanking.controllers.adapter.transfer.TransferSpinnerAdapter;

import java.util.ArrayList;

/**
 * Account (or card) spinner whose first row is a prompt. adapter.items is what the spinner shows,
 * position for position.
 */
public class CustomSpinner extends AppCompatSpinner {

    public TransferSpinnerAdapter adapter;

    public CustomSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Shows the prompt and then the items; showBalance adds each account's balance summary.
     */
    public void setItems(ArrayList items, String prompt, boolean showBalance) {
        adapter = new TransferSpinnerAdapter(items, prompt, showBalance);
        setAdapter(adapter);
    }

    /** The accounts under the "Select an Account" prompt, with their balances (the P2P request's accounts). */
    public void setItems(ArrayList items) {
        setItems(items, "Select an Account", true);
    }
}
