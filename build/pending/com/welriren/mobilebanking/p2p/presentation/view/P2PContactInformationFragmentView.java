package com.welriren.mobilebanking.p2p.presentation.view;

import androidx.appcompat.widget.AppCompatTextView;

/** Placeholder until its part brings the real class in (see build/prepare.py). */
public abstract class P2PContactInformationFragmentView extends com.welriren.mobilebanking.views.BaseView {
    public AppCompatTextView tvContactError;
}
