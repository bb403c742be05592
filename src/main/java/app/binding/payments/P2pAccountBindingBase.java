/*
 * Base binding for the account-choosing layout that keeps the confirm button, the from-account
 * spinner and the choose-account text as final fields.
 */
package app.binding.payments;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import com.welriren.mobilebanking.views.CustomSpinner;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class P2pAccountBindingBase extends ViewDataBinding {
    public final AppCompatButton btnP2pAccountConfirm;
    public final CustomSpinner spinnerP2pFromAccount;
    public final AppCompatTextView tvChooseAccount;

    public P2pAccountBindingBase(DataBindingComponent bindingComponent, View root, AppCompatButton button, CustomSpinner customSpinner, AppCompatTextView textView) {
        // The 0 tells ViewDataBinding there are no observable fields to watch.
        super(bindingComponent, root, 0);
        this.btnP2pAccountConfirm = button;
        this.spinnerP2pFromAccount = customSpinner;
        this.tvChooseAccount = textView;
    }
}
