/*
 * Rewards event in which type 954 carries the rewards model; the other constructors take the type
 * from the caller along with a message, a detail or nothing.
 */
package app.events3;

import com.welriren.mobilebanking.model.accounts.CreditRewardsDataModel;

public final class RewardsResult {
    public final int type;
    public CreditRewardsDataModel rewards;
    public String message;
    public String detail;

    public RewardsResult(int type) {
        this.type = type;
    }

    /**
     * Has the same (int, String) shape as the three-argument form, but fills message where that
     * form fills detail.
     */
    public RewardsResult(int type, String message) {
        this.type = type;
        this.message = message;
    }

    // the int argument only selects this overload
    public RewardsResult(int type, String detail, int variant) {
        this.type = type;
        this.detail = detail;
    }

    public RewardsResult(CreditRewardsDataModel rewards) {
        this.type = 954;
        this.rewards = rewards;
    }
}
