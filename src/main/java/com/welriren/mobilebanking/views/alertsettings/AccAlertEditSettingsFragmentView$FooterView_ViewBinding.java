/*
 * Connects FooterView's fields and handlers to the inflated footer layout. The constructor finds
 * the back button, submit button, delivery error text and unenroll text by id and stores them in
 * the target. It attaches click listeners that call goBack, saveCheckedDeliveryDetails and
 * unEnrollFromAlert. unbind undoes this once: it clears the target's fields and detaches the
 * listeners from the views this binding kept.
 */
package com.welriren.mobilebanking.views.alertsettings;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import com.mtb.mbanking.sc.retail.prod.R;

import binding.DebouncedClickListener;
import binding.ViewFinder;

public class AccAlertEditSettingsFragmentView$FooterView_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a second unbind call detects this and stops there.
     */
    public AccAlertEditSettingsFragmentView.FooterView target;

    /**
     * The clicked views are also kept here, outside the target, so unbind can still remove their
     * listeners after it has cleared the target's fields.
     */
    public View btnBackView;

    public View btnSubmitView;

    public View unenrollAlertView;

    public AccAlertEditSettingsFragmentView$FooterView_ViewBinding(final AccAlertEditSettingsFragmentView.FooterView target, View source) {
        this.target = target;

        View view;
        view = ViewFinder.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'goBack'");
        target.btnBack = ViewFinder.castView(view, R.id.btn_back, "field 'btnBack'", AppCompatButton.class);
        btnBackView = view;
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View clicked) {
                target.goBack();
            }
        });
        view = ViewFinder.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'saveCheckedDeliveryDetails'");
        target.btnSubmit = ViewFinder.castView(view, R.id.btn_submit, "field 'btnSubmit'", AppCompatButton.class);
        btnSubmitView = view;
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View clicked) {
                target.saveCheckedDeliveryDetails();
            }
        });
        // The error text has no listener, so the binding keeps no view reference of its own for
        // it.
        target.localDeliveryErrorView = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.delivery_error_view, "field 'localDeliveryErrorView'"), R.id.delivery_error_view, "field 'localDeliveryErrorView'", AppCompatTextView.class);
        view = ViewFinder.findRequiredView(source, R.id.btn_unenroll_alert, "field 'unenrollAlertButton' and method 'unEnrollFromAlert'");
        target.unenrollAlertButton = ViewFinder.castView(view, R.id.btn_unenroll_alert, "field 'unenrollAlertButton'", AppCompatTextView.class);
        unenrollAlertView = view;
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View clicked) {
                target.unEnrollFromAlert();
            }
        });
    }

    @Override
    public final void unbind() {
        AccAlertEditSettingsFragmentView.FooterView target = this.target;
        // A second call finds target already null and throws instead of touching the views again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnBack = null;
        target.btnSubmit = null;
        target.localDeliveryErrorView = null;
        target.unenrollAlertButton = null;

        // Detaching the listeners drops the views' references to handlers that call into the
        // target.
        btnBackView.setOnClickListener(null);
        btnBackView = null;
        btnSubmitView.setOnClickListener(null);
        btnSubmitView = null;
        unenrollAlertView.setOnClickListener(null);
        unenrollAlertView = null;
    }
}
