package app.p2p.ui3;

import app.binding.payments.AddContactBaseBinding;
import com.welriren.mobilebanking.model.p2p.ContactsModel;
import com.welriren.mobilebanking.model.p2p.DeviceContacts;

import java.util.function.Predicate;

import org.apache.commons.imaging.AbstractImageParser;
import org.apache.commons.imaging.ImageFormat;

/**
 * Mode 0 matches a saved contact against the AddContactView field. Modes 1 and 2 are true when a
 * device contact matches any listed recipient via DeviceContactMatchPredicate. Other modes hand off to
 * the image parser's canAcceptType.
 */
public final class ContactMatchPredicate implements Predicate {

    public final int mode;
    public final Object target;

    public ContactMatchPredicate(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final boolean test(Object obj) {
        switch (this.mode) {

            case 0:
                ContactsModel contactsModel = (ContactsModel) obj;
                AddContactView t = (AddContactView) target;
                t.getClass();
                String number = contactsModel.getContact().getNumber();
                AddContactBaseBinding binding = t.binding;
                // Phone numbers are compared digits only, e-mail addresses as typed
                return number != null && contactsModel.getContact().getNumber().equals(binding.phoneOrEmailField.getText().toString().replaceAll("\\D", ""))
                        || (contactsModel.getContact().getNumber() == null && contactsModel.getContact().getEmailAddress() != null && contactsModel.getContact().getEmailAddress().equals(binding.phoneOrEmailField.getText().toString()));

            case 1:
                DeviceContacts deviceItem = (DeviceContacts) obj;
                return ((P2PManageRecipientView) target).contactsModel.getContactsModelList().stream().anyMatch(new DeviceContactMatchPredicate(deviceItem, 0));

            case 2:
                DeviceContacts deviceContacts = (DeviceContacts) obj;
                return ((SelectRecipientView) target).contactsModel.getContactsModelList().stream().anyMatch(new DeviceContactMatchPredicate(deviceContacts, 1));

            default:
                // In this mode the target must be an ImageFormat and the argument an image parser,
                // or the casts throw.
                return ((AbstractImageParser) obj).canAcceptType((ImageFormat) target);

        }
    }

}
