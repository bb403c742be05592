/*
 * A spinner that lists one entry per DashboardWidget constant, through a HintAdapter built and
 * attached in its constructor. HintAdapter holds its own list of CustomWidgetTypeModel values
 * (display name and widget type) and overrides count, item, id and view methods to read from that
 * list instead of ArrayAdapter's storage. Both the closed and drop-down rows inflate
 * widget_spinner_layout, reuse a SpinnerViewHolder stored in the view tag, and show the display
 * name.
 */
package com.welriren.mobilebanking.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welriren.mobilebanking.model.CustomWidgetTypeModel;
import com.mtb.mbanking.sc.retail.prod.R;

import java.util.ArrayList;

import app.alerts.DashboardWidget;
import app.logging.Logger;

public class WidgetSpinner extends AppCompatSpinner {

  public final HintAdapter hintAdapter;

  @Override
  public HintAdapter getAdapter() {
    return hintAdapter;
  }

  public WidgetSpinner(final Context context) {
    super(context, null);
    Logger.initLogger(this.getClass().getSimpleName());
    hintAdapter = new HintAdapter(context);
    hintAdapter.setDropDownViewResource(R.layout.widget_spinner_layout);
    setAdapter(hintAdapter);
  }

  public class HintAdapter extends ArrayAdapter {
    public final ArrayList items = new ArrayList();

    public HintAdapter(final Context context) {

      super(context, R.layout.widget_spinner_layout);
      // Entries follow the enum's declaration order, which makes each position stand for the same
      // widget every time.
      for (DashboardWidget widget : DashboardWidget.values()) {
        items.add(new CustomWidgetTypeModel(widget.getDisplayName(), widget.getWidgetType()));
      }
    }

    @Override
    public final int getCount() {
      return items.size();
    }

    @Override
    public final Object getItem(final int position) {
      return (CustomWidgetTypeModel) items.get(position);
    }

    @Override
    public final long getItemId(final int position) {
      // Ids are positions, so an id is only as stable as the enum order above.
      return position;
    }

    @Override
    public final View getDropDownView(final int position, View view, final ViewGroup viewGroup) {
      final CustomWidgetTypeModel item = (CustomWidgetTypeModel) items.get(position);
      SpinnerViewHolder holder;

      if (view == null) {

        view = LayoutInflater.from(getContext()).inflate(R.layout.widget_spinner_layout, null);
        holder = new SpinnerViewHolder(view);
        view.setTag(holder);
      } else {
        // A recycled view must come from this adapter, because its tag is cast to
        // SpinnerViewHolder.
        holder = (SpinnerViewHolder) view.getTag();
      }
      holder.spinnerItem.setText(item.getDisplayName());
      // Padding is in raw pixels: 50 left and right, 25 top and bottom. It applies only to
      // drop-down rows.
      view.setPadding(50, 25, 50, 25);
      return view;
    }

    @Override
    public final View getView(final int position, View view, final ViewGroup viewGroup) {
      final CustomWidgetTypeModel item = (CustomWidgetTypeModel) items.get(position);
      SpinnerViewHolder holder;

      if (view == null) {

        view = LayoutInflater.from(getContext()).inflate(R.layout.widget_spinner_layout, null);
        holder = new SpinnerViewHolder(view);
        view.setTag(holder);
      } else {
        holder = (SpinnerViewHolder) view.getTag();
      }
      holder.spinnerItem.setText(item.getDisplayName());
      return view;
    }

    public class SpinnerViewHolder {

      @BindView(R.id.tv_spinner_item)
      AppCompatTextView spinnerItem;

      public SpinnerViewHolder(final View view) {
        // ButterKnife fills spinnerItem through the generated
        // WidgetSpinner$HintAdapter$SpinnerViewHolder_ViewBinding.
        ButterKnife.bind(this, view);
      }
    }
  }
}
