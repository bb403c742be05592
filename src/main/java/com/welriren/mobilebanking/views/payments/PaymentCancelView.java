/*
 * Builds the payment-cancel screen: it inflates the layout, binds the scroll view and toolbar,
 * installs a two-label progress indicator and then shows the first step. Each step swaps a new
 * PaymentCancelFragment into the transfer container, with the incoming bundle as its arguments,
 * after writing the page name and cancel page type into that bundle and setting the fragment's
 * static actionMode. Steps 0 and 1 show the close icon and reset the indicator, while step 2
 * advances it. The layout's context must be a PaymentCancelActivity, since every activity call
 * casts to it.
 */
package com.welriren.mobilebanking.views.payments;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ScrollView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.logging.Logger;
import app.ui.AppUtils;

import com.welriren.mobilebanking.controllers.activities.payments.PaymentCancelActivity;
import com.welriren.mobilebanking.controllers.fragments.ProgressFragment;
import com.welriren.mobilebanking.controllers.fragments.payments.PaymentCancelFragment;
import com.welriren.mobilebanking.model.lpea.LPEATransactionModel;
import com.welriren.mobilebanking.views.BaseView;
import com.welriren.mobilebanking.views.IView;
import com.mtb.mbanking.sc.retail.prod.R;

import java.util.Map;

public class PaymentCancelView extends BaseView implements IView
{
    @BindView(R.id.scroll_view)
    ScrollView scrollView;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    /**
     * The labels "Details" and "Confirmed" give it two indicators, addressed as 0 and 1 by
     * updateStepIndicators.
     */
    public final ProgressFragment progressFragment;
    /**
     * Last value passed to showStep, stored even when it matches no case.
     */
    public int step;
    /**
     * Inflated with a null parent; its context is the activity that every other call here casts
     * to.
     */
    public final View rootView;
    static {
        // Runs once when the class loads, before any instance exists.
        Logger.initLogger("TransferCancelView");
    }

    /**
     * The inflater's context must be a PaymentCancelActivity whose intent carries extras, because
     * that extras bundle is handed to showStep(0), which writes keys into it.
     */
    public PaymentCancelView(final LayoutInflater layoutInflater) {
        LPEATransactionModel transactionModel = new LPEATransactionModel();
        this.rootView = layoutInflater.inflate(R.layout.activity_cancel_transfer, null);
        final Bundle extras = ((PaymentCancelActivity)this.rootView.getContext()).getIntent().getExtras();
        // A null extras bundle or a value of another type ends in the catch block, which leaves
        // the default model in place.
        try {
            final Object serializableModel = extras.getSerializable("scheduled_model");
            if (serializableModel != null) {
                transactionModel = (LPEATransactionModel)serializableModel;
            }
        }
        catch (Exception ex) {
            // reads the shared map; the value is not used here
            final Map map = AppUtils.sharedMap;
        }
        // Binding must come before the toolbar check and before showStep, because both read the
        // bound fields; the unbinder is stored in the base class field.
        super.unbinder = ButterKnife.bind(this, this.rootView);
        // The toolbar binding is optional, so when it is null the action bar is not set up.
        if (this.toolbar != null) {
            ((PaymentCancelActivity)this.rootView.getContext()).setSupportActionBar(this.toolbar);
            ((PaymentCancelActivity)this.rootView.getContext()).getSupportActionBar().setTitle(this.rootView.getContext().getString(R.string.payment_cancel_title));
        }
        this.progressFragment = ProgressFragment.newInstance(2, new String[] { "Details", "Confirmed" });
        // commit only schedules the transaction, so the progress fragment may not be attached yet
        // when showStep(0) runs below; setupCloseNavigation checks isAdded for this case.
        final FragmentTransaction beginTransaction = ((PaymentCancelActivity)this.rootView.getContext()).getFragmentManager().beginTransaction();
        beginTransaction.replace(R.id.progress_fragment_container_cancel_transfer, (Fragment)this.progressFragment);
        beginTransaction.commit();
        this.showStep(0, extras);
    }

    /**
     * n selects the page. 0 and 1 both give the details page, with 1 also tagging the fragment
     * "review" so it can be found by that tag. 2 gives the confirmation page, and any other value
     * only records the step and scrolls.
     */
    public final void showStep(final int n, final Bundle bundle) {
        this.step = n;
        // scroll back to the top
        this.scrollView.fullScroll(View.FOCUS_UP);
        switch (n) {
            case 0: {
                // Keys put here stay in the caller's bundle object, so a bundle reused for a later
                // step still holds them until they are overwritten.
                bundle.putString("pageName", "externalPaymentsCancelDetailsStep1");
                final PaymentCancelFragment transferCancelFragment = new PaymentCancelFragment(0);
                bundle.getInt("flag");
                transferCancelFragment.setArguments(bundle);
                // actionMode is static and shared by every PaymentCancelFragment; the arguments
                // keep each instance's own value.
                PaymentCancelFragment.actionMode = 2;
                bundle.putInt("cancel_page_type", 2);
                // Relies on the toolbar having been bound and installed as the support action bar
                // in the constructor.
                this.setupCloseNavigation();
                final FragmentManager supportFragmentManager = ((PaymentCancelActivity)this.rootView.getContext()).getFragmentManager();
                final FragmentTransaction beginTransaction = supportFragmentManager.beginTransaction();
                beginTransaction.replace(R.id.transfer_container, (Fragment)transferCancelFragment);
                beginTransaction.commit();
                break;
            }
            case 1: {
                final PaymentCancelFragment transferCancelFragment = new PaymentCancelFragment(0);
                bundle.getInt("flag");
                transferCancelFragment.setArguments(bundle);
                PaymentCancelFragment.actionMode = 2;
                bundle.putInt("cancel_page_type", 2);
                bundle.putString("pageName", "externalPaymentsCancelDetailsStep1");
                this.setupCloseNavigation();
                final FragmentManager supportFragmentManager = ((PaymentCancelActivity)this.rootView.getContext()).getFragmentManager();
                final FragmentTransaction beginTransaction = supportFragmentManager.beginTransaction();
                // The "review" tag is the only difference from case 0 apart from the order of the
                // bundle writes.
                beginTransaction.replace(R.id.transfer_container, (Fragment)transferCancelFragment, "review");
                beginTransaction.commit();
                break;
            }
            case 2: {
                final PaymentCancelFragment transferCancelFragment2 = new PaymentCancelFragment(0);
                final FragmentManager supportFragmentManager = ((PaymentCancelActivity)this.rootView.getContext()).getFragmentManager();
                final FragmentTransaction beginTransaction = supportFragmentManager.beginTransaction();
                bundle.getInt("flag");
                transferCancelFragment2.setArguments(bundle);
                // Mode and page type 3 mark the confirmation page; setupCloseNavigation is not
                // called, so the navigation icon set by an earlier step stays.
                PaymentCancelFragment.actionMode = 3;
                bundle.putInt("cancel_page_type", 3);
                bundle.putString("pageName", "externalPaymentsCancelConfirmStep2");
                // Moves the indicator to its second label; unlike setupCloseNavigation, this call
                // does not check isAdded first.
                this.progressFragment.updateStepIndicators(1);
                beginTransaction.replace(R.id.transfer_container, (Fragment)transferCancelFragment2);
                beginTransaction.commit();
                break;
            }
        }
    }

    /**
     * Called from steps 0 and 1; it uses the toolbar and the support action bar that the
     * constructor installs only when the toolbar was bound.
     */
    public final void setupCloseNavigation() {
        ((PaymentCancelActivity)this.rootView.getContext()).getSupportActionBar().setDisplayShowHomeEnabled(false);
        ((PaymentCancelActivity)this.rootView.getContext()).getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        this.toolbar.setNavigationIcon(R.drawable.icon_close_button);
        this.toolbar.setNavigationContentDescription(this.rootView.getContext().getString(R.string.contentdesc_navigation_close));
        // On the constructor's call to step 0, the progress fragment's commit may still be
        // pending, so the reset is skipped until it is attached.
        if (this.progressFragment.isAdded()) {
            this.progressFragment.updateStepIndicators(0);
        }
    }

}
