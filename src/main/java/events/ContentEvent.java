package events;

import app.events3.ResultStatus;

import com.welriren.mobilebanking.pub.lorbeRo.service.dialog.ChatSection;

/** A welcome widget section (or the part of it shown so far), posted for the dispatcher to merge into its list. */
public final class ContentEvent {
    public final ChatSection section;
    public final ResultStatus status;

    public ContentEvent(ChatSection section) {
        this.section = section;
        this.status = ResultStatus.success;
    }
}
