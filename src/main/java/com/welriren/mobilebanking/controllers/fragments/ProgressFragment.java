/*
 * Draws a horizontal row of numbered steps for a multi-step flow and restyles the row as the flow
 * advances. newInstance puts the step count and labels into the arguments. onCreate copies them
 * into fields and sizes stepLayouts. onCreateView inflates one item per step with stretchable
 * spacers between them and marks the first step current. updateStepIndicators later restyles every
 * item from a current index, and scrollToEnd shows the rightmost steps. onAttach must set context
 * before onCreateView, because the spacers, fonts and colors read it.
 */
package com.welriren.mobilebanking.controllers.fragments;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mtb.mbanking.sc.retail.prod.R;

import io.github.inflationx.calligraphy3.CalligraphyTypefaceSpan;
import io.github.inflationx.calligraphy3.TypefaceUtils;

import colors.ColorUtils;

public class ProgressFragment extends Fragment {
    /**
     * These fields are static, so every instance shares them: each onCreate with arguments
     * overwrites them, while drawing uses the per-instance copies below.
     */
    public static int numSteps;
    public static String[] stepLabels;
    /*
     * Count and labels of this instance
     * */
    private int stepCount;
    /**
     * Read by index for each of stepCount steps, so it must hold at least that many labels.
     */
    private String[] stepNames;

    @BindView(R.id.progress_bar)
    LinearLayout progress_bar;

    @BindView(R.id.top_header_scroll)
    HorizontalScrollView topHeaderScroll;
    /*
     * Context
     * */
    public Context context;
    /*
     * Step Layout
     * */
    public RelativeLayout[] stepLayouts;
    public ViewGroup rootView;

    /**
     * This function takes in the number of steps and array of strings that will be page names.
     */
    public static ProgressFragment newInstance(int num, String[] labels) {
        ProgressFragment fragment = new ProgressFragment();
        Bundle args = new Bundle();
        args.putInt("numSteps", num);
        args.putStringArray("stepLabels", labels);
        fragment.setArguments(args);
        return fragment;
    } // newInstance

    public ProgressFragment() {
    } // constructor

    public void scrollToEnd() {
        // fullScroll with FOCUS_RIGHT jumps to the right edge of the header.
        topHeaderScroll.fullScroll(View.FOCUS_RIGHT);
    }

    /**
     * With 4 steps and current 2: steps 0 and 1 get the checked circle, no number and a "Complete"
     * description; step 2 gets the on circle, number 3, the medium font and black text; step 3
     * gets the off circle, number 4 and grey text, and is hidden from accessibility. A current
     * beyond the last step marks every step complete.
     */
    public void updateStepIndicators(int current) {
        ImageView circleImage;
        TextView circleLabel;
        AppCompatTextView itemLabel;
        for (int i = 0; i < stepCount; i++) {
            circleImage = stepLayouts[i].findViewById(R.id.progress_item_circle_image);
            circleLabel = stepLayouts[i].findViewById(R.id.progress_item_circle_label);
            itemLabel = stepLayouts[i].findViewById(R.id.progress_item_label);

            if (i == current) {
                circleImage.setImageResource(R.drawable.stepper_circle_on);
                circleLabel.setText(Integer.toString(current + 1));
                applyStepFont(itemLabel, stepNames[i], context.getResources().getString(R.string.fonth_path_balto_medium));
                itemLabel.setTextColor(ColorUtils.getColor(context, R.color.black));
                // The current step has no description, so accessibility falls back to the text
                // inside it.
                stepLayouts[i].setContentDescription(null);
                stepLayouts[i].setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
            } else {
                applyStepFont(itemLabel, stepNames[i], context.getResources().getString(R.string.fonth_path_balto_book));
                if (i < current) {
                    circleImage.setImageResource(R.drawable.stepper_circle_on_checked);
                    circleLabel.setText("");
                    itemLabel.setTextColor(ColorUtils.getColor(context, R.color.black));
                    stepLayouts[i].setContentDescription(itemLabel.getText() + " Complete");
                    stepLayouts[i].setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
                } else {
                    circleImage.setImageResource(R.drawable.stepper_circle_off);
                    circleLabel.setText(Integer.toString(i + 1));
                    itemLabel.setTextColor(ColorUtils.getColor(context, R.color.logout_sub_content));
                    stepLayouts[i].setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
                }
            }
        }
    }

    /**
     * The typeface is loaded from the app's assets through context, spans the whole label, and
     * replaces the view's text.
     */
    public void applyStepFont(AppCompatTextView textView, String label, String path) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append(label);

        Typeface typeface = TypefaceUtils.load(context.getAssets(), path);
        spannableStringBuilder.setSpan(new CalligraphyTypefaceSpan(typeface), 0, label.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spannableStringBuilder);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    /**
     * Both overloads store the context, so it is set whichever one the platform calls.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.context = activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, stepCount stays 0 and stepLayouts stays null, so no steps are drawn.
        if (getArguments() != null) {
            numSteps = getArguments().getInt("numSteps");
            stepLabels = getArguments().getStringArray("stepLabels");
            this.stepCount = numSteps;
            this.stepNames = stepLabels;
            this.stepLayouts = new RelativeLayout[numSteps];
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        rootView = (ViewGroup) inflater.inflate(R.layout.fragment_progress, container, false);
        // Binding must come before the loop, which adds items to the bound progress_bar.
        ButterKnife.bind(this, rootView);
        // Items and spacers go in order; for example, three steps give five children: item,
        // spacer, item, spacer, item.
        for (int i = 0; i < stepCount; i++) {
            progress_bar.addView(createProgressItem(progress_bar, stepNames[i], inflater, i));
            if (i < stepCount - 1) {
                View divider = new View(context);
                // Zero width with weight 1 makes the spacers split the leftover row width equally.
                divider.setLayoutParams(new LinearLayout.LayoutParams(0, 1, 1.0F));
                divider.setBackgroundColor(Color.TRANSPARENT);
                progress_bar.addView(divider);
            }
        }
        updateStepIndicators(0);
        return rootView;
    }

    /**
     * Inflates the view for one step of the progress indicator and stores it at the given index.
     */
    private RelativeLayout createProgressItem(ViewGroup parentViewGroup, String label, LayoutInflater inflater, int index) {
        RelativeLayout layout = (RelativeLayout) inflater.inflate(R.layout.progress_item, parentViewGroup, false);
        AppCompatTextView circleLabel = layout.findViewById(R.id.progress_item_circle_label);
        circleLabel.setText(Integer.toString(index + 1));
        circleLabel.setContentDescription("" + (index + 1));

        AppCompatTextView headerLabel = layout.findViewById(R.id.progress_item_label);
        headerLabel.setText(label);
        // Filling stepLayouts here is what lets updateStepIndicators find each step's views by
        // index.
        stepLayouts[index] = layout;
        return layout;
    }
}
