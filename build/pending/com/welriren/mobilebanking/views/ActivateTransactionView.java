package com.welriren.mobilebanking.views;

import android.view.View;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import com.welriren.mobilebanking.model.activation.ActivateCardModel;

/** Placeholder until its part brings the real class in (see build/prepare.py). */
public class ActivateTransactionView implements IView {
    public CustomEditText transactionPinEditText;
    public AppCompatTextView tvSecurityPinError;

    public ActivateTransactionView(View rootView, Toolbar toolbar) {
    }

    public ScrollView getLayoutActivateTransaction() {
        return null;
    }

    public void showScreen() {
    }

    public void showCardSelection(ActivateCardModel cardModel) {
    }

    public void showMortgageOrRequestState(String errorMsg) {
    }
}
