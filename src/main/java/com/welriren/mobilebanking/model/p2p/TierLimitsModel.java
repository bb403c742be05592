/*
 * Models a payment limits response read by Gson: an outstanding amount plus two TierLimits blocks,
 * one under OutstandingLimits and one under TierLimits. Each block holds one-day and thirty-day
 * figures and a nested CurrentTierLimits with the same two keys, so one class describes both
 * blocks. Nothing here sums, compares or checks the figures, and missing keys stay null.
 */
package com.welriren.mobilebanking.model.p2p;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TierLimitsModel implements Serializable
{

    /**
     * A boxed Double, so an absent OutstandingAmount reads as null, not 0.0.
     */
    @SerializedName("OutstandingAmount")
    @Expose
    private Double outstandingAmount;
    @SerializedName("OutstandingLimits")
    @Expose
    private TierLimitsModel.TierLimits outstandingLimits;
    @SerializedName("TierLimits")
    @Expose
    private TierLimitsModel.TierLimits tierLimits;

    public Double getOutstandingAmount() {
        return outstandingAmount;
    }

    public void setOutstandingAmount(Double outstandingAmount) {
        this.outstandingAmount = outstandingAmount;
    }

    public TierLimits getOutstandingLimits() {
        return outstandingLimits;
    }

    public void setOutstandingLimits(TierLimits outstandingLimits) {
        this.outstandingLimits = outstandingLimits;
    }

    public TierLimits getTierLimits() {
        return tierLimits;
    }

    public void setTierLimits(TierLimits tierLimits) {
        this.tierLimits = tierLimits;
    }


    /**
     * A non-static inner class, so code that builds one itself needs an enclosing model, as in
     * model.new TierLimits().
     */
    public class TierLimits implements Serializable {

        @SerializedName("CurrentTierLimits")
        @Expose
        private CurrentTierLimits currentTierLimits;
        @SerializedName("OneDayLimit")
        @Expose
        private Double oneDayLimit;
        @SerializedName("ThirtyDayLimit")
        @Expose
        private Double thirtyDayLimit;

        public CurrentTierLimits getCurrentTierLimits() {
            return currentTierLimits;
        }

        public void setCurrentTierLimits(CurrentTierLimits currentTierLimits) {
            this.currentTierLimits = currentTierLimits;
        }

        public Double getOneDayLimit() {
            return oneDayLimit;
        }

        public void setOneDayLimit(Double oneDayLimit) {
            this.oneDayLimit = oneDayLimit;
        }

        public Double getThirtyDayLimit() {
            return thirtyDayLimit;
        }

        public void setThirtyDayLimit(Double thirtyDayLimit) {
            this.thirtyDayLimit = thirtyDayLimit;
        }

        /**
         * Repeats the OneDayLimit and ThirtyDayLimit keys one level deeper, and its values are
         * held apart from the parent's fields of the same name.
         */
        public class CurrentTierLimits implements Serializable {

            @SerializedName("OneDayLimit")
            @Expose
            private Double oneDayLimit;
            @SerializedName("ThirtyDayLimit")
            @Expose
            private Double thirtyDayLimit;

            public Double getOneDayLimit() {
                return oneDayLimit;
            }

            public void setOneDayLimit(Double oneDayLimit) {
                this.oneDayLimit = oneDayLimit;
            }

            public Double getThirtyDayLimit() {
                return thirtyDayLimit;
            }

            public void setThirtyDayLimit(Double thirtyDayLimit) {
                this.thirtyDayLimit = thirtyDayLimit;
            }

        }

    }
}
