/*
 * Filters a recipient list by a typed query and rebuilds the adapter's rows from the matches.
 * performFiltering scans the device-contact and Zelle-contact lists given at construction, or
 * copies the adapter's own lists when the query is empty, and returns both sets inside one
 * P2PContactsModel. publishResults then clears adapter.items, refills the filtered fields, appends
 * header, contact and permission-prompt rows, tells the listener view whether the list came out
 * empty, and calls notifyDataSetChanged. The two modes differ only in the listener type and the
 * method called on it.
 */
package app.p2p.ui2;

import android.text.TextUtils;
import android.view.View;
import android.widget.Filter;

import com.welriren.mobilebanking.model.p2p.ContactsModel;
import com.welriren.mobilebanking.model.p2p.DeviceContacts;
import com.welriren.mobilebanking.model.p2p.P2PContactsModel;
import com.welriren.mobilebanking.p2p.presentation.adapter.RecipientListAdapter;
import com.mtb.mbanking.sc.retail.prod.R;

import app.p2p.ui3.P2PManageRecipientView;
import app.p2p.ui3.SelectRecipientView;

import java.util.ArrayList;
import java.util.Iterator;


public final class RecipientFilter extends Filter {
    /**
     * Last permission-prompt row added: a ListItem in mode 0, a ListItem in mode 1. It is
     * null until a publish finds READ_CONTACTS not granted.
     */
    public Object permissionPrompt;
    /**
     * Its items list is rebuilt in place by publishResults, which casts its listener to the mode's
     * view type and its button to View, so both must be set before any filter result is published.
     */
    public final RecipientListAdapter adapter;
    // 0: manage-recipient list, 1: select-recipient list
    public final int mode;
    /**
     * Full list searched on a non-empty query. It is the caller's list, held by reference, so the
     * caller's later edits show up on the next filtering; a null or empty list just yields no
     * matches from this source.
     */
    public final ArrayList allDeviceContacts;
    /**
     * Entries must be ContactsModel; a name match uses first and last name joined by one space,
     * e.g. "Ann" and "Lee" give "Ann Lee", which the query "n l" matches.
     */
    public final ArrayList allContactsModels;
    /**
     * Cleared and refilled from results.values on every publish with matches. publishResults
     * builds rows from these fields, so the two must stay in step.
     */
    public final ArrayList filteredDeviceContacts;
    /**
     * Counterpart of filteredDeviceContacts for Zelle contacts; each publish with matches fills it
     * first, and its rows come first, under the lbl_zelle_contact header.
     */
    public final ArrayList filteredContactsModels;
    /**
     * Manage-recipient constructor; the filtered lists start empty and stay so until the first
     * publish with a non-zero count.
     */
    public RecipientFilter(RecipientListAdapter adapter, ArrayList deviceContacts, ArrayList contactsModels) {
        this.mode = 0;

        this.adapter = adapter;
        this.allDeviceContacts = deviceContacts;
        this.allContactsModels = contactsModels;
        this.filteredDeviceContacts = new ArrayList();
        this.filteredContactsModels = new ArrayList();
    }
    /**
     * Select-recipient constructor. The byte parameter only selects this overload; its value is
     * never read, so mode is 1 for any argument.
     */
    public RecipientFilter(RecipientListAdapter adapter, ArrayList deviceContacts, ArrayList contactsModels, byte variant) {
        this.mode = 1;

        this.adapter = adapter;
        this.allDeviceContacts = deviceContacts;
        this.allContactsModels = contactsModels;
        this.filteredDeviceContacts = new ArrayList();
        this.filteredContactsModels = new ArrayList();
    }
    
    /**
     * Each branch collects matches into new lists, so matches never accumulate across
     * queries.
     */
    @Override
    public final Filter.FilterResults performFiltering(CharSequence sequence) {
        // Runs on the Filter's worker thread, so it only reads fields and builds new lists;
        // adapter rows are changed in publishResults on the UI thread.
        switch(this.mode) {
            case 0:
                P2PContactsModel p2PContactsModel = new P2PContactsModel();
                ArrayList deviceMatches = new ArrayList();
                ArrayList modelMatches = new ArrayList();
                Filter.FilterResults filterResults = new FilterResults();
                // The length test comes before trimming, so a query of only spaces trims to ""
                // and, since every string contains "", matches every entry of both lists instead
                // of taking the empty-query path.
                if (sequence.length() > 0) {
                    String query = sequence.toString().toLowerCase().trim();
                    ArrayList deviceContacts = this.allDeviceContacts;
                    if (deviceContacts != null && !deviceContacts.isEmpty()) {
                        Iterator i = deviceContacts.iterator();
    
                        while(i.hasNext()) {
                            DeviceContacts contact = (DeviceContacts)i.next();
                            // A device contact matches when its lowercased name or value contains
                            // the query, e.g. query "ann" matches the name "Joanna".
                            if (contact.getContactName().toLowerCase().contains(query) || contact.getContactValue().toLowerCase().contains(query)) {
                                deviceMatches.add(contact);
                            }
                        }
                    }
    
                    ArrayList contactsModels = this.allContactsModels;
                    if (contactsModels != null && !contactsModels.isEmpty()) {
                        Iterator iterator = contactsModels.iterator();
    
                        while(iterator.hasNext()) {
                            ContactsModel contactsModel = (ContactsModel)iterator.next();
                            String resultName = contactsModel.getFirstName() + " " + contactsModel.getLastName();
                            String description = "";
                            if (!TextUtils.isEmpty(contactsModel.getContact().getNumber())) {
                                description = contactsModel.getContact().getNumber();
                            }
    
                            if (!TextUtils.isEmpty(contactsModel.getContact().getEmailAddress())) {
                                description = contactsModel.getContact().getEmailAddress();
                            }
    
                            // && binds tighter than ||, so this reads: the name matches, or the
                            // description is non-empty and matches.
                            if (resultName.toLowerCase().contains(query) || !TextUtils.isEmpty(description) && description.toLowerCase().contains(query)) {
                                modelMatches.add(contactsModel);
                            }
                        }
                    }
                } else {
                    // An empty query ignores allDeviceContacts and allContactsModels and copies
                    // the adapter's contactsModel lists instead, so what an empty query shows
                    // depends on the adapter's model, not on the lists passed to the constructor.
                    RecipientListAdapter adapter = this.adapter;
                    modelMatches.addAll(adapter.contactsModel.getContactsModelList());
                    deviceMatches.addAll(adapter.contactsModel.getDeviceContactsList());
                }
    
                p2PContactsModel.setContactsModelList(modelMatches);
                p2PContactsModel.setDeviceContactsList(deviceMatches);
                filterResults.values = p2PContactsModel;
                // count is the sum of both list sizes, e.g. 2 Zelle matches and 3 device matches
                // give 5; publishResults only compares it with 0.
                int resultCount = p2PContactsModel.getContactsModelList().size() + p2PContactsModel.getDeviceContactsList().size();
                filterResults.count = resultCount;
                return filterResults;
    
            default:
                p2PContactsModel = new P2PContactsModel();
                deviceMatches = new ArrayList();
                modelMatches = new ArrayList();
                filterResults = new Filter.FilterResults();
                if (sequence.length() > 0) {
                    String query = sequence.toString().toLowerCase().trim();
                    ArrayList deviceContacts = this.allDeviceContacts;
                    if (deviceContacts != null && deviceContacts.size() > 0) {
                        Iterator i = deviceContacts.iterator();
    
                        while(i.hasNext()) {
                            DeviceContacts contact = (DeviceContacts)i.next();
                            if (contact.getContactName().toLowerCase().contains(query) || contact.getContactValue().toLowerCase().contains(query)) {
                                deviceMatches.add(contact);
                            }
                        }
                    }
    
                    ArrayList contactsModels = this.allContactsModels;
                    if (contactsModels != null && contactsModels.size() > 0) {
                        Iterator iterator = contactsModels.iterator();
    
                        while(iterator.hasNext()) {
                            ContactsModel contactsModel = (ContactsModel)iterator.next();
                            String resultName = contactsModel.getFirstName() + " " + contactsModel.getLastName();
                            String description = "";
                            if (!TextUtils.isEmpty(contactsModel.getContact().getNumber())) {
                                description = contactsModel.getContact().getNumber();
                            }
    
                            if (!TextUtils.isEmpty(contactsModel.getContact().getEmailAddress())) {
                                description = contactsModel.getContact().getEmailAddress();
                            }
    
                            if (resultName.toLowerCase().contains(query) || !TextUtils.isEmpty(description) && description.toLowerCase().contains(query)) {
                                modelMatches.add(contactsModel);
                            }
                        }
                    }
                } else {
                    RecipientListAdapter adapter = this.adapter;
                    modelMatches.addAll(adapter.contactsModel.getContactsModelList());
                    deviceMatches.addAll(adapter.contactsModel.getDeviceContactsList());
                }
    
                p2PContactsModel.setContactsModelList(modelMatches);
                p2PContactsModel.setDeviceContactsList(deviceMatches);
                filterResults.values = p2PContactsModel;
                resultCount = p2PContactsModel.getContactsModelList().size() + p2PContactsModel.getDeviceContactsList().size();
                filterResults.count = resultCount;
                return filterResults;
    
        }
    }
    
    /**
     * Runs on the UI thread with what performFiltering returned; results.values must be a
     * P2PContactsModel whenever count is non-zero.
     */
    @Override
    public final void publishResults(CharSequence sequence, Filter.FilterResults results) {
        switch(this.mode) {
            case 0:
                int resultCount = results.count;
                RecipientListAdapter adapter = this.adapter;
                // items is cleared first on every path, so the rows built below fully replace the
                // previous ones.
                adapter.items.clear();
                // With no matches the list stays empty and the view gets updateButtons(true); the
                // filtered fields keep their previous contents.
                if (results.count == 0) {
                    adapter.items.remove((ListItem) this.permissionPrompt);
                    ((P2PManageRecipientView) adapter.listener).updateButtons(true);
                } else {
                    ((P2PManageRecipientView) adapter.listener).updateButtons(false);
                    P2PContactsModel matches = (P2PContactsModel) results.values;
                    // The fields are final, so they are cleared and refilled rather than replaced;
                    // the row loops below then read them.
                    this.filteredContactsModels.clear();
                    this.filteredContactsModels.addAll(matches.getContactsModelList());
                    this.filteredDeviceContacts.clear();
                    this.filteredDeviceContacts.addAll(matches.getDeviceContactsList());

                    ArrayList filteredContactsModels = this.filteredContactsModels;
                    if (!filteredContactsModels.isEmpty()) {
                        View button = ((View) adapter.button);
                        // Header row of type 1 whose text comes from a string resource resolved
                        // through the button View's context; each match then gets a type 3 row, so
                        // 2 matches give 3 rows.
                        adapter.items.add(new ListItem(1, button.getContext().getResources().getString(R.string.lbl_zelle_contact)));

                        for(int i = 0; i < filteredContactsModels.size(); ++i) {
                            adapter.items.add(new ListItem(3, filteredContactsModels.get(i)));
                        }
                    }

                    View button = ((View) adapter.button);
                    // 0 is PackageManager.PERMISSION_GRANTED, so this branch runs when
                    // READ_CONTACTS is not granted: it adds the "Phone Contacts" header and a type
                    // 4 prompt row kept in permissionPrompt, and shows none of the device matches
                    // even when there are some.
                    if (button.getContext().checkSelfPermission("android.permission.READ_CONTACTS") != 0) {
                        adapter.items.add(new ListItem(1, "Phone Contacts"));
                        this.permissionPrompt = new ListItem(4, "Allow access to your contacts for quick selection and recommendations.");
                        adapter.items.add((ListItem) this.permissionPrompt);
                    } else {
                        // With the permission granted, the header and the type 3 device rows
                        // appear only when at least one device contact matched; e.g. 2 Zelle and 0
                        // device matches give 3 rows in all.
                        ArrayList filteredDeviceContacts = this.filteredDeviceContacts;
                        if (!filteredDeviceContacts.isEmpty()) {
                            adapter.items.add(new ListItem(1, "Phone Contacts"));

                            for (int i = 0; i < filteredDeviceContacts.size(); ++i) {
                                adapter.items.add(new ListItem(3, filteredDeviceContacts.get(i)));
                            }
                        }
                    }
                }
                // Called on every path, the empty one included, so the list redraws from the
                // rebuilt items.
                adapter.notifyDataSetChanged();
                break;

            // Mirrors mode 0 but adds ListItem rows and reports to SelectRecipientView
            // through setBottomButton.
            default:
                resultCount = results.count;
                RecipientListAdapter selectRecipientAdapter = this.adapter;
                selectRecipientAdapter.items.clear();
                // setBottomButton gets true with no matches and false otherwise, the same meaning
                // the boolean to updateButtons has in mode 0.
                if (results.count == 0) {
                    selectRecipientAdapter.items.remove((ListItem) this.permissionPrompt);
                    ((SelectRecipientView) selectRecipientAdapter.listener).setBottomButton(true);
                } else {
                    ((SelectRecipientView) selectRecipientAdapter.listener).setBottomButton(false);
                    P2PContactsModel matches = (P2PContactsModel) results.values;
                    this.filteredContactsModels.clear();
                    this.filteredContactsModels.addAll(matches.getContactsModelList());
                    this.filteredDeviceContacts.clear();
                    this.filteredDeviceContacts.addAll(matches.getDeviceContactsList());

                    ArrayList filteredContactsModels = this.filteredContactsModels;
                    if (!filteredContactsModels.isEmpty()) {
                        View button = ((View) selectRecipientAdapter.button);
                        selectRecipientAdapter.items.add(new ListItem(1, button.getContext().getResources().getString(R.string.lbl_zelle_contact)));

                        for(int i = 0; i < filteredContactsModels.size(); ++i) {
                            selectRecipientAdapter.items.add(new ListItem(3, filteredContactsModels.get(i)));
                        }
                    }

                    View button = (View) selectRecipientAdapter.button;
                    // Without READ_CONTACTS the header and prompt row take the place of any device
                    // matches, as in mode 0.
                    if (button.getContext().checkSelfPermission("android.permission.READ_CONTACTS") != 0) {
                        selectRecipientAdapter.items.add(new ListItem(1, "Phone Contacts"));
                        this.permissionPrompt = new ListItem(4, "Allow access to your contacts for quick selection and recommendations.");
                        selectRecipientAdapter.items.add((ListItem) this.permissionPrompt);
                    } else {
                        ArrayList filteredDeviceContacts = this.filteredDeviceContacts;
                        if (!filteredDeviceContacts.isEmpty()) {
                            selectRecipientAdapter.items.add(new ListItem(1, "Phone Contacts"));

                            for (int i = 0; i < filteredDeviceContacts.size(); ++i) {
                                selectRecipientAdapter.items.add(new ListItem(3, filteredDeviceContacts.get(i)));
                            }
                        }
                    }
                }
                // Runs after both the empty and the non-empty path, so the list always redraws
                // from the rebuilt items.
                selectRecipientAdapter.notifyDataSetChanged();
        }
    }
}
