/*
 * Builds the sub-user filter screen. The constructor inflates the layout, binds the views, sets up
 * the action bar and shows a progress bar until populateOptions supplies the option list.
 * populateOptions fills the radio group with an "ALL CARDS" entry plus one button per option,
 * pre-checks the entry matching the activity's accountNumber, then reveals the list and scrolls
 * the checked button into view. applyClick maps the checked button's text back to an account
 * number and posts it as a sticky EventBus payload. Both methods share the subUserOptions list, so
 * applyClick relies on populateOptions having run first.
 */
package com.welriren.mobilebanking.views.bcc;

import android.graphics.Rect;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.ContentLoadingProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welriren.mobilebanking.controllers.activities.bcc.FilterSubUsersActivity;
import com.welriren.mobilebanking.views.BaseView;
import com.welriren.mobilebanking.views.IView;
import com.mtb.mbanking.sc.retail.prod.R;

import java.util.ArrayList;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import app.events3.Payload;
import app.ui.AppUtils;

public class FilterSubUserView extends BaseView implements IView {

    public final View rootView;
    public final FilterSubUsersActivity activity;
    public final EventBus eventBus;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    @BindView(R.id.tv_filter_radio_group)
    public RadioGroup radioGroup;

    @BindView(R.id.progress_filter_activity)
    public ContentLoadingProgressBar progressBar;

    @BindView(R.id.filter_activity_rl)
    public RelativeLayout relativeLayout;

    @BindView(R.id.filter_activity_scroll_view)
    public ScrollView scrollView;

    public ArrayList subUserOptions;

    public FilterSubUserView(LayoutInflater inflater) {
        // The inflater must belong to a FilterSubUsersActivity, because its context is cast to
        // that type on the next line.
        rootView = inflater.inflate(R.layout.activity_filter_sub_users, null);
        activity = (FilterSubUsersActivity) rootView.getContext();
        // Binding must happen before the toolbar and the other bound fields are used below.
        unbinder = ButterKnife.bind(this, rootView);
        activity.setSupportActionBar(toolbar);
        if (activity.getSupportActionBar() != null) {
            activity.getSupportActionBar().setTitle("Filter Activity");
            activity.getSupportActionBar().setDisplayShowHomeEnabled(true);
            activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            toolbar.setNavigationIcon(R.drawable.icon_close_button);
        }
        // The list container stays hidden and the spinner stays visible until populateOptions
        // finishes.
        progressBar.setVisibility(View.VISIBLE);
        relativeLayout.setVisibility(View.GONE);
        eventBus = EventBus.getDefault();
    }

    @OnClick(R.id.btn_filter_back)
    public void backClick() {
        activity.onBackPressed();
    }

    /**
     * Each option is expected as "key|label", and the label may repeat the key in parentheses.
     */
    public final void populateOptions(ArrayList subUserOptions) {

        this.subUserOptions = subUserOptions;

        // The loop runs size + 1 times. Index 0 is the "ALL CARDS" entry and index i maps to
        // option i - 1, so three options give four buttons with ids 1000 to 1003.
        for (int index = 0; index <= subUserOptions.size(); index++) {
            RadioButton radioButton = new RadioButton(activity);
            radioButton.setId(1000 + index);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            );
            radioButton.setLayoutParams(params);
            radioButton.setTextSize(18);

            if (index == 0) {
                radioButton.setText("ALL CARDS");
                if (!TextUtils.isEmpty(activity.accountNumber) && activity.accountNumber.equals("ALL CARDS")) {
                    radioButton.setChecked(true);
                }
            } else {
                // For the option "1234|Card A (1234)", text becomes "Card A (1234)" and subText
                // becomes "(1234)".
                String option = (String) subUserOptions.get(index - 1);
                String text = option.substring(option.indexOf("|") + 1, option.length());
                String subText = "(" + option.substring(0, option.indexOf("|")) + ")";
                Map regionZones = AppUtils.regionZones;

                // When the label repeats the parenthesized key, that part is rendered in small
                // grey type through Html.fromHtml.
                if (text.contains(subText)) {
                    text = text.replace(subText, "<font color='#767676'><small>" + subText + "</small></font>");
                }
                radioButton.setText(Html.fromHtml(text));

                // A sub-user button is pre-checked when its parenthesized key contains the
                // activity's account number, unless that number is "ALL CARDS".
                if (!TextUtils.isEmpty(activity.accountNumber) && subText.contains(activity.accountNumber) && !activity.accountNumber.equals("ALL CARDS")) {
                    radioButton.setChecked(true);
                }
            }

            radioButton.setPadding(60, 60, 8, 60);

            LinearLayout divider = new LinearLayout(activity);
            divider.setLayoutParams(params);
            divider.setBackground(activity.getResources().getDrawable(R.drawable.line_divider));

            // Each button is followed by a divider, so the group's children alternate between
            // button and divider, and child 0 is always the "ALL CARDS" button.
            radioGroup.addView(radioButton);
            radioGroup.addView(divider);
        }

        // If no button matched the account number, the group falls back to checking "ALL CARDS".
        if (radioGroup.getCheckedRadioButtonId() == -1) {
            RadioButton radioButton = (RadioButton) radioGroup.getChildAt(0);
            radioButton.setChecked(true);
        }

        progressBar.setVisibility(View.GONE);
        relativeLayout.setVisibility(View.VISIBLE);
        // The scroll logic is posted so that it runs after layout, when the checked button's
        // position and height are known.
        scrollView.post(new Runnable() {
            @Override
            public void run() {
                int radioButtonID = radioGroup.getCheckedRadioButtonId();
                View radioButton = radioGroup.findViewById(radioButtonID);
                Rect scrollBounds = new Rect();
                scrollView.getDrawingRect(scrollBounds);

                float top = radioButton.getY();
                float bottom = top + radioButton.getHeight();

                // The button counts as visible only if its top is inside the viewport and its
                // bottom sits more than 300 pixels above the viewport's bottom edge. Otherwise the
                // view scrolls so the button is at the top.
                boolean scrolled = scrollBounds.top <= top && scrollBounds.bottom > bottom + 300;
                if (!scrolled) {
                    scrollView.scrollTo(0, radioButton.getTop());
                }
            }
        });
    }

    @OnClick(R.id.btn_filter_apply)
    public void applyClick() {
        // get selected radio button from radioGroup
        int selectedId = radioGroup.getCheckedRadioButtonId();

        View radioButton = radioGroup.findViewById(selectedId);
        int selectedPosition = radioGroup.indexOfChild(radioButton);

        // The index lookup returns the same checked button. Its text has the HTML tags already
        // rendered away, for example "Card A (1234)".
        RadioButton chosenButton = (RadioButton) radioGroup.getChildAt(selectedPosition);

        String selectedText = chosenButton.getText().toString();

        String accountNumber = "";

        if (!TextUtils.isEmpty(selectedText)) {
            if (selectedText.equals("ALL CARDS")) {
                accountNumber = "ALL CARDS";
            } else {
                for (int i = 0; i < subUserOptions.size(); i++) {
                    String option = (String) subUserOptions.get(i);
                    // The first option whose raw string contains the displayed label wins, and its
                    // key before "|" becomes the account number.
                    if (option.contains(selectedText)) {
                        accountNumber = option.substring(0, option.indexOf("|"));
                        break;
                    }
                }
            }

            // Nothing is posted if no option matched. The event is sticky, so a subscriber that
            // registers later still receives the latest selection.
            if (!TextUtils.isEmpty(accountNumber)) {
                Payload payload = new Payload(912, accountNumber);
                eventBus.postSticky(payload);
            }

        }
    }
}
