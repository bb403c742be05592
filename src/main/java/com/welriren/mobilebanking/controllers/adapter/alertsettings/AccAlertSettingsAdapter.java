/*
 * Supplies the rows of an alert settings list: each call inflates or reuses a row, binds a holder
 * to it, and fills the description text and button visibility from the Alert at that position. In
 * mode 1 the description is a template rewritten by alert type id, splicing the frequency, check
 * range, limit or amount in at fixed marker words, and the button shows only when that value is
 * present. Otherwise the button reflects whether any contact is enabled. The rewritten text is
 * stored back into the Alert.
 */
package com.welriren.mobilebanking.controllers.adapter.alertsettings;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.appcompat.widget.AppCompatTextView;

import app.alerts.AlertSettingsUtils;
import app.logging.Logger;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welriren.mobilebanking.controllers.activities.alertsettings.AccountAlertSettingsActivity;
import com.welriren.mobilebanking.controllers.adapter.Payments.PaymentTextUtils;
import com.welriren.mobilebanking.model.alertsettings.Alert;
import com.mtb.mbanking.sc.retail.prod.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class AccAlertSettingsAdapter extends BaseAdapter {

    public LayoutInflater inflater = null;
    public final Logger log = Logger.initLogger(getClass().getSimpleName());
    /**
     * Elements are cast to Alert in getView; the list is held as passed in, not copied.
     */
    public final ArrayList alerts;
    /**
     * Value 1 turns on template rewriting; any other value only sets the button from the contacts.
     */
    public final int mode;

    public AccAlertSettingsAdapter(AccountAlertSettingsActivity activity, ArrayList alerts, int mode) {
        super();
        this.alerts = alerts;
        this.mode = mode;
        inflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public final int getCount() {
        return this.alerts.size();
    }

    @Override
    public final Object getItem(int position) {
        // Returns the position itself, not the Alert, so callers get an Integer.
        return position;
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        String description;
        List contacts;

        final View view;
        if(convertView == null)
            view = inflater.inflate(R.layout.alert_account_settings_child, null);
        else
            view = convertView;

        // A fresh holder is bound on every call, including when convertView is reused, so the
        // holder is never stored on the view.
        ViewHolder holder = new ViewHolder();
        ButterKnife.bind(holder, view);
        // If a marker such as "sent", "between", "clears" or "$" is absent, indexOf gives -1 and
        // substring throws. The catch logs, shows the alert's stored description and hides the button.
        try {
            Alert alert = (Alert) alerts.get(position);
            description = alert.getDescription();
            contacts = alert.getContacts();
            if (mode == 1) {
                // Type ids other than 1, 2, 4, 5, 6, 7 and 9 leave the description as fetched and
                // do not touch the button.
                switch (alert.getAlertType().getId()) {
                    case 1:
                        String frequencyDesc = alert.getFrequencyType().getFrequencyDesc();
                        // A missing or blank frequency puts the "____" placeholder back and hides
                        // the button.
                        if (frequencyDesc != null && !frequencyDesc.trim().equals("")) {
                            // For example "Alert me sent ____" with "Daily" becomes "Alert me sent
                            // daily", and with "Monday" becomes "Alert me sent weekly on Monday";
                            // the text from "sent" onward is replaced.
                            String firstPart = description.substring(0, description.indexOf("sent"));
                            if (frequencyDesc.equalsIgnoreCase("Daily")) {
                                description = firstPart + "sent " + frequencyDesc.toLowerCase();
                            } else {
                                description = firstPart + "sent weekly on " + frequencyDesc;
                            }
                            holder.button.setVisibility(View.VISIBLE);
                        } else {
                            description = description.substring(0, description.indexOf("sent")) + "sent ____";
                            holder.button.setVisibility(View.INVISIBLE);
                        }
                    break;
                    case 2:
                        String checkNumStart = alert.getCheckNumStart();
                        String checkNumEnd = alert.getCheckNumEnd();

                        if (checkNumStart != null && !checkNumStart.trim().equals("") && checkNumEnd != null && !checkNumEnd.trim().equals("")) {
                            // Keeps the text before "between" and from "clears" on: "Check between
                            // ____ and ____ clears" with 100 and 150 becomes "Check between 100
                            // and 150 clears".
                            description = description.substring(0, description.indexOf("between")) + "between " + checkNumStart + " and " + checkNumEnd + " " +description.substring(description.indexOf("clears"), description.length());
                            holder.button.setVisibility(View.VISIBLE);
                        } else {
                            description = description.substring(0, description.indexOf("between")) + "between ____ and ____ " + description.substring(description.indexOf("clears"), description.length());
                            holder.button.setVisibility(View.INVISIBLE);
                        }
                    break;
                    case 5:
                    case 7:

                        String limit = alert.getLimit();
                        if (limit != null && !limit.trim().equals("")) {
                            // Everything from the first "$" on is replaced by the formatted limit,
                            // so any template text after the amount is dropped.
                            description = description.substring(0, description.indexOf("$")) + AlertSettingsUtils.formatCurrency(limit);
                            holder.button.setVisibility(View.VISIBLE);
                        } else {
                            description = description.substring(0, description.indexOf("$")) + "$ ____";
                            holder.button.setVisibility(View.INVISIBLE);
                        }
                    break;
                    case 4:
                    case 6:
                        String amount = alert.getAmount();
                        if (amount != null && !amount.trim().equals("")) {
                            String firstPart = description.substring(0, description.indexOf("$"));
                            // The text after the first "is" following the "$" is kept.
                            // That "is" has to be the one following the amount.
                            String lastPart = description.substring(description.indexOf("is", description.indexOf("$"))+2, description.length());

                            // For example "Notify when $ ____ is deposited" gives firstPart
                            // "Notify when " and lastPart " deposited", which rejoin around the
                            // formatted amount and " is".
                            description = firstPart + AlertSettingsUtils.formatCurrency(amount) + " is" + lastPart;
                            holder.button.setVisibility(View.VISIBLE);
                        } else {
                            description = description.substring(0, description.indexOf("$")) + "$ ____ is" + description.substring(description.indexOf("is", description.indexOf("$"))+2, description.length());
                            holder.button.setVisibility(View.INVISIBLE);
                        }
                    break;
                    case 9:
                        // The button starts hidden and is shown on the first non-null enabled
                        // contact; with null contacts its visibility is not set in this branch.
                        if (contacts != null) {
                            holder.button.setVisibility(View.INVISIBLE);
                            Iterator it = contacts.iterator();
                            while (it.hasNext()) {
                                Alert.Contact contact = (Alert.Contact) it.next();
                                if (contact != null && contact.getEnabled()) {
                                    holder.button.setVisibility(View.VISIBLE);
                                    break;
                                }
                            }
                        }
                        break;
                }

            } else {
                // Outside mode 1 the description is shown as fetched; a null contacts list hides
                // the button, otherwise any enabled contact shows it. A null element in the list
                // throws and is handled by the catch.
                if (contacts != null) {
                    Alert.Contact contact;

                    holder.button.setVisibility(View.INVISIBLE);
                    Iterator it = contacts.iterator();
                    while(it.hasNext()) {
                        contact = (Alert.Contact) it.next();
                        if (contact.getEnabled()) {
                            holder.button.setVisibility(View.VISIBLE);
                            break;
                        }
                    }
                } else {
                    holder.button.setVisibility(View.INVISIBLE);
                }
            }
            // Later calls for this position parse this rewritten text rather than the original
            // template.
            alert.setDescription(description);
            holder.description.setText(description);
        } catch (Exception e) {
            StringBuilder sb = new StringBuilder();
            sb.append("Method:setDataForListView(), Type:Generic error: ");
            Logger.logMessage(PaymentTextUtils.appendExceptionMessage(e, sb));
            // The instanceof check avoids a second ClassCastException inside the catch; a
            // non-Alert element shows as empty text.
            Object item = alerts.get(position);
            holder.description.setText(item instanceof Alert ? ((Alert) item).getDescription() : "");
            holder.button.setVisibility(View.INVISIBLE);
        }
        return view;
    }

    /**
     * Fields are filled by AccAlertSettingsAdapter$ViewHolder_ViewBinding through
     * ButterKnife.bind, so the row layout must contain all three ids.
     */
    public static class ViewHolder {

        @BindView(R.id.description)
        AppCompatTextView description;
        @BindView(R.id.notifications)
        AppCompatTextView notificationstext;
        @BindView(R.id.txt_button)
        AppCompatTextView button;

    }
}
