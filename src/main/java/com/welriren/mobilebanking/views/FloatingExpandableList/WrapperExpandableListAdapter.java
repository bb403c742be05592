/*
 * Wraps another ExpandableListAdapter, forwarding each overridden call to it unchanged while
 * recording each group's expanded state in expandedGroups. That state is written from three
 * places: getGroupView stores the isExpanded flag the list passes when binding a group row, and
 * onGroupExpanded and onGroupCollapsed store true or false before forwarding. getGroupView also
 * undoes a visibility change marked on a recycled group view before the wrapped adapter rebinds
 * it. Observers are attached to the wrapped adapter, so change notifications come from it rather
 * than from this wrapper's base class.
 */
package com.welriren.mobilebanking.views.FloatingExpandableList;

import android.database.DataSetObserver;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListAdapter;

import com.mtb.mbanking.sc.retail.prod.R;

public class WrapperExpandableListAdapter extends BaseExpandableListAdapter {
  public final ExpandableListAdapter wrapped;
  /**
   * Keyed by group position, not group id. A position never recorded reads as false from
   * SparseBooleanArray.get, and entries are never removed here when the data changes.
   */
  public final SparseBooleanArray expandedGroups = new SparseBooleanArray();

  public WrapperExpandableListAdapter(ExpandableListAdapter expandableListAdapter) {
    this.wrapped = expandableListAdapter;
  }

  @Override // android.widget.ExpandableListAdapter
  public void registerDataSetObserver(DataSetObserver dataSetObserver) {
    this.wrapped.registerDataSetObserver(dataSetObserver);
  }

  @Override // android.widget.ExpandableListAdapter
  public void unregisterDataSetObserver(DataSetObserver dataSetObserver) {
    this.wrapped.unregisterDataSetObserver(dataSetObserver);
  }

  @Override // android.widget.ExpandableListAdapter
  public int getGroupCount() {
    return this.wrapped.getGroupCount();
  }

  @Override // android.widget.ExpandableListAdapter
  public int getChildrenCount(int groupPosition) {
    return this.wrapped.getChildrenCount(groupPosition);
  }

  @Override // android.widget.ExpandableListAdapter
  public Object getGroup(int groupPosition) {
    return this.wrapped.getGroup(groupPosition);
  }

  @Override // android.widget.ExpandableListAdapter
  public Object getChild(int groupPosition, int childPosition) {
    return this.wrapped.getChild(groupPosition, childPosition);
  }

  @Override // android.widget.ExpandableListAdapter
  public long getGroupId(int groupPosition) {
    return this.wrapped.getGroupId(groupPosition);
  }

  @Override // android.widget.ExpandableListAdapter
  public long getChildId(int groupPosition, int childPosition) {
    return this.wrapped.getChildId(groupPosition, childPosition);
  }

  @Override // android.widget.ExpandableListAdapter
  public boolean hasStableIds() {
    return this.wrapped.hasStableIds();
  }

  @Override // android.widget.ExpandableListAdapter
  public View getGroupView(int groupPosition, boolean isExpanded, View view, ViewGroup viewGroup) {
    Object tag;
    // A recycled view may carry a visibility change recorded in its tag; undo it before reuse.
    if (!(view == null || (tag = view.getTag(R.id.fgelv_tag_changed_visibility)) == null || !(tag instanceof Boolean))) {
      // The restore runs only when the tag holds a Boolean; a missing or non-Boolean tag skips it.
      boolean changedVisibility = ((Boolean) tag).booleanValue();
      if (changedVisibility) {
        view.setVisibility(View.VISIBLE);
      }
    }
    if (view != null) {
      // Every non-null view has the marker cleared, so the same recycled view is not made visible
      // again on a later rebind.
      view.setTag(R.id.fgelv_tag_changed_visibility, null);
    }
    // The flag the list supplies at bind time overwrites whatever onGroupExpanded or
    // onGroupCollapsed last stored for this position.
    this.expandedGroups.put(groupPosition, isExpanded);
    return this.wrapped.getGroupView(groupPosition, isExpanded, view, viewGroup);
  }

  @Override // android.widget.ExpandableListAdapter
  public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View view, ViewGroup viewGroup) {
    return this.wrapped.getChildView(groupPosition, childPosition, isLastChild, view, viewGroup);
  }

  @Override // android.widget.ExpandableListAdapter
  public boolean isChildSelectable(int groupPosition, int childPosition) {
    return this.wrapped.isChildSelectable(groupPosition, childPosition);
  }

  @Override // android.widget.ExpandableListAdapter
  public boolean isEmpty() {
    return this.wrapped.isEmpty();
  }

  @Override // android.widget.ExpandableListAdapter
  public void onGroupExpanded(int groupPosition) {
    // State is recorded before the wrapped adapter is notified, so it is already current during
    // the wrapped callback.
    this.expandedGroups.put(groupPosition, true);
    this.wrapped.onGroupExpanded(groupPosition);
  }

  @Override // android.widget.ExpandableListAdapter
  public void onGroupCollapsed(int groupPosition) {
    this.expandedGroups.put(groupPosition, false);
    this.wrapped.onGroupCollapsed(groupPosition);
  }

  @Override // android.widget.ExpandableListAdapter
  public long getCombinedChildId(long groupId, long childId) {
    return this.wrapped.getCombinedChildId(groupId, childId);
  }

  @Override // android.widget.ExpandableListAdapter
  public long getCombinedGroupId(long groupId) {
    return this.wrapped.getCombinedGroupId(groupId);
  }

  @Override // android.widget.ExpandableListAdapter
  public boolean areAllItemsEnabled() {
    return this.wrapped.areAllItemsEnabled();
  }
}
