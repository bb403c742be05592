package app.dispatch;

import org.greenrobot.eventbus.EventBus;

/** A Runnable kind class of the shrunk build; kind 23 posts the welcome widget's next section step (a ContentEvent). */
public final class DialogButtonListener implements Runnable {
    public final int kind;
    public final Object argument;

    public DialogButtonListener(int kind, Object argument) {
        this.kind = kind;
        this.argument = argument;
    }

    @Override
    public void run() {
        if (kind == 23) {
            EventBus.getDefault().postSticky(argument);
        }
    }
}
