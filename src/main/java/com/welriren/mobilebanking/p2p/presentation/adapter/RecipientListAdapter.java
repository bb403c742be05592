/*
 * Feeds a RecyclerView of payment recipients built from ListItem entries, each with a type and a
 * value. It serves two screens, chosen by which constructor runs: the manage-recipient view sets
 * mode 0 and the select-recipient view sets mode 1. getItemViewType passes each item's type to
 * onCreateViewHolder, which inflates a contact row for type 3, a section header for type 1 and a
 * no-access layout for any other type. onBindViewHolder then fills the row from the same item,
 * using the holder classes of the current mode. getFilter builds one RecipientFilter, on first
 * use, over snapshots of both contact lists and passes it this adapter.
 */
package com.welriren.mobilebanking.p2p.presentation.adapter;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import app.p2p.ui2.ListItem;
import app.p2p.ui2.EmptyAccessibilityDelegate;
import app.p2p.ui2.ListItem;
import app.p2p.ui2.RecipientFilter;
import app.p2p.ui2.RecipientViewHolder;

import butterknife.ButterKnife;

import com.welriren.mobilebanking.controllers.adapter.Payments.PaymentTextUtils;
import com.welriren.mobilebanking.model.p2p.ContactsModel;
import com.welriren.mobilebanking.model.p2p.DeviceContacts;
import com.welriren.mobilebanking.model.p2p.P2PContactsModel;
import com.welriren.mobilebanking.views.BaseView;
import com.mtb.mbanking.sc.retail.prod.R;

import app.p2p.ui3.P2PManageRecipientView;
import app.p2p.ui3.SelectRecipientView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.alerts.FeatureFlags;
import app.alerts.AlertSettingsUtils;
import app.logging.Logger;
import app.ui.AppUtils;

import androidx.recyclerview.widget.RecyclerView;

public final class RecipientListAdapter extends RecyclerView.Adapter implements Filterable
{
    /**
     * Set only by the constructors. Every switch on it handles 1 separately and sends any other
     * value to the default branch, so mode 0 is the default path.
     */
    public final int mode;

    /**
     * Null until the first getFilter call, then reused for the adapter's lifetime.
     */
    public Filter filter;
    public final P2PContactsModel contactsModel;
    public final ArrayList deviceContacts;
    /**
     * Read from the model once, in the constructor, so if the model later returns a different list
     * object this adapter keeps the old one.
     */
    public final List contactsModelList;
    /**
     * Snapshots handed to RecipientFilter. They are filled only when the filter is first created,
     * so contacts added to deviceContacts or contactsModelList after that call are not in these
     * copies.
     */
    public final ArrayList deviceContactsCopy = new ArrayList();
    public final ArrayList contactModelsCopy = new ArrayList();
    public final AppCompatButton button;
    public final BaseView listener;

    /**
     * The caller's own list, not a copy, so getItemCount and binding see any change made to it;
     * RecyclerView still has to be notified of such changes.
     */
    public final ArrayList items;

    /**
     * pContactsModel must be non-null, since its contact list is read here.
     */
    public RecipientListAdapter(ArrayList items, P2PContactsModel pContactsModel,
                                ArrayList deviceContacts, AppCompatButton button, P2PManageRecipientView p2PManageRecipientView) {
        mode=0;
        this.items = items;
        this.contactsModel = pContactsModel;
        this.deviceContacts = deviceContacts;
        this.contactsModelList = pContactsModel.getContactsModelList();
        this.button = button;
        this.listener = p2PManageRecipientView;
    }

    /**
     * Sets the same fields as the mode 0 constructor and differs only in mode and in the type of
     * listener.
     */
    public RecipientListAdapter(ArrayList items, P2PContactsModel pContactsModel,
                                ArrayList deviceContacts, AppCompatButton button, SelectRecipientView selectRecipientActivity) {
        mode=1;
        this.items = items;
        this.contactsModel = pContactsModel;
        this.deviceContacts = deviceContacts;
        this.contactsModelList = pContactsModel.getContactsModelList();
        this.button = button;
        this.listener = selectRecipientActivity;
    }

    @Override
    public final int getItemViewType(int paramInt) {
        // Both branches return the same value; the type chooses the layout in onCreateViewHolder.
        switch (this.mode) {
            default:
                // Mode 0 items must be ListItem and mode 1 items ListItem. Any other
                // element type throws ClassCastException here.
                return ((ListItem)this.items.get(paramInt)).type;
            case 1:
                break;
        }
        return ((ListItem)this.items.get(paramInt)).type;
    }

    @Override
    public final Filter getFilter() {
        // Both modes copy the lists the same way. Only the RecipientFilter constructor differs:
        // mode 1 passes an extra byte argument.
        switch (this.mode) {
            default:
                // The copies are cleared before filling, so they hold exactly the current lists at
                // the moment the filter is created.
                if (this.filter == null) {
                    this.deviceContactsCopy.clear();
                    this.deviceContactsCopy.addAll(this.deviceContacts);
                    this.contactModelsCopy.clear();
                    this.contactModelsCopy.addAll(this.contactsModelList);
                    this.filter = new RecipientFilter(this, this.deviceContactsCopy, this.contactModelsCopy);
                }
                return (RecipientFilter)this.filter;
            case 1:
                break;
        }
        if (this.filter == null) {
            this.deviceContactsCopy.clear();
            this.deviceContactsCopy.addAll(this.deviceContacts);
            this.contactModelsCopy.clear();
            this.contactModelsCopy.addAll(this.contactsModelList);

            this.filter = new RecipientFilter(this,this.deviceContactsCopy, this.contactModelsCopy, (byte) 0);
        }
        return (RecipientFilter)this.filter;
    }

    @Override
    public final int getItemCount() {
        // One row per ListItem, headers included, in either mode.
        switch (this.mode) {
            default:
                return this.items.size();
            case 1:
                break;
        }
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int paramInt) {
        // Declared outside the switches and reset to empty on each call, so a name from an earlier
        // bind never carries into this one.
        String strUserFirstName="";
        String strUserLastName="";
        switch (this.mode) {
            default: {
                ListItem listItem = (ListItem)this.items.get(paramInt);
                Object obj = listItem.value;
                switch (listItem.type) {
                    // Any type other than 3 and 1, such as the no-access row, binds nothing in
                    // mode 0.
                    default:
                        return;
                    case 3:
                        try {
                            ManageRecipientAdapter$ViewHolder myViewHolder = (ManageRecipientAdapter$ViewHolder)viewHolder;
                            if (obj instanceof ContactsModel) {
                                ContactsModel contactsModel = (ContactsModel)obj;
                                // A contact id of 0 shows the email address below; any other value
                                // shows the formatted phone number.
                                int type = contactsModel.getContact().getContactType().getContactId();
                                myViewHolder.itemView.setTag(contactsModel.getPayeeId());

                                String userName="";


                                // The first name keeps a trailing space so the two parts join. The
                                // trim below drops that space when the last name is empty: first
                                // "Ana" with no last name gives "Ana " and then "Ana", while "Ana"
                                // and "Lee" give "Ana Lee".
                                if (!TextUtils.isEmpty(contactsModel.getFirstName())) {
                                    strUserFirstName = contactsModel.getFirstName() + " ";
                                }
                                if (!TextUtils.isEmpty(contactsModel.getLastName())) { //base l name contact
                                    strUserLastName = contactsModel.getLastName();
                                }
                                // A nickname takes precedence over first and last name. If neither
                                // is set, tvContactName and tvNameLogo are cleared.
                                if (!TextUtils.isEmpty(contactsModel.getNickName())) { //base Nickname contact
                                    myViewHolder.tvContactName.setText(contactsModel.getNickName());
                                    String contLogo= FeatureFlags.initialsOf(contactsModel.getNickName().trim());
                                    myViewHolder.tvNameLogo.setText(contLogo);
                                }else if(!TextUtils.isEmpty((strUserFirstName+strUserLastName).trim())       ){ //base F&L name contact
                                    userName=(strUserFirstName+strUserLastName).trim();
                                    myViewHolder.tvContactName.setText(userName);
                                    String contLogo= FeatureFlags.initialsOf((strUserFirstName+strUserLastName).trim());
                                    myViewHolder.tvNameLogo.setText(contLogo);
                                }else{
                                    myViewHolder.tvContactName.setText("");
                                    myViewHolder.tvNameLogo.setText("");
                                }
                                if (type == 0) {
                                    myViewHolder.tvContactNumber.setText(contactsModel.getContact().getEmailAddress());
                                } else {
                                    myViewHolder.tvContactNumber.setText(AlertSettingsUtils.formatPhoneNumber(contactsModel.getContact().getNumber()));

                                }
                                // This foreground tag marks rows built from a ContactsModel, as
                                // opposed to the "phone_contact" tag set for DeviceContacts rows.
                                myViewHolder.viewForeground.setTag("zelle_contact");

                            } else {
                                // Any value that is not a ContactsModel is cast to DeviceContacts,
                                // so a value of another type throws ClassCastException, which the
                                // catch below handles.
                                DeviceContacts deviceContacts = (DeviceContacts)obj;
                                myViewHolder.tvContactName.setText(deviceContacts.getContactName());
                                myViewHolder.tvContactNumber.setText(deviceContacts.getContactValue());
                                // Initials come from the upper-cased first letter of each name
                                // part. First "ana" and last "lee" give "AL", a first name alone
                                // gives "A", and with neither the logo is blank. The shown name is
                                // getContactName as it is, not built from the parts.
                                StringBuilder builder = new StringBuilder();
                                if (!TextUtils.isEmpty(deviceContacts.getFirstName()))
                                    builder.append(deviceContacts.getFirstName().toUpperCase().charAt(0));
                                if (!TextUtils.isEmpty(deviceContacts.getLastName()))
                                    builder.append(deviceContacts.getLastName().toUpperCase().charAt(0));
                                myViewHolder.tvNameLogo.setText(builder.toString());
                                myViewHolder.viewForeground.setTag("phone_contact");
                            }
                        }
                        catch (Exception exception) {
                            Map serviceData = AppUtils.regionZones;
                            // Any failure while binding the row ends here, including a wrong
                            // holder or value type. The row is logged and blanked, and the list
                            // does not crash.
                            Log.e("RecipientListAdapter", "Failed to bind contact row", exception);
                            clearContactRow(viewHolder);
                        }
                        return;


                    case 1:
                        // Header rows always show layoutHeader, hide tvTitleHeader1 and put the
                        // value's toString into tvTitleHeader. A null value throws
                        // NullPointerException here, and no catch surrounds this branch in mode 0.
                        ManageRecipientAdapter$HeaderViewHolder manageRecipientHeaderViewHolder = (ManageRecipientAdapter$HeaderViewHolder)viewHolder;
                        manageRecipientHeaderViewHolder.layoutHeader.setVisibility(View.VISIBLE);
                        manageRecipientHeaderViewHolder.tvTitleHeader1.setVisibility(View.GONE);
                        manageRecipientHeaderViewHolder.tvTitleHeader.setText(obj.toString());
                        return;
                }
            }
            case 1:
                // Mode 1 repeats the mode 0 binding with the select-screen holder classes. It also
                // wraps the whole type switch in a try, so header failures and item cast failures
                // are caught after Logger.initLogger is called.
                try {
                    ListItem contactGroupItem;
                    contactGroupItem = (ListItem)this.items.get(paramInt);
                    Object obj = contactGroupItem.value;
                    // There is no default case: types other than 3 and 1 leave this switch and
                    // reach the return below without binding.
                    switch (contactGroupItem.type) {
                        case 3:
                            try {
                                SelectRecipientAdapter$ViewHolder myViewHolder = (SelectRecipientAdapter$ViewHolder)viewHolder;
                                if (obj instanceof ContactsModel) {
                                    ContactsModel contactsModel = (ContactsModel)obj;
                                    int type = contactsModel.getContact().getContactType().getContactId();
                                    myViewHolder.itemView.setTag(contactsModel.getPayeeId());

                                    String userName="";
                                    if (!TextUtils.isEmpty(contactsModel.getFirstName())) {
                                        strUserFirstName = contactsModel.getFirstName() + " ";
                                    }
                                    if (!TextUtils.isEmpty(contactsModel.getLastName())) { //base l name contact
                                        strUserLastName = contactsModel.getLastName();
                                    }

                                    // Same precedence as mode 0: the nickname, then the first and
                                    // last name, then blank text.
                                    if (!TextUtils.isEmpty(contactsModel.getNickName())) { //base Nickname contact
                                        myViewHolder.tvContactName.setText(contactsModel.getNickName());
                                        String contLogo= FeatureFlags.initialsOf(contactsModel.getNickName().trim());
                                        myViewHolder.tvNameLogo.setText(contLogo);
                                    }else if(!TextUtils.isEmpty((strUserFirstName+strUserLastName).trim())       ){ //base F&L name contact
                                        userName=(strUserFirstName+strUserLastName).trim();
                                        myViewHolder.tvContactName.setText(userName);
                                        String contLogo= FeatureFlags.initialsOf((strUserFirstName+strUserLastName).trim());
                                        myViewHolder.tvNameLogo.setText(contLogo);
                                    }else{
                                        myViewHolder.tvContactName.setText("");
                                        myViewHolder.tvNameLogo.setText("");
                                    }

                                    if (type == 0) {
                                        myViewHolder.tvContactNumber.setText(contactsModel.getContact().getEmailAddress());
                                    } else {
                                        myViewHolder.tvContactNumber.setText(AlertSettingsUtils.formatPhoneNumber(contactsModel.getContact().getNumber()));

                                    }
                                    myViewHolder.viewForeground.setTag("zelle_contact");

                                } else {
                                    DeviceContacts deviceContacts = (DeviceContacts)obj;
                                    myViewHolder.tvContactName.setText(deviceContacts.getContactName());
                                    myViewHolder.tvContactNumber.setText(deviceContacts.getContactValue());
                                    StringBuilder builder = new StringBuilder();
                                    if (!TextUtils.isEmpty(deviceContacts.getFirstName()))
                                        builder.append(deviceContacts.getFirstName().toUpperCase().charAt(0));
                                    if (!TextUtils.isEmpty(deviceContacts.getLastName()))
                                        builder.append(deviceContacts.getLastName().toUpperCase().charAt(0));
                                    myViewHolder.tvNameLogo.setText(builder.toString());
                                    myViewHolder.viewForeground.setTag("phone_contact");
                                }
                            } catch (Exception exception) {
                                // Logs under the select adapter's tag, then blanks the row as mode
                                // 0 does.
                                Logger.initLogger("SelectRecipientAdapter");
                                Log.e("SelectRecipientAdapter", "Failed to bind contact row", exception);
                                clearContactRow(viewHolder);
                            }
                            return;
                        case 1:
                            try {
                                SelectRecipientAdapter$HeaderViewHolder selectRecipientHeaderViewHolder = (SelectRecipientAdapter$HeaderViewHolder)viewHolder;
                                selectRecipientHeaderViewHolder.layoutHeader.setVisibility(View.VISIBLE);
                                selectRecipientHeaderViewHolder.tvTitleHeader1.setVisibility(View.GONE);
                                selectRecipientHeaderViewHolder.tvTitleHeader.setText(obj.toString());
                                return;
                            } catch (Exception exception) {
                                Logger.initLogger("SelectRecipientAdapter");
                                // This break leaves the inner switch, and the method then returns
                                // with the header unbound.
                                break;
                            }
                    }
                } catch (Exception exception) {
                    Logger.initLogger("SelectRecipientAdapter");
                    // This break leaves the mode switch, which ends the method.
                    break;
                }
                return;
        }
    }

    /**
     * Blanks a contact row whose bind failed, so a recycled holder shows no earlier contact and
     * carries no earlier payee id or swipe-to-delete tag.
     */
    private static void clearContactRow(RecyclerView.ViewHolder holder) {
        // Works on the raw item view by resource id rather than on holder fields, so the same
        // helper serves the contact holders of both modes.
        holder.itemView.setTag(null);
        holder.itemView.findViewById(R.id.view_foreground).setTag(null);
        // Each of the three text views is emptied.
        for (int id : new int[]{R.id.contact_name, R.id.contact_number, R.id.name_logo}) {
            ((TextView) holder.itemView.findViewById(id)).setText("");
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is the ListItem type from getItemViewType. Both modes inflate the same three
        // layouts and differ only in the holder classes they create.
        int layoutId;
        View view;
        RecyclerView.ViewHolder recipientViewHolder;
        float fontScale=0;
        switch (this.mode) {
            default:
                fontScale=parent.getContext().getResources().getConfiguration().fontScale;
                switch (viewType) {
                    default:
                        // Any type other than 3 and 1 gets the no-access layout, with its holder
                        // bound by ButterKnife.
                        layoutId =R.layout.p2p_no_access_contacts;
                        view = PaymentTextUtils.inflateView(parent, layoutId, parent, false);
                        recipientViewHolder = new RecipientViewHolder(view);
                        ButterKnife.bind(recipientViewHolder, view);
                        return recipientViewHolder;
                    case 3:
                        layoutId=R.layout.single_contact_view;
                        view = PaymentTextUtils.inflateView(parent, layoutId, parent, false);
                        // Contact rows get an EmptyAccessibilityDelegate. Their holder receives
                        // this adapter and the view, and unlike the other two holders no
                        // ButterKnife.bind call is made here.
                        view.setAccessibilityDelegate(new EmptyAccessibilityDelegate());
                        recipientViewHolder = new ManageRecipientAdapter$ViewHolder(this, view);
                        return recipientViewHolder;
                    case 1:
                        break;
                }
                // Type 1 breaks out of the inner switch and reaches this header inflation.
                layoutId=R.layout.p2p_contact_header_item;
                view = PaymentTextUtils.inflateView(parent, layoutId, parent, false);
                recipientViewHolder = new ManageRecipientAdapter$HeaderViewHolder(view);
                ButterKnife.bind(recipientViewHolder, view);
                return recipientViewHolder;
            case 1:
                break;
        }

        // Mode 1 path; it mirrors mode 0 but creates the SelectRecipientAdapter holders.
        fontScale=parent.getContext().getResources().getConfiguration().fontScale;
        switch (viewType) {
            default:
                layoutId =R.layout.p2p_no_access_contacts;
                view = PaymentTextUtils.inflateView(parent, layoutId, parent, false);
                recipientViewHolder = new RecipientViewHolder(view);
                ButterKnife.bind(recipientViewHolder, view);
                return recipientViewHolder;
            case 3:
                layoutId=R.layout.single_contact_view;
                view = PaymentTextUtils.inflateView(parent, layoutId, parent, false);
                view.setAccessibilityDelegate(new EmptyAccessibilityDelegate());
                recipientViewHolder = new SelectRecipientAdapter$ViewHolder(this, view);
                return recipientViewHolder;
            case 1:
                break;
        }
        layoutId=R.layout.p2p_contact_header_item;
        view = PaymentTextUtils.inflateView(parent, layoutId, parent, false);
        recipientViewHolder = new SelectRecipientAdapter$HeaderViewHolder(view);
        ButterKnife.bind(recipientViewHolder, view);
        return recipientViewHolder;
    }
}
