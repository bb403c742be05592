/*
 * Draws a horizontal step indicator, with one item per step showing a numbered circle and a label,
 * and spacers in between. onCreate reads the step count and labels from the arguments.
 * onCreateView inflates one item per step into progress_bar, stores the items in stepLayouts and
 * styles step 0 as current. updateSteps restyles every item for a new current step, so it can only
 * be called after onCreateView has filled stepLayouts.
 */
package com.welriren.mobilebanking.controllers.fragments;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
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

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mtb.mbanking.sc.retail.prod.R;

import io.github.inflationx.calligraphy3.CalligraphyTypefaceSpan;
import io.github.inflationx.calligraphy3.TypefaceUtils;

import colors.ColorUtils;

public class NewProgressFragment extends Fragment {

    /**
     * numSteps and stepLabels are static, so all instances share them and keep the last values
     * set. stepCount, labels and stepLayouts belong to each instance and are what it draws.
     * stepLabels must hold at least numSteps entries.
     */
    public static int numSteps;
    public static String[] stepLabels;
    private int stepCount;
    private String[] labels;
    public RelativeLayout[] stepLayouts;
    @BindView(R.id.top_header_scroll)
    HorizontalScrollView topHeaderScroll;
    @BindView(R.id.progress_bar)
    LinearLayout progress_bar;
    public Activity activity;
    public ViewGroup rootView;

    @Override
    public void onAttach(Activity a) {
        super.onAttach(a);
        this.activity = a;
    }

    @Override
    public void onAttach(Context c) {
        super.onAttach(c);
        this.activity = (Activity) c;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Arguments are needed whenever numSteps is non-zero. Without them, stepLayouts stays null
        // while the static numSteps keeps its earlier value, and this instance shows no steps.
        if (getArguments() != null) {
            numSteps = getArguments().getInt("numSteps");
            stepLabels = getArguments().getStringArray("stepLabels");
            stepCount = numSteps;
            labels = stepLabels;
            // The array is only sized here and is filled in onCreateView.
            stepLayouts = new RelativeLayout[numSteps];
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        super.onCreateView(inflater, container, savedInstanceState);

        rootView = (ViewGroup) inflater.inflate(R.layout.fragment_progress, container, false);
        ButterKnife.bind(this, rootView);

        // For 3 steps, progress_bar gets item, spacer, item, spacer, item, which is five children.
        // The spacers have width 0 and weight 1, so they split the leftover space equally.
        for (int i = 0; i < stepCount; i++) {
            RelativeLayout item = (RelativeLayout) inflater.inflate(R.layout.progress_item, progress_bar, false);
            AppCompatTextView circleLabel = (AppCompatTextView) item.findViewById(R.id.progress_item_circle_label);
            circleLabel.setText(Integer.toString(i + 1));
            AppCompatTextView label = (AppCompatTextView) item.findViewById(R.id.progress_item_label);
            // labels must have at least stepCount entries.
            label.setText(labels[i]);
            stepLayouts[i] = item;
            progress_bar.addView(item);
            if (i < stepCount - 1) {
                View tick = new View(activity);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, 1);
                layoutParams.weight = 1.0f;
                tick.setLayoutParams(layoutParams);
                tick.setBackgroundColor(Color.TRANSPARENT);
                progress_bar.addView(tick);
            }
        }
        updateSteps(0);
        return rootView;
    }

    /**
     * Marks stepNo (counted from 0) as current, lower steps as done and higher steps as pending.
     * For stepNo 1 of 3, step 1 is checked with no number and described as "<label> Complete".
     * Step 2 is highlighted with number 2 in the medium font. Step 3 is grey, numbered 3 and
     * hidden from accessibility. A stepNo of stepCount or more marks every step done, and a
     * negative one marks all of them pending.
     */
    public void updateSteps(int stepNo) {
        for (int index = 0; index < stepCount; index++) {
            ImageView circleImage = (ImageView) stepLayouts[index].findViewById(R.id.progress_item_circle_image);
            AppCompatTextView circleLabel = (AppCompatTextView) stepLayouts[index].findViewById(R.id.progress_item_circle_label);
            AppCompatTextView label = (AppCompatTextView) stepLayouts[index].findViewById(R.id.progress_item_label);

            if (index == stepNo) {
                circleImage.setImageResource(R.drawable.stepper_circle_on);
                circleLabel.setText(Integer.toString(stepNo + 1));

                String currentStep = activity.getResources().getString(R.string.fonth_path_balto_medium);
                setStepLabel(label, labels[index], currentStep);

                label.setTextColor(ColorUtils.getColor(activity, R.color.black));
                // A null description lets accessibility read the item's own text.
                stepLayouts[index].setContentDescription(null);
                stepLayouts[index].setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
            } else {
                String notCurrentStep = activity.getResources().getString(R.string.fonth_path_balto_book);
                setStepLabel(label, labels[index], notCurrentStep);

                if (index < stepNo) {
                    circleImage.setImageResource(R.drawable.stepper_circle_on_checked);
                    circleLabel.setText("");
                    label.setTextColor(ColorUtils.getColor(activity, R.color.black));
                    stepLayouts[index].setContentDescription(label.getText() + " Complete");
                    stepLayouts[index].setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
                } else {
                    circleImage.setImageResource(R.drawable.stepper_circle_off);
                    circleLabel.setText(Integer.toString(index + 1));
                    label.setTextColor(ColorUtils.getColor(activity, R.color.logout_sub_content));
                    // Pending steps and their children are hidden from accessibility services.
                    stepLayouts[index].setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
                }
            }
        }
    }

    /**
     * Loads the typeface from the asset path and applies it through a span covering the whole
     * label, replacing the text already in the view.
     */
    public void setStepLabel(AppCompatTextView label, String stepLabel, String fontPath){
        SpannableStringBuilder spanStr = new SpannableStringBuilder();
        spanStr.append(stepLabel);
        spanStr.setSpan(new CalligraphyTypefaceSpan(TypefaceUtils.load(activity.getAssets(), fontPath)), 0, stepLabel.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        label.setText(spanStr);
    }
}
