package app.events;

/** Placeholder until its part brings the real class in (see build/prepare.py). */
public final class TransferBusinessLogic {
    public static TransferBusinessLogic getInstance() {
        return new TransferBusinessLogic();
    }

    public void start(int code) {
    }

    public void requestPermissions() {
    }
}
