package app.balance;

/** Placeholder until its part brings the real class in (see build/prepare.py). */
public final class InstaBalanceLogic {
    public static InstaBalanceLogic getInstance() {
        return new InstaBalanceLogic();
    }

    public void registerEventBus() {
    }
}
