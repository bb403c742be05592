/*
 * Toggles a collapsible group in the account detail list when its header is clicked. A null
 * item.collapsedChildren means the group is expanded. Collapsing moves the rows below the header
 * into that list, and expanding puts them back and sets it to null again. Each change is reported
 * to the adapter as one range removal or insertion, so the list updates in place.
 */
package com.welriren.mobilebanking.controllers.adapter.accounts;

import android.view.View;

import com.mtb.mbanking.sc.retail.prod.R;

import java.util.ArrayList;
import java.util.Iterator;

import app.network.TraceHelper;

class AccountDetailAdapter$6 implements View.OnClickListener {
	public final AccountDetailAdapter adapter;
	public final AccountDetailAdapter.Item item;
	public final AccountDetailAdapter.HeaderViewHolder headerHolder;
	public AccountDetailAdapter$6(AccountDetailAdapter adapter, AccountDetailAdapter.Item item, AccountDetailAdapter.HeaderViewHolder headerHolder) {
		this.adapter = adapter;
		this.item = item;
		this.headerHolder = headerHolder;
	}
	@Override
	public final void onClick(View v) {
		TraceHelper.onClickEnter(v);
		try {
			// An empty collapse leaves collapsedChildren as an empty, non-null list, so the next
			// click takes the expand branch and inserts nothing.
			if (item.collapsedChildren == null) {
				// Collapse: move the child rows (types 2 and 3) below the header out of the list
				item.isCollapsed = true;
				item.collapsedChildren = new ArrayList<>();
				int headerIndex = adapter.items.indexOf(headerHolder.headerItem);
				int start = headerIndex + 1;
				int removed = 0;
				// The scan stops at the first row of another type or at the end of the list.
				// Example: a header at 4, types 2, 3, 2 at 5 to 7 and type 1 at 8 give removed 3
				// and a range of (5, 3).
				while (adapter.items.size() > start
						&& (((AccountDetailAdapter.Item) adapter.items.get(start)).type == 2
						|| ((AccountDetailAdapter.Item) adapter.items.get(start)).type == 3)) {
					// Removing at the same index each pass shifts the next row into start, so
					// start never needs to advance.
					item.collapsedChildren.add((AccountDetailAdapter.Item) adapter.items.remove(start));
					removed++;
				}
				adapter.notifyItemRangeRemoved(start, removed);
				headerHolder.imgGroupIndicator.setImageResource(R.drawable.summary_icon_sub_downarrow);
				headerHolder.imgGroupIndicator.setContentDescription("Collapsed");
			} else {
				// Expand: put the stored child rows back below the header
				item.isCollapsed = false;
				int headerIndex = adapter.items.indexOf(headerHolder.headerItem);
				int start = headerIndex + 1;
				Iterator iterator = item.collapsedChildren.iterator();
				int position = start;
				while (iterator.hasNext()) {
					AccountDetailAdapter.Item child = (AccountDetailAdapter.Item) iterator.next();
					// Children go back in the order they were removed, each one slot after the
					// previous one.
					adapter.items.add(position, child);
					position++;
				}
				// position - headerIndex - 1 is the number of rows inserted; with the header at 4
				// and 3 stored children, position ends at 8, giving a range of (5, 3).
				adapter.notifyItemRangeInserted(start, position - headerIndex - 1);
				headerHolder.imgGroupIndicator.setImageResource(R.drawable.summary_icon_sub_uparrow);
				headerHolder.imgGroupIndicator.setContentDescription("Expanded");
				// Clearing the list last marks the group as expanded for the next click.
				item.collapsedChildren = null;
			}
		} finally {
			TraceHelper.onClickExit();
		}
	}
}
