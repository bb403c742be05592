/*
 * Inflates the contact-us layout, binds its fields with ButterKnife, gives the hosting activity's
 * action bar an up button and a title, and fills a list from three string-array resources through
 * a ContactUsAdapter. The root view's context is cast to ContactUsActivity, so inflating with any
 * other context throws ClassCastException.
 */
package com.welriren.mobilebanking.views.login;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welriren.mobilebanking.controllers.activities.login.ContactUsActivity;
import com.welriren.mobilebanking.controllers.adapter.ContactUsAdapter;
import com.welriren.mobilebanking.views.BaseView;
import com.welriren.mobilebanking.views.IView;
import com.mtb.mbanking.sc.retail.prod.R;
import com.tealium.library.InstrumentationHooks;

public class ContactUsView extends BaseView implements IView {

    public final View rootView;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.listView_contact)
    ListView listViewContact;

    public ContactUsView(LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the inflated root is not attached anywhere;
        // whoever uses this view must add rootView themselves.
        this.rootView = inflater.inflate(R.layout.activity_contact_us,null,false);
        ContactUsActivity activity = (ContactUsActivity) rootView.getContext();
                // Binding has to run before listViewContact is read further down. unbinder comes
                // from BaseView.
                unbinder = ButterKnife.bind(this, rootView);
                // The toolbar is found again by id rather than through the bound toolbar field;
                // both refer to the same id.
                activity.setSupportActionBar(rootView.findViewById(R.id.toolbar));
                // setSupportActionBar runs first, so getSupportActionBar returns the action bar
                // backed by this toolbar.
                activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                activity.getSupportActionBar().setTitle(activity.getResources().getString(R.string.title_activity_contact_us));
                String[] menuHeader;
                String[] menuPhoneNo;
                String[] menuAvailTime;
                // All three arrays are passed to the adapter in header, phone, availability order.
                menuHeader = rootView.getResources().getStringArray(R.array.str_array_contact_header);
                menuPhoneNo = rootView.getResources().getStringArray(R.array.str_array_contact_no);
                menuAvailTime = rootView.getResources().getStringArray(R.array.str_array_avail_time);
                ListView listView= this.listViewContact;
                ContactUsAdapter contactUsAdapter = new ContactUsAdapter(activity, menuHeader, menuPhoneNo, menuAvailTime);
                // hand the list and its adapter to the Tealium library before attaching the adapter
                InstrumentationHooks.setAdapter( listView,contactUsAdapter);
                listViewContact.setAdapter(contactUsAdapter);
    }
}
