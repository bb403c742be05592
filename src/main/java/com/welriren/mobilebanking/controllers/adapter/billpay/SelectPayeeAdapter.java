/*
 * Lists the company payees from an AddPayeeDataBundle in a BaseAdapter. getView reuses row views
 * through a ViewHolder stored in the view's tag. On a tap it writes the chosen payee into the
 * shared bundle and posts a PayeeRequest built from 13, 0 and that bundle on the default EventBus.
 */
package com.welriren.mobilebanking.controllers.adapter.billpay;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welriren.mobilebanking.model.billpay.AddPayeeDataBundle;
import com.welriren.mobilebanking.model.billpay.PayeeModelObject;
import com.mtb.mbanking.sc.retail.prod.R;

import app.events3.PayeeRequest;
import app.network.TraceHelper;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SelectPayeeAdapter extends BaseAdapter {
    public final LayoutInflater inflater;
    public final List payees;
    public final EventBus eventBus;
    public final AddPayeeDataBundle dataBundle;

    public SelectPayeeAdapter(Context context, AddPayeeDataBundle addPayeeDataBundle) {
        this.inflater = (LayoutInflater) context.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);

        this.eventBus = EventBus.getDefault();
        // The list the bundle returns here is the one kept; its elements are cast to
        // PayeeModelObject in getView.
        this.payees = addPayeeDataBundle.getCompanyPayees().getObject();
        this.dataBundle = addPayeeDataBundle;
    }


    @Override
    public int getCount() {
        return payees.size();
    }

    @Override
    public Object getItem(int i) {
        return payees.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids shift whenever the list changes.
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        if (convertView == null) {
            // Inflated with no parent, so the layout root's layout_ attributes are not applied.
            convertView = inflater.inflate(R.layout.select_payee_list_item, null);
            holder = new ViewHolder();
            ButterKnife.bind(holder, convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final PayeeModelObject payee = (PayeeModelObject) payees.get(position);
        holder.payeeName.setText(payee.getName());

        // A fresh listener is set on every call, so a recycled row reports the payee at its
        // current position, not the one it first showed.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TraceHelper.enterClick(v);
                try {
                    // The handler of the event receives this same bundle, so the choice must be
                    // stored before posting.
                    dataBundle.setThreeFactorPayloadData(payee);
                    PayeeRequest selectPayeeRequest = new PayeeRequest(13, 0, dataBundle);
                    eventBus.post(selectPayeeRequest);
                } finally {
                    TraceHelper.exitClick();
                }
            }
        });

        return convertView;
    }

    public static class ViewHolder {
        @BindView(R.id.payeeName)
        AppCompatTextView payeeName;

        public ViewHolder() {
        }
    }
}
