package com.welriren.mobilebanking.views;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.welriren.mobilebanking.controllers.fragments.ContextualHelpDialogFragment;

import app.ui.UiUtils;

/**
 * Text with contextual help: a tap opens the help text stored under the tooltip key.
 */
public class CustomTextViewWithTooltip extends AppCompatTextView implements View.OnClickListener {

    public String mTooltipKey;
    public String mTooltipReplaceableText;
    public boolean autoLink;
    public boolean titleEnabled;

    public CustomTextViewWithTooltip(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(this);
    }

    /** The page and title the help is opened from, for its analytics. */
    public String tooltipPageName;
    public String tooltipTitle;

    public void setTooltipPageName(String pageName) {
        tooltipPageName = pageName;
    }

    public void setTooltipTitle(String title) {
        tooltipTitle = title;
    }

    public void setmTooltipKey(String tooltipKey) {
        mTooltipKey = tooltipKey;
    }

    /** The values put into the help text's placeholders, separated by "//". */
    public void setmTooltipReplaceableText(String replaceableText) {
        mTooltipReplaceableText = replaceableText;
    }

    public void setAutoLink(boolean autoLink) {
        this.autoLink = autoLink;
    }

    /** Whether the help is asked for with the session's token (not before login). */
    public boolean tokenRequired = true;

    public void setTokenRequired(boolean tokenRequired) {
        this.tokenRequired = tokenRequired;
    }

    public void setTitleEnabled(boolean titleEnabled) {
        this.titleEnabled = titleEnabled;
    }

    /**
     * Shows the help for the tooltip key; without a key a tap does nothing.
     */
    @Override
    public void onClick(View view) {
        Activity activity = UiUtils.getActivity(this);
        if (TextUtils.isEmpty(mTooltipKey) || activity == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("key", mTooltipKey);
        bundle.putBoolean("auto_link", autoLink);
        bundle.putBoolean("title_enable", titleEnabled);
        bundle.putBoolean("token", tokenRequired);
        if (mTooltipReplaceableText != null) {
            bundle.putString("replace_text", mTooltipReplaceableText);
        }
        ContextualHelpDialogFragment.newInstance(bundle).show(activity.getFragmentManager(), "Contextual Help");
    }
}
