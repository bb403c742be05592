package com.welriren.mobilebanking.p2p.presentation.view;

import app.actions.P2PEnrollmentReviewFragment;

import com.welriren.mobilebanking.model.p2p.P2PEnrollmentModel;

/** Placeholder until its part brings the real class in (see build/prepare.py). */
public final class P2PReviewInfoFragmentView {
    public P2PEnrollmentModel enrollmentModel;
    public P2PEnrollmentReviewFragment controller;
}
