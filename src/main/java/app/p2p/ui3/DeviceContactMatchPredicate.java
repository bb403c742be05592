/*
 * Tests ContactsModel items against the contact value of one DeviceContacts. The mode picks a
 * switch branch, but mode 0 and every other mode run the same comparison.
 */
package app.p2p.ui3;

import com.welriren.mobilebanking.model.p2p.ContactsModel;
import com.welriren.mobilebanking.model.p2p.DeviceContacts;

import java.util.function.Predicate;

public final class DeviceContactMatchPredicate implements Predicate {
    public final int mode;
    public final DeviceContacts contacts;

    public DeviceContactMatchPredicate(DeviceContacts deviceContacts, int mode) {
        this.mode = mode;
        this.contacts = deviceContacts;
    }

    // Matches the digits-only phone number, or the e-mail address when no number is set
    @Override // java.util.function.Predicate
    public final boolean test(Object obj) {
        // Any object that is not a ContactsModel throws ClassCastException here.
        ContactsModel model = (ContactsModel) obj;
        switch (this.mode) {
            case 0:
                // Non-digits are stripped from the device value only, so a device value of (555)
                // 010-0199 matches a stored 5550100199. When the stored number is set but differs,
                // the e-mail is not checked at all.
                return model.getContact().getNumber() != null
                        && model.getContact().getNumber().equals(this.contacts.getContactValue().replaceAll("\\D", ""))
                        || model.getContact().getNumber() == null && model.getContact().getEmailAddress() != null
                        && model.getContact().getEmailAddress().equals(this.contacts.getContactValue());
            default:
                return model.getContact().getNumber() != null
                        && model.getContact().getNumber().equals(this.contacts.getContactValue().replaceAll("\\D", ""))
                        || model.getContact().getNumber() == null && model.getContact().getEmailAddress() != null
                        && model.getContact().getEmailAddress().equals(this.contacts.getContactValue());
        }
    }
}
