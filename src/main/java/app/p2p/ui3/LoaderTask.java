/*
 * Loads device contacts off the main thread and delivers them to one of two recipient screens,
 * chosen by a type code fixed in the constructor. onPreExecute hides the target's list and shows
 * its progress bar. doInBackground queries the contacts provider and expands each usable contact
 * into one DeviceContacts entry per phone number and per email address. onPostExecute hides the
 * progress bar, restores the list, merges the entries into the target's collection, and then
 * either posts a P2PRequest on the default EventBus or rebuilds the list. Both branches share the
 * same query logic, and the view passed in is held weakly.
 */
package app.p2p.ui3;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.ContextWrapper;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.widget.ImageView;

import androidx.core.widget.ContentLoadingProgressBar;

import app.events3.P2PRequest;
import app.logging.Logger;
import app.network.TraceHelper;
import app.p2p.ui2.ListItem;
import app.ui.AppUtils;
import app.ui.UiUtils;

import com.welriren.mobilebanking.model.p2p.DeviceContacts;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Map;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

/**
 * AsyncTask used raw: parameters are ignored, the result is an ArrayList of DeviceContacts or
 * null, and no progress is published. Every hook switches on taskType and casts target to the
 * matching view class, so the two must agree.
 */
public final class LoaderTask extends AsyncTask {
    // 0: contacts for the manage-recipient view, 1: contacts for the select-recipient view
    public final int taskType;
    /**
     * Recipient view that supplies the content resolver, projection and bindings; it is cast to
     * P2PManageRecipientView when taskType is 0 and to SelectRecipientView when it is 1.
     */
    public final Object target;
    /**
     * WeakReference to the view given at construction, so the task does not keep that view
     * reachable. onPostExecute updates the list only while the reference still resolves.
     */
    public final Object payload;

    /**
     * Builds a type 0 task for the manage-recipient screen, which reads the screen's own column
     * projection and SORT_ORDER.
     */
    public LoaderTask(P2PManageRecipientView p2PManageRecipientView, View view) {
        super();
        this.taskType = 0;
        this.target = p2PManageRecipientView;
        this.payload = new WeakReference(view);
    }

    /**
     * Builds a type 1 task for the select-recipient screen, which reads its projection and checks
     * column indexes before every read.
     */
    public LoaderTask(SelectRecipientView selectRecipientView, View view) {
        super();
        this.taskType = 1;
        this.target = selectRecipientView;
        this.payload = new WeakReference(view);
    }

    @Override // android.os.AsyncTask
    public final Object doInBackground(Object[] params) {
        Object obj = this.target;
        switch (this.taskType) {
            case 0: {
                P2PManageRecipientView p2PManageRecipientView = (P2PManageRecipientView) obj;
                // getClass() serves only as a null check: a null target throws here, outside the
                // try, so the failure is not converted into a null result.
                p2PManageRecipientView.getClass();
                ArrayList contacts;
                try {
                    contacts = new ArrayList();
                    ContentResolver contentResolver = p2PManageRecipientView.root.getContext().getContentResolver();
                    // The selection drops contacts whose display name contains '@', so contacts
                    // that are named only by an email address never reach the loop.
                    Cursor cursor = contentResolver.query(ContactsContract.Contacts.CONTENT_URI, p2PManageRecipientView.CONTACT_COLUMNS, "display_name NOT LIKE '%@%'", null, p2PManageRecipientView.SORT_ORDER);
                    // An empty cursor is closed and the empty list is returned. A null cursor
                    // matches neither branch, so the empty list is returned as well.
                    if (cursor != null && !cursor.moveToFirst()) {
                        cursor.close();
                    } else if (cursor != null) {
                        // The first row is already selected by moveToFirst, so the body runs
                        // before the cursor advances; the cursor is advanced and closed at the
                        // bottom of the loop.
                        while (true) {
                            String[] nameArgs = new String[2];
                            nameArgs[0] = "vnd.android.cursor.item/name";
                            String contactId = cursor.getString(cursor.getColumnIndex("_id"));
                            nameArgs[1] = contactId;
                            String displayName = cursor.getString(cursor.getColumnIndex("display_name"));
                            StringBuilder initials = new StringBuilder();
                            // Structured-name rows store the given name in data2 and the family
                            // name in data3. When a contact has several such rows, the last row
                            // read supplies both names.
                            Cursor nameCursor = contentResolver.query(ContactsContract.Data.CONTENT_URI, null, "mimetype = ? AND contact_id = ?", nameArgs, "data2");
                            String firstName = "";
                            String lastName = "";
                            while (nameCursor.moveToNext()) {
                                firstName = nameCursor.getString(nameCursor.getColumnIndex("data2"));
                                lastName = nameCursor.getString(nameCursor.getColumnIndex("data3"));
                            }
                            // Initials are always two characters, with a space standing in for a
                            // missing part. For example, first name "ana" with no last name gives
                            // "A ", and two empty names give two spaces.
                            if (!TextUtils.isEmpty(firstName)) {
                                initials.append(firstName.toUpperCase().charAt(0));
                            } else {
                                initials.append(" ");
                            }
                            if (!TextUtils.isEmpty(lastName)) {
                                initials.append(lastName.toUpperCase().charAt(0));
                            } else {
                                initials.append(" ");
                            }
                            nameCursor.close();
                            // has_phone_number decides whether the phone table is queried at all.
                            // A value of 0 leaves phone null and phoneNumbers empty.
                            int hasPhoneNumber = cursor.getInt(cursor.getColumnIndex("has_phone_number"));
                            ArrayList emails = new ArrayList();
                            ArrayList phoneNumbers = new ArrayList();
                            Cursor emailCursor = contentResolver.query(ContactsContract.CommonDataKinds.Email.CONTENT_URI, null, "contact_id = ?", new String[]{contactId}, null);
                            String email = null;
                            // Every email value is collected, but email keeps only the last one,
                            // or stays null when there is none. Only that last value is tested in
                            // the filter below.
                            while (emailCursor.moveToNext()) {
                                email = emailCursor.getString(emailCursor.getColumnIndex("data1"));
                                emails.add(email);
                            }
                            emailCursor.close();
                            Cursor phoneCursor;
                            String phone;
                            // phone likewise ends as the last number read, or null. The phone
                            // cursor is only opened when the contact reports a number.
                            if (hasPhoneNumber > 0 && (phoneCursor = contentResolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, "contact_id = ?", new String[]{contactId}, null)) != null) {
                                phone = null;
                                while (phoneCursor.moveToNext()) {
                                    phone = phoneCursor.getString(phoneCursor.getColumnIndex("data1"));
                                    phoneNumbers.add(phone);
                                }
                                phoneCursor.close();
                            } else {
                                phone = null;
                            }
                            // A display name that merely repeats the last phone number is blanked.
                            // equalsIgnoreCase returns false for a null phone, so contacts without
                            // a number keep their name.
                            if (displayName.equalsIgnoreCase(phone)) {
                                displayName = "";
                            }
                            // A contact is kept if it has any phone, or if its last email is
                            // non-empty, matches the email pattern and differs from the display
                            // name. Otherwise it adds no entries.
                            if ((!TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches() && !email.equalsIgnoreCase(displayName)) || !TextUtils.isEmpty(phone)) {
                                // With both a phone and an email, entries for phones come first,
                                // then entries for emails. For example, 2 numbers and 1 address
                                // give 3 entries sharing the same name and initials. The email
                                // pattern does not have to match here, because the phone alone
                                // passes the outer test.
                                if (!TextUtils.isEmpty(email) && !TextUtils.isEmpty(phone)) {
                                    if (phoneNumbers.size() > 0) {
                                        for (int index = 0; index < phoneNumbers.size(); index++) {
                                            DeviceContacts deviceContacts = new DeviceContacts();
                                            deviceContacts.setContactName(displayName);
                                            deviceContacts.setFirstName(firstName);
                                            deviceContacts.setLastName(lastName);
                                            deviceContacts.setContactValue((String) phoneNumbers.get(index));
                                            deviceContacts.setNameForInitials(initials.toString());
                                            contacts.add(deviceContacts);
                                        }
                                    }
                                    if (emails.size() > 0) {
                                        for (int index = 0; index < emails.size(); index++) {
                                            DeviceContacts deviceContacts = new DeviceContacts();
                                            deviceContacts.setContactName(displayName);
                                            deviceContacts.setFirstName(firstName);
                                            deviceContacts.setLastName(lastName);
                                            deviceContacts.setContactValue((String) emails.get(index));
                                            deviceContacts.setNameForInitials(initials.toString());
                                            contacts.add(deviceContacts);
                                        }
                                    }
                                } else if (!TextUtils.isEmpty(phone)) {
                                    if (phoneNumbers.size() > 0) {
                                        for (int index = 0; index < phoneNumbers.size(); index++) {
                                            DeviceContacts deviceContacts = new DeviceContacts();
                                            deviceContacts.setContactName(displayName);
                                            deviceContacts.setFirstName(firstName);
                                            deviceContacts.setLastName(lastName);
                                            deviceContacts.setContactValue((String) phoneNumbers.get(index));
                                            deviceContacts.setNameForInitials(initials.toString());
                                            contacts.add(deviceContacts);
                                        }
                                    }
                                } else if (emails.size() > 0) {
                                    for (int index = 0; index < emails.size(); index++) {
                                        DeviceContacts deviceContacts = new DeviceContacts();
                                        deviceContacts.setContactName(displayName);
                                        deviceContacts.setFirstName(firstName);
                                        deviceContacts.setLastName(lastName);
                                        deviceContacts.setNameForInitials(initials.toString());
                                        deviceContacts.setContactValue((String) emails.get(index));
                                        contacts.add(deviceContacts);
                                    }
                                }
                            }
                            // When moveToNext fails the last row has been handled, so the main
                            // cursor is closed before leaving the loop.
                            if (!cursor.moveToNext()) {
                                cursor.close();
                                break;
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    contacts = null;
                }
                return contacts;
            }
            // Same scan as type 0, except that every column index is checked before it is read and
            // the sort order is fixed rather than taken from the view.
            case 1: {
                SelectRecipientView selectRecipientView = (SelectRecipientView) obj;
                selectRecipientView.getClass();
                ArrayList contacts;
                try {
                    contacts = new ArrayList();
                    ContentResolver contentResolver = selectRecipientView.rootView.getContext().getContentResolver();
                    // Sorting on display name with COLLATE NOCASE orders, for example, "adam"
                    // before "Bob", which a case-sensitive sort would reverse.
                    Cursor cursor = contentResolver.query(ContactsContract.Contacts.CONTENT_URI, selectRecipientView.projection, "display_name NOT LIKE '%@%'", null, ContactsContract.Contacts.DISPLAY_NAME + " COLLATE NOCASE");
                    if (cursor != null && !cursor.moveToFirst()) {
                        cursor.close();
                    } else if (cursor != null) {
                        while (true) {
                            int nameIndex = cursor.getColumnIndex("display_name");
                            int idIndex = cursor.getColumnIndex("_id");
                            // When a column is absent the id or name falls back to "". An empty id
                            // then matches no data rows, so that contact contributes nothing.
                            String contactId = idIndex > -1 ? cursor.getString(idIndex) : "";
                            String displayName = nameIndex > -1 ? cursor.getString(nameIndex) : "";
                            StringBuilder initials = new StringBuilder();
                            Cursor nameCursor = contentResolver.query(ContactsContract.Data.CONTENT_URI, null, "mimetype = ? AND contact_id = ?", new String[]{"vnd.android.cursor.item/name", contactId}, "data2");
                            String firstName = "";
                            String lastName = "";
                            while (nameCursor.moveToNext()) {
                                int firstNameIndex = nameCursor.getColumnIndex("data2");
                                int lastNameIndex = nameCursor.getColumnIndex("data3");
                                if (firstNameIndex > -1) {
                                    firstName = nameCursor.getString(firstNameIndex);
                                }
                                if (lastNameIndex > -1) {
                                    lastName = nameCursor.getString(lastNameIndex);
                                }
                            }
                            if (!TextUtils.isEmpty(firstName)) {
                                initials.append(firstName.toUpperCase().charAt(0));
                            } else {
                                initials.append(" ");
                            }
                            if (!TextUtils.isEmpty(lastName)) {
                                initials.append(lastName.toUpperCase().charAt(0));
                            } else {
                                initials.append(" ");
                            }
                            nameCursor.close();
                            int hasPhoneIndex = cursor.getColumnIndex("has_phone_number");
                            // A missing has_phone_number column is treated as 0, which skips the
                            // phone query for that contact.
                            int hasPhoneNumber = hasPhoneIndex > -1 ? cursor.getInt(hasPhoneIndex) : 0;
                            ArrayList emails = new ArrayList();
                            ArrayList phoneNumbers = new ArrayList();
                            Cursor emailCursor = contentResolver.query(ContactsContract.CommonDataKinds.Email.CONTENT_URI, null, "contact_id = ?", new String[]{contactId}, null);
                            String email = null;
                            while (emailCursor.moveToNext()) {
                                int emailIndex = emailCursor.getColumnIndex("data1");
                                // Rows whose data1 column is absent are skipped, so they neither
                                // change email nor add to emails.
                                if (emailIndex > -1) {
                                    email = emailCursor.getString(emailIndex);
                                    emails.add(email);
                                }
                            }
                            emailCursor.close();
                            Cursor phoneCursor;
                            String phone;
                            if (hasPhoneNumber > 0 && (phoneCursor = contentResolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, "contact_id = ?", new String[]{contactId}, null)) != null) {
                                phone = null;
                                while (phoneCursor.moveToNext()) {
                                    int phoneIndex = phoneCursor.getColumnIndex("data1");
                                    if (phoneIndex > -1) {
                                        phone = phoneCursor.getString(phoneIndex);
                                        phoneNumbers.add(phone);
                                    }
                                }
                                phoneCursor.close();
                            } else {
                                phone = null;
                            }
                            if (displayName.equalsIgnoreCase(phone)) {
                                displayName = "";
                            }
                            // Same keep rule as type 0: a phone, or a last email that is
                            // non-empty, matches the pattern and differs from the display name.
                            if ((!TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches() && !email.equalsIgnoreCase(displayName)) || !TextUtils.isEmpty(phone)) {
                                if (!TextUtils.isEmpty(email) && !TextUtils.isEmpty(phone)) {
                                    if (!phoneNumbers.isEmpty()) {
                                        for (int index = 0; index < phoneNumbers.size(); index++) {
                                            DeviceContacts deviceContacts = new DeviceContacts();
                                            deviceContacts.setContactName(displayName);
                                            deviceContacts.setFirstName(firstName);
                                            deviceContacts.setLastName(lastName);
                                            deviceContacts.setContactValue((String) phoneNumbers.get(index));
                                            deviceContacts.setNameForInitials(initials.toString());
                                            contacts.add(deviceContacts);
                                        }
                                    }
                                    if (!emails.isEmpty()) {
                                        for (int index = 0; index < emails.size(); index++) {
                                            DeviceContacts deviceContacts = new DeviceContacts();
                                            deviceContacts.setContactName(displayName);
                                            deviceContacts.setFirstName(firstName);
                                            deviceContacts.setLastName(lastName);
                                            deviceContacts.setContactValue((String) emails.get(index));
                                            deviceContacts.setNameForInitials(initials.toString());
                                            contacts.add(deviceContacts);
                                        }
                                    }
                                } else if (!TextUtils.isEmpty(phone)) {
                                    if (!phoneNumbers.isEmpty()) {
                                        for (int index = 0; index < phoneNumbers.size(); index++) {
                                            DeviceContacts deviceContacts = new DeviceContacts();
                                            deviceContacts.setContactName(displayName);
                                            deviceContacts.setFirstName(firstName);
                                            deviceContacts.setLastName(lastName);
                                            deviceContacts.setContactValue((String) phoneNumbers.get(index));
                                            deviceContacts.setNameForInitials(initials.toString());
                                            contacts.add(deviceContacts);
                                        }
                                    }
                                } else if (!emails.isEmpty()) {
                                    for (int index = 0; index < emails.size(); index++) {
                                        DeviceContacts deviceContacts = new DeviceContacts();
                                        deviceContacts.setContactName(displayName);
                                        deviceContacts.setFirstName(firstName);
                                        deviceContacts.setLastName(lastName);
                                        deviceContacts.setNameForInitials(initials.toString());
                                        deviceContacts.setContactValue((String) emails.get(index));
                                        contacts.add(deviceContacts);
                                    }
                                }
                            }
                            // Advances the main cursor and closes it once the rows are exhausted,
                            // exactly as type 0 does.
                            if (!cursor.moveToNext()) {
                                cursor.close();
                                break;
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    contacts = null;
                }
                return contacts;
            }
            // Any other taskType does no work and yields null.
            default:
                return null;
        }
    }

    @Override // android.os.AsyncTask
    public final void onPostExecute(Object result) {
        switch (this.taskType) {
            case 0: {
                ArrayList contacts = (ArrayList) result;
                super.onPostExecute(contacts);
                P2PManageRecipientView p2PManageRecipientView = (P2PManageRecipientView) this.target;
                // The progress bar is hidden before the weak reference is checked, so it comes
                // down even when the view is gone.
                UiUtils.setProgressVisible(false, p2PManageRecipientView.binding.progressBar);
                // Everything below runs only while the weakly held view is still alive. Otherwise
                // the loaded contacts are discarded.
                if (((View) ((WeakReference) this.payload).get()) != null) {
                    p2PManageRecipientView.binding.button.setVisibility(View.GONE);
                    p2PManageRecipientView.binding.recyclerView.setVisibility(View.VISIBLE);
                    // Contacts are appended to phoneContacts, not substituted for its entries, so
                    // running the task twice adds the same entries twice.
                    if (contacts != null && contacts.size() > 0) {
                        p2PManageRecipientView.phoneContacts.addAll(contacts);
                        ListItem listItem = p2PManageRecipientView.permissionPrompt;
                        ArrayList listItems = p2PManageRecipientView.listItems;
                        // The permission prompt row is removed from listItems once real contacts
                        // are available.
                        if (listItem != null) {
                            listItems.remove(listItem);
                        }
                        // On the first completed load, isSearching is set and a P2PRequest with
                        // code 3036 is posted, without reloading here. On later loads the list is
                        // cleared and rebuilt through reloadData.
                        if (!p2PManageRecipientView.isSearching) {
                            p2PManageRecipientView.isSearching = true;
                            EventBus.getDefault().post(new P2PRequest(3036));
                            return;
                        }
                        listItems.clear();
                        p2PManageRecipientView.reloadData();
                        return;
                    }
                    // An empty or null result still sets isSearching and posts the request, but
                    // only once. Later empty results change nothing further.
                    if (!p2PManageRecipientView.isSearching) {
                        p2PManageRecipientView.isSearching = true;
                        EventBus.getDefault().post(new P2PRequest(3036));
                        return;
                    }
                    return;
                }
                return;
            }
            // Mirror of type 0 for the select-recipient screen, using deviceContacts,
            // permissionItem, contactsLoaded and rebuildList in place of the manage-screen fields.
            case 1: {
                ArrayList contacts = (ArrayList) result;
                super.onPostExecute(contacts);
                SelectRecipientView selectRecipientView = (SelectRecipientView) this.target;
                UiUtils.setProgressVisible(false, selectRecipientView.binding.progressBar);
                if (((View) ((WeakReference) this.payload).get()) != null) {
                    selectRecipientView.binding.button.setVisibility(View.GONE);
                    selectRecipientView.binding.recyclerView.setVisibility(View.VISIBLE);
                    if (contacts != null && contacts.size() > 0) {
                        // Appended to deviceContacts, so repeated runs accumulate duplicate
                        // entries in the same way as type 0.
                        selectRecipientView.deviceContacts.addAll(contacts);
                        ListItem contactGroupItem = selectRecipientView.permissionItem;
                        ArrayList listItems = selectRecipientView.listItems;
                        if (contactGroupItem != null) {
                            listItems.remove(contactGroupItem);
                        }
                        // contactsLoaded decides whether the request is posted: it is posted on
                        // the first load, and later loads clear the items and rebuild the list
                        // instead.
                        if (!selectRecipientView.contactsLoaded) {
                            selectRecipientView.contactsLoaded = true;
                            EventBus.getDefault().post(new P2PRequest(3036));
                            return;
                        }
                        listItems.clear();
                        selectRecipientView.rebuildList();
                        return;
                    }
                    // With no contacts, the request is still posted the first time, so the screen
                    // proceeds even with an empty device address book.
                    if (!selectRecipientView.contactsLoaded) {
                        selectRecipientView.contactsLoaded = true;
                        EventBus.getDefault().post(new P2PRequest(3036));
                        return;
                    }
                    return;
                }
                return;
            }
            default:
                return;
        }
    }

    @Override // android.os.AsyncTask
    public void onPreExecute() {
        switch (this.taskType) {
            // For contact loads the list is hidden and the progress bar shown before the query
            // starts. onPostExecute reverses both.
            case 0:
                super.onPreExecute();
                P2PManageRecipientView p2PManageRecipientView = (P2PManageRecipientView) this.target;
                p2PManageRecipientView.binding.recyclerView.setVisibility(View.GONE);
                UiUtils.setProgressVisible(true, p2PManageRecipientView.binding.progressBar);
                return;
            case 1:
                super.onPreExecute();
                SelectRecipientView selectRecipientView = (SelectRecipientView) this.target;
                selectRecipientView.binding.recyclerView.setVisibility(View.GONE);
                UiUtils.setProgressVisible(true, selectRecipientView.binding.progressBar);
                return;
            // Unknown task types only call through to the base class.
            default:
                super.onPreExecute();
                return;
        }
    }
}
