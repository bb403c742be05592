/*
 * Shows chat entries in a RecyclerView. Each entry's class picks one of five view types, and each
 * type has its own layout and holder. onCreateViewHolder inflates that layout and binds its views
 * with ButterKnife, and onBindViewHolder fills in the entry's text. Check, button and loader
 * entries scale in the first time their position is bound; lastAnimatedPosition tracks the highest
 * position animated so far.
 */
package com.welriren.mobilebanking.pub.lorbeRo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

import butterknife.ButterKnife;

import com.google.android.material.datepicker.OptionClickListener;
import com.mtb.mbanking.sc.retail.prod.R;

import ee.ActionItem;
import ee.ButtonItem;
import ee.CheckItem;
import ee.DialogEntry;
import ee.DynamicListEntry;
import ee.LoaderItem;

import java.util.ArrayList;

import androidx.recyclerview.widget.RecyclerView;

/**
 * This class is the ChatBot adapter class. It binds the values of the
 * ChatBot chat items to their views.
 */
public final class LorbeRoActivityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	/**
	 * Every element must be a DialogEntry. The list must be set before the RecyclerView first asks
	 * for the item count.
	 */
	public ArrayList items;
	/**
	 * Starting at -1 lets position 0 animate on its first bind. The value only grows, because
	 * playEntryAnimation never lowers it.
	 */
	public int lastAnimatedPosition = -1;

	/*
	 * Number of items.
	 */
	@Override
	public final int getItemCount() {
		return items.size();
	}

	/*
	 * View type of the item at the given position.
	 */
	@Override
	public final int getItemViewType(int position) {
		// The first matching instanceof check wins. Any other entry falls back to type 0, which
		// onBindViewHolder casts to CheckItem, so every entry must be one of the five listed
		// classes.
		DialogEntry item = (DialogEntry) items.get(position);
		if (item instanceof CheckItem) {
			return 0;
		} else if (item instanceof ButtonItem) {
			return 1;
		} else if (item instanceof DynamicListEntry) {
			return 2;
		} else if (item instanceof LoaderItem) {
			return 3;
		} else if (item instanceof ActionItem) {
			return 4;
		}
		return 0;
	}

	/*
	 * Binds the item at the given position to its view holder.
	 */
	@Override
	public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
		// The type is worked out again from the item, so it matches the holder that
		// onCreateViewHolder built for this position.
		int viewType = getItemViewType(position);
		if (viewType == 0) {
			CheckItem item = (CheckItem) items.get(position);
			LorbeRoActivityAdapter$DialogItemViewHolderText holder = (LorbeRoActivityAdapter$DialogItemViewHolderText) viewHolder;
			holder.textView.setText(item.getText());
			// INVISIBLE keeps the image's space, so the text lines up the same whether or not the
			// image shows.
			if (item.isFirst()) {
				holder.image.setVisibility(View.VISIBLE);
			} else {
				holder.image.setVisibility(View.INVISIBLE);
			}
			playEntryAnimation(holder, position);
		}
		if (viewType == 1) {
			ButtonItem buttonItem = (ButtonItem) items.get(position);
			LorbeRoActivityAdapter$DialogItemViewHolderOption holderOption = (LorbeRoActivityAdapter$DialogItemViewHolderOption) viewHolder;
			holderOption.button.setText(buttonItem.getText());
			// Holders are recycled, so the listener is reset on every bind. Otherwise it would
			// still point at the item the holder showed before.
			holderOption.button.setOnClickListener(new OptionClickListener(2, buttonItem));
			playEntryAnimation(holderOption, position);
		}

		// Types 2 and 4 are never animated.
		if (viewType == 2) {
			DynamicListEntry dynamicListEntry = (DynamicListEntry) items.get(position);
			LorbeRoActivityAdapter$DialogItemViewHolderTimeStampMTB holderTimeSTampMTB = (LorbeRoActivityAdapter$DialogItemViewHolderTimeStampMTB) viewHolder;
			holderTimeSTampMTB.textView
					.setText(dynamicListEntry.getText());
		}
		if (viewType == 3) {
			LoaderItem loaderItem = (LoaderItem) items.get(position);
			LorbeRoActivityAdapter$DialogItemViewHolderSelectedOption holderSelectedOption = (LorbeRoActivityAdapter$DialogItemViewHolderSelectedOption)viewHolder;
			holderSelectedOption.textView.setText(loaderItem.getText());
			playEntryAnimation(holderSelectedOption, position);
		}
		if (viewType == 4) {
			ActionItem userSelectionTime = (ActionItem) items.get(position);
			LorbeRoActivityAdapter$DialogItemViewHolderTimeStampUser holderTimeStamp = (LorbeRoActivityAdapter$DialogItemViewHolderTimeStampUser) viewHolder;
			holderTimeStamp.textView.setText(userSelectionTime.getText());
		}
	}

	/*
	 * Creates the view holder for the given view type.
	 */
	@Override
	public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewgroup, int viewtype) {
		Context context = viewgroup.getContext();
		// These codes must match those from getItemViewType. attachToRoot is false because the
		// RecyclerView adds the view to the parent itself.
		if (viewtype == 0) {
			View v = LayoutInflater.from(context).inflate(R.layout.lorbero_activity_dialog_item_text, viewgroup, false);
			LorbeRoActivityAdapter$DialogItemViewHolderText holder = new LorbeRoActivityAdapter$DialogItemViewHolderText(v);
			ButterKnife.bind(holder, v);
			return holder;
		} else if (viewtype == 1) {
			View v = LayoutInflater.from(context).inflate(R.layout.lorbero_activity_dialog_item_option, viewgroup, false);
			LorbeRoActivityAdapter$DialogItemViewHolderOption holder = new LorbeRoActivityAdapter$DialogItemViewHolderOption(v);
			ButterKnife.bind(holder, v);
			return holder;
		} else if (viewtype == 2) {
			View v = LayoutInflater.from(context).inflate(R.layout.lorbero_activity_dialog_item_timestamp_mtb, viewgroup, false);
			LorbeRoActivityAdapter$DialogItemViewHolderTimeStampMTB holder = new LorbeRoActivityAdapter$DialogItemViewHolderTimeStampMTB(v);
			ButterKnife.bind(holder, v);
			return holder;
		} else if (viewtype == 3) {
			View v = LayoutInflater.from(context).inflate(R.layout.lorbero_activity_dialog_item_selected_option, viewgroup, false);
			LorbeRoActivityAdapter$DialogItemViewHolderSelectedOption holder = new LorbeRoActivityAdapter$DialogItemViewHolderSelectedOption(v);
			ButterKnife.bind(holder, v);
			return holder;
		} else if (viewtype == 4) {
			View v = LayoutInflater.from(context).inflate(R.layout.lorbero_activity_dialog_item_timestamp_user, viewgroup, false);
			LorbeRoActivityAdapter$DialogItemViewHolderTimeStampUser holder = new LorbeRoActivityAdapter$DialogItemViewHolderTimeStampUser(v);
			ButterKnife.bind(holder, v);
			return holder;
		}
		// getItemViewType only returns 0 to 4, so this line is reached only if it is called with
		// some other type.
		return null;
	}

	/*
	 * Playing animation.
	 */
	public final void playEntryAnimation(LorbeRoActivityAdapter$DialogItemViewHolder dialogitemviewholder, int i) {
		// Only a position beyond the highest one animated so far plays the animation. For example,
		// once positions 0 to 5 have animated, scrolling back to 3 shows no animation, but binding
		// 6 animates and sets the mark to 6.
		if (i > lastAnimatedPosition) {
			// Scales from zero to full size on both axes around the view's centre (0.5 relative to
			// itself), over 500 ms.
			ScaleAnimation scaleAnimation = new ScaleAnimation(0f, 1f, 0f, 1f, Animation.RELATIVE_TO_SELF, 0.5f,
					Animation.RELATIVE_TO_SELF, 0.5f);
			scaleAnimation.setDuration(500L);
			dialogitemviewholder.parentLayout.startAnimation(scaleAnimation);
			lastAnimatedPosition = i;
		}
	}
}
