/*
 * Records a session start time and counts of auto, manual, NFC and voice capture tries, with
 * equals, hashCode and toString over all five fields. The start time and the NFC count are fixed
 * at construction, while the other three counts change through their setters. The NFC count has no
 * getter and shows up only in equals, hashCode and toString.
 */
package com.lanlazo.misnap.core;

import com.welriren.mobilebanking.controllers.adapter.Payments.PaymentTextUtils;

import unnamed.ErrorLogger;

/**
 * Additional information for the captured image
 */
public final class MetaData {

    /**
     * The start time of the session
     */
    private final long sessionStartTime;

    /**
     * The number of auto capture tries
     */
    private int autoTries;

    /**
     * The number of manual capture tries
     */
    private int manualTries;

    /**
     * The number of NFC tries
     */
    private final int nfcTries;

    /**
     * The number of voice tries
     */
    private int voiceTries;

    /**
     * Starts every try count at 0; for example, new MetaData(1000L) equals new MetaData(1000L, 0,
     * 0, 0, 0).
     */
    public MetaData(long sessionStartTime) {
        this(sessionStartTime, 0, 0, 0, 0);
    }

    /**
     * Counts are stored as given with no range check, so negative values are kept.
     */
    public MetaData(long sessionStartTime, int autoTries, int manualTries, int nfcTries, int voiceTries) {
        this.sessionStartTime = sessionStartTime;
        this.autoTries = autoTries;
        this.manualTries = manualTries;
        this.nfcTries = nfcTries;
        this.voiceTries = voiceTries;
    }

    public long getSessionStartTime() {
        return sessionStartTime;
    }

    public int getAutoTries() {
        return autoTries;
    }

    public int getManualTries() {
        return manualTries;
    }

    public int getVoiceTries() {
        return voiceTries;
    }

    public void setAutoTries(int tries) {
        autoTries = tries;
    }

    public void setManualTries(int tries) {
        manualTries = tries;
    }

    public void setVoiceTries(int tries) {
        voiceTries = tries;
    }

    /**
     * Instances are equal only when all five fields match. Because three counts are mutable,
     * changing one after the object is put in a hash set or map changes its hash.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof MetaData)) return false;
        MetaData that = (MetaData) other;
        if (sessionStartTime != that.sessionStartTime) return false;
        if (autoTries != that.autoTries) return false;
        if (manualTries != that.manualTries) return false;
        if (nfcTries != that.nfcTries) return false;
        if (voiceTries != that.voiceTries) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Starts from the start time's hash times 31, folds in the auto, manual and NFC counts
        // through combineHash, and adds voiceTries' hash last.
        int result = Long.hashCode(sessionStartTime) * 31;
        result = ErrorLogger.combineHash(autoTries, result, 31);
        result = ErrorLogger.combineHash(manualTries, result, 31);
        result = ErrorLogger.combineHash(nfcTries, result, 31);
        return Integer.hashCode(voiceTries) + result;
    }

    @Override
    public String toString() {
        // Lists all five fields by name in declaration order. appendIntAndChar adds the voiceTries
        // value and the closing parenthesis.
        return PaymentTextUtils.appendIntAndChar(new StringBuilder("MetaData(sessionStartTime=").append(sessionStartTime)
                .append(", autoTries=").append(autoTries).append(", manualTries=").append(manualTries)
                .append(", nfcTries=").append(nfcTries).append(", voiceTries="), voiceTries, ')');
    }
}
