package com.google.android.material.datepicker;

import android.view.View;

import ee.ButtonItem;

import lorbero.ItemEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * A click kind class of the shrunk build (its other kinds are the date picker's); kind 2, the welcome
 * widget's option row, posts the tapped option as an ItemEvent.
 */
public final class OptionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public OptionClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        if (kind == 2) {
            ButtonItem item = (ButtonItem) target;
            EventBus.getDefault().postSticky(new ItemEvent(item.getSectionId(), item.targetId, item.value));
        }
    }
}
