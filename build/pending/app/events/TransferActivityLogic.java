package app.events;

/** Placeholder until its part brings the real class in (see build/prepare.py). */
public final class TransferActivityLogic {
    public static TransferActivityLogic getInstance() {
        return new TransferActivityLogic();
    }

    public void start(int code) {
    }

    public void loadActivity(String type) {
    }
}
