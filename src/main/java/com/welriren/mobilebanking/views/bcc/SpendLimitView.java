/*
 * Sets up the spend-limits list screen. It inflates the layout, binds the toolbar and progress
 * bar, titles the action bar and prepares a vertical RecyclerView. Two item decorations are
 * created and kept in fields rather than attached in this constructor, and the progress bar starts
 * out visible.
 */
package com.welriren.mobilebanking.views.bcc;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welriren.mobilebanking.controllers.activities.bcc.SpendLimitActivity;
import com.welriren.mobilebanking.controllers.adapter.bcc.SpendLimitAdapter;
import com.welriren.mobilebanking.views.BaseView;
import com.welriren.mobilebanking.views.IView;
import com.welriren.mobilebanking.views.SimpleDividerItemDecoration;
import com.welriren.mobilebanking.views.VerticalSpaceItemDecoration;
import com.mtb.mbanking.sc.retail.prod.R;

public class SpendLimitView extends BaseView implements IView {

    public final View rootView;
    public final RecyclerView recyclerView;
    public final VerticalSpaceItemDecoration verticalSpaceDecoration;
    public final SimpleDividerItemDecoration dividerDecoration;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    @BindView(R.id.progress_spend_limit_activity)
    public ContentLoadingProgressBar progressBar;

    public SpendLimitAdapter adapter;

    public SpendLimitView(LayoutInflater inflater) {
        rootView = inflater.inflate(R.layout.activity_spend_limit, null);
        // The inflater must come from a SpendLimitActivity, because its context is cast to that
        // type.
        SpendLimitActivity activity = (SpendLimitActivity) rootView.getContext();
        unbinder = ButterKnife.bind(this, rootView);
        activity.setSupportActionBar(toolbar);
        if (activity.getSupportActionBar() != null) {
            activity.getSupportActionBar().setTitle("Spend Limits");
            activity.getSupportActionBar().setDisplayShowHomeEnabled(true);
            activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // The recycler is looked up directly with findViewById rather than bound, so it is set
        // even without a @BindView annotation.
        recyclerView = rootView.findViewById(R.id.tv_spend_limit_recycler_view);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(rootView.getContext());
        // A LinearLayoutManager built with no orientation argument lays the rows out vertically.
        recyclerView.setLayoutManager(layoutManager);

        verticalSpaceDecoration = new VerticalSpaceItemDecoration();
        dividerDecoration = new SimpleDividerItemDecoration(rootView.getContext(), 0);

        // Nested scrolling is turned off so the list does not scroll on its own inside a scrolling
        // parent.
        recyclerView.setNestedScrollingEnabled(false);

        // The spinner is shown from construction, and nothing in this class hides it.
        progressBar.setVisibility(View.VISIBLE);
    }
}
