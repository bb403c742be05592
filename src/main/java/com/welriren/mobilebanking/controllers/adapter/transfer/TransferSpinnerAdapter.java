package com.welriren.mobilebanking.controllers.adapter.transfer;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welriren.mobilebanking.model.activation.CardObject;
import com.welriren.mobilebanking.model.transfer.TransferSpinnerModel;
import com.mtb.mbanking.sc.retail.prod.R;

import java.util.ArrayList;

/**
 * Rows of a CustomSpinner. items starts with the prompt row ("Select an Account"), so spinner
 * positions are one past the indices of the list handed in, unless that list already starts with
 * the prompt (a list taken back from an earlier adapter), which is then kept as it is.
 */
public class TransferSpinnerAdapter extends BaseAdapter {

    public final ArrayList<TransferSpinnerModel> items;

    /**
     * When true, an account row also shows its balance summary.
     */
    public final boolean showBalance;

    public TransferSpinnerAdapter(ArrayList list, String prompt, boolean showBalance) {
        this.showBalance = showBalance;
        if (!list.isEmpty() && list.get(0) instanceof TransferSpinnerModel
                && prompt.equals(((TransferSpinnerModel) list.get(0)).getAccountNickName())) {
            items = list;
        } else {
            TransferSpinnerModel promptRow = new TransferSpinnerModel();
            promptRow.setAccountNickName(prompt);
            items = new ArrayList<>();
            items.add(promptRow);
            items.addAll(list);
        }
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Every position reports id 0, so ids cannot tell items apart.
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        SpinnerViewHolder holder;
        if (view == null) {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.transfer_spinner_item, viewGroup, false);
            holder = new SpinnerViewHolder();
            ButterKnife.bind(holder, view);
            view.setTag(holder);
        } else {
            holder = (SpinnerViewHolder) view.getTag();
        }
        Object item = items.get(i);
        String text;
        if (item instanceof CardObject) {
            text = ((CardObject) item).getDescription();
        } else {
            TransferSpinnerModel account = (TransferSpinnerModel) item;
            text = account.getAccountNickName();
            if (showBalance && i > 0 && !TextUtils.isEmpty(account.getBalanceSummary())) {
                text = text + "  " + account.getBalanceSummary();
            }
        }
        holder.spinnerItem.setText(text);
        return view;
    }

    /**
     * Holds the single text view of a spinner row, set by its view binding.
     */
    public class SpinnerViewHolder {
        @BindView(R.id.tv_spinner_item)
        AppCompatTextView spinnerItem;
    }
}
