/*
 * Serves an expandable list whose groups are the strings in groupNames and whose children are
 * PullDownModel lists looked up in childMap by those strings. Each child is either a selectable
 * row (child type 1) or a sub-header, and both getChildView and isChildSelectable branch on that
 * type. Group headers reuse a recycled view through a HeaderViewHolder kept in its tag, while
 * child rows are inflated anew on every call. Rows in the group titled with the
 * chevron_title_business string get the business colours.
 */
package com.welriren.mobilebanking.controllers.adapter.accounts;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welriren.mobilebanking.model.PullDownModel;
import com.mtb.mbanking.sc.retail.prod.R;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PullDownAdapter extends BaseExpandableListAdapter
{
  /**
   * Group order: group positions index this list, and each entry is a key into childMap.
   */
  public final ArrayList groupNames;

  public final LayoutInflater inflater;

  /**
   * Each group name must map to a List, because getChild and getChildrenCount call methods on the
   * looked-up value.
   */
  public final HashMap childMap;

  /**
   * Keeps the passed map and list themselves, not copies.
   */
  public PullDownAdapter(HashMap listData, ArrayList groupNames, LayoutInflater layoutInflater)
  {
    childMap = listData;
    this.groupNames = groupNames;
    inflater = layoutInflater;
  }

  @Override
  public boolean isChildSelectable(int groupPosition, int childPosition)
  {
    // Only type 1 rows can be selected; a sub-header row of any other type returns false.
    PullDownModel model = getChild(groupPosition, childPosition);
    return model.getChildType() == 1;
  }

  @Override
  public PullDownModel getChild(int groupPosition, int childPosition)
  {
    // Example: groupPosition 1 takes groupNames[1], looks that name up in childMap and returns
    // element childPosition of the resulting list.
    return (PullDownModel) ((List) childMap.get(groupNames.get(groupPosition))).get(childPosition);
  }

  @Override
  public long getChildId(int groupPosition, int childPosition)
  {
    // Ids are positions within one group, so every group reuses 0, 1 and so on; hasStableIds
    // reports false.
    return childPosition;
  }

  @Override
  public int getChildrenCount(int groupPosition)
  {
    return ((List) childMap.get(groupNames.get(groupPosition))).size();
  }

  @Override
  public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent)
  {
    // Ignores convertView and inflates a new layout each call, so the two row types never share a
    // recycled view or holder.
    PullDownModel model = getChild(groupPosition, childPosition);
    String headerText = (String) groupNames.get(groupPosition);
    View childView;
    ChildViewHolder childViewHolder;
    SubHeaderViewHolder subHeaderViewHolder;

    if(model.getChildType() == 1)
    {
      childView = inflater.inflate(R.layout.pull_down_acc_child, null);
      childViewHolder = new ChildViewHolder();
      ButterKnife.bind(childViewHolder, childView);
      childViewHolder.tvChildName.setText(model.getChildItem());

      // Business colouring depends on the group title matching the chevron_title_business resource
      // text exactly.
      if(headerText.equals(childView.getContext().getString(R.string.chevron_title_business)))
      {
        childViewHolder.tvChildName.setTextColor(ContextCompat.getColor(parent.getContext(), R.color.pull_header_group_business));
      }
      else
      {
        childViewHolder.tvChildName.setTextColor(ContextCompat.getColor(parent.getContext(), R.color.colorPrimaryDark));
      }
    }
    else
    {
      childView = inflater.inflate(R.layout.pull_down_acc_sub_header, null);
      subHeaderViewHolder = new SubHeaderViewHolder();
      ButterKnife.bind(subHeaderViewHolder, childView);
      subHeaderViewHolder.tvSubHeader.setText(model.getSubHeader());
    }

    return childView;
  }

  @Override
  public Object getGroup(int groupPosition)
  {
    return groupNames.get(groupPosition);
  }

  @Override
  public int getGroupCount()
  {
    return groupNames.size();
  }

  @Override
  public long getGroupId(int groupPosition)
  {
    return groupPosition;
  }

  @Override
  public View getGroupView(int groupPosition, boolean isExpanded, View view, ViewGroup parent)
  {
    HeaderViewHolder headerViewHolder;
    String headerText = (String) groupNames.get(groupPosition);
    // A null view means nothing to recycle, so the header is inflated and its holder stored in the
    // tag for later calls.
    if (view == null)
    {
      view = inflater.inflate(R.layout.pull_down_acc_main_header, null);
      headerViewHolder = new HeaderViewHolder();
      ButterKnife.bind(headerViewHolder, view);
      view.setTag(headerViewHolder);
    }
    else
    {
      // The cast requires that any recycled view came from this method with a HeaderViewHolder
      // tag.
      headerViewHolder = (HeaderViewHolder) view.getTag();
    }

    // Both colours are set on every call because a recycled header may still carry another group's
    // colours.
    if(headerText.equals(view.getContext().getString(R.string.chevron_title_business)))
    {
      headerViewHolder.tvHeaderName.setTextColor(ContextCompat.getColor(parent.getContext(), R.color.pull_header_group_business));
      headerViewHolder.tvHeaderName.setBackgroundColor(ContextCompat.getColor(parent.getContext(), R.color.pull_header_business_background));
    }
    else
    {
      headerViewHolder.tvHeaderName.setTextColor(ContextCompat.getColor(parent.getContext(), R.color.colorPrimaryDark));
      headerViewHolder.tvHeaderName.setBackgroundColor(ContextCompat.getColor(parent.getContext(), R.color.pull_header_retail_background));
    }

    headerViewHolder.tvHeaderName.setText(headerText);
    return view;
  }

  @Override
  public boolean hasStableIds()
  {
    return false;
  }

  /**
   * ButterKnife.bind fills these package-visible fields through the matching
   * PullDownAdapter$..._ViewBinding classes.
   */
  public class ChildViewHolder
  {
    @BindView(R.id.tv_pull_down_child) AppCompatTextView tvChildName;
  }

  public class HeaderViewHolder
  {
    @BindView(R.id.tv_pull_down_main_header) AppCompatTextView tvHeaderName;
  }

  public class SubHeaderViewHolder
  {
    @BindView(R.id.tv_pull_down_sub_header) AppCompatTextView tvSubHeader;
  }

}
