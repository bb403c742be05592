package com.welriren.mobilebanking.views.billpay;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.welriren.mobilebanking.controllers.activities.BaseActivity;
import com.welriren.mobilebanking.controllers.fragments.billpay.AddPayeeSearchFragment;
import com.welriren.mobilebanking.model.billpay.AddPayeeDataBundle;
import com.welriren.mobilebanking.model.billpay.PayeeModelObject;
import com.welriren.mobilebanking.views.BaseView;
import com.welriren.mobilebanking.views.CustomEditText;
import com.welriren.mobilebanking.views.IPageLevelError;
import com.welriren.mobilebanking.views.IView;
import com.mtb.mbanking.sc.retail.prod.R;

import org.greenrobot.eventbus.EventBus;

import app.events3.PayeeRequest;
import app.ui.UiUtils;

import unnamed.ErrorLogger;

/**
 * Step 0 of adding a payee: the company name to search for. Search posts PayeeRequest 22 with the name in a
 * PayeeModelObject (the fragment loads the company payees, 548); Cancel posts 25, which closes the screen. Coming back
 * from the result list, the name searched for is shown again.
 */
public class AddPayeeSearchFragmentView extends BaseView implements IView, IPageLevelError {

    public final View rootView;
    final CustomEditText payeeName;
    final TextView payeeNameError;

    public AddPayeeSearchFragmentView(LayoutInflater inflater, ViewGroup container, AddPayeeSearchFragment fragment) {
        rootView = inflater.inflate(R.layout.add_payee_search_fragment_view, container, false);
        payeeName = rootView.findViewById(R.id.payee_search_name);
        payeeNameError = rootView.findViewById(R.id.payee_search_name_error);
        payeeName.setAllowPaste(true);
        payeeName.setFilters(new InputFilter[]{new AddPayeeHelper.ExcludeFilter()});
        Bundle extras = fragment.getArguments();
        if (extras != null && extras.getSerializable("payeeData") instanceof AddPayeeDataBundle) {
            PayeeModelObject searched = ((AddPayeeDataBundle) extras.getSerializable("payeeData")).getPayeeSearchDetails();
            if (searched != null)
                payeeName.setText(searched.getName());
        }
        rootView.findViewById(R.id.search_btn).setOnClickListener(v -> handleSearchButton());
        rootView.findViewById(R.id.btn_cancel_transaction).setOnClickListener(
                v -> EventBus.getDefault().post(new PayeeRequest(25)));
        AddPayeeHelper.attachTouchListeners(rootView, (BaseActivity) rootView.getContext());
    }

    public void handleSearchButton() {
        UiUtils.resetErrorState();
        String name = payeeName.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            payeeNameError.setVisibility(View.VISIBLE);
            ErrorLogger.setErrorText(rootView, R.string.manual_payee_name_empty, payeeNameError);
            UiUtils.showPageLevelError(rootView.getContext(), AddPayeeHelper.toolbar,
                    "There is 1 error that needs to be fixed before you can proceed to the next step.",
                    ErrorLogger.getString(rootView, R.string.link_first_error), true, false);
            return;
        }
        payeeNameError.setVisibility(View.GONE);
        UiUtils.hideSoftKeyboard2((BaseActivity) rootView.getContext());
        PayeeModelObject search = new PayeeModelObject();
        search.setName(name);
        EventBus.getDefault().post(new PayeeRequest(22, search));
    }

    /** The popup's "first error" link: the name field takes the focus. */
    public final void handleLinkClick() {
        payeeName.requestFocus();
        AddPayeeHelper.scrollView.scrollTo(0, payeeName.getTop());
        UiUtils.onErrorFieldFocused((BaseActivity) rootView.getContext());
    }
}
