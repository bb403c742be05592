package com.welriren.mobilebanking.controllers;

import android.content.Intent;

import com.welriren.mobilebanking.businesslogic.LoginBusinessLogic;
import com.welriren.mobilebanking.controllers.activities.BaseActivity;
import com.welriren.mobilebanking.controllers.activities.login.RSAChallengeActivity;
import com.welriren.mobilebanking.controllers.activities.otp.OTPChallengeActivity;

import org.greenrobot.eventbus.EventBus;

import app.events3.RsaResultEvent;
import app.events3.ServiceResult;
import core.AppContext;

/**
 * A step-up challenge that a service call ran into (MTBStatusCode 40166: a security question; 401302: a one-time
 * code). Creating it opens the challenge screen over the screen in front; the screen hands the outcome back through
 * the single current instance: handleSuccess / handleFailure to the listener, or the original call's answer (under
 * the caller's request code) to the business logic that made the call, which is subscribed on the EventBus for the
 * delivery (registerSubscriber / unregisterSubscriber).
 */
public final class RSACallBackNotifier {
    public enum RSAType {
        QUESTION,
        OTP
    }

    public static RSACallBackNotifier instance;

    public final RSAType type;
    /** The request code of the call that was challenged; the answer is delivered under it. */
    public final int requestId;
    public final int requestData;
    /** The business logic that made the call. */
    public final Object owner;
    public final RSACallBackInterface listener;
    public final BaseActivity requestingActivity;
    public final Delivery callback = new Delivery();

    public RSACallBackNotifier(RSAType type, int requestId, Object owner, RSACallBackInterface listener) {
        this(type, requestId, owner, listener, true);
    }

    /**
     * A caller waiting for a challenge screen that is already opening (the login's one-time code, which the login
     * screen opens itself): the outcome comes back to it as to any challenged call.
     */
    public static RSACallBackNotifier waiting(RSAType type, int requestId, Object owner, RSACallBackInterface listener) {
        return new RSACallBackNotifier(type, requestId, owner, listener, false);
    }

    private RSACallBackNotifier(RSAType type, int requestId, Object owner, RSACallBackInterface listener, boolean open) {
        this.type = type;
        this.requestId = requestId;
        this.requestData = requestId;
        this.owner = owner;
        this.listener = listener;
        this.requestingActivity = (BaseActivity) AppContext.getInstance().currentActivity;
        instance = this;
        if (!open) {
            return;
        }
        Intent intent = new Intent(requestingActivity,
                type == RSAType.QUESTION ? RSAChallengeActivity.class : OTPChallengeActivity.class);
        intent.putExtra("login", owner instanceof LoginBusinessLogic);
        requestingActivity.startActivity(intent);
    }

    public void handleSuccess(RsaResultEvent result) {
        listener.onRSASuccess(result);
    }

    public void handleFailure(RsaResultEvent result) {
        listener.onRSAFailure(result);
    }

    /** Subscribes the business logic that made the call, for the delivery of its answer. */
    public void registerSubscriber() {
        if (!EventBus.getDefault().isRegistered(owner)) {
            EventBus.getDefault().register(owner);
        }
    }

    public void prepare() {
        registerSubscriber();
    }

    public void unregisterSubscriber() {
        if (EventBus.getDefault().isRegistered(owner)) {
            EventBus.getDefault().unregister(owner);
        }
    }

    public void release() {
        unregisterSubscriber();
    }

    /**
     * Hands an answer to the business logic that made the call, as the answer to its own request, before the caller
     * unsubscribes it again: the challenge screens hand it on from inside an event of their own, where a post on the
     * default bus would wait until that event is done (and the owner unsubscribed), so it goes on a bus of its own.
     */
    public final class Delivery {
        public void deliver(ServiceResult result) {
            EventBus bus = EventBus.builder().logNoSubscriberMessages(false).build();
            bus.register(owner);
            bus.post(result);
            bus.unregister(owner);
        }

        public void onResult(ServiceResult result) {
            deliver(result);
        }
    }
}
