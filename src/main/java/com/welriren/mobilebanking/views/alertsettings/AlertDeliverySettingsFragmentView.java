/*
 * Renders the alert delivery settings screen as an expandable list with email, text and
 * push-notification groups plus a footer, driven by sticky AlertSettingsRequest events. The view
 * listens on the default EventBus only between onShow and onHide. onEvent either rebuilds the list
 * from contact preferences (code 2005) or, for the other handled codes, opens contact and profile
 * screens or shows device dialogs. configureDeliverySettings turns the ContactPreferencesModel
 * into an ordered header list and a header-to-rows map; it creates the adapter on the first call
 * and swaps its children on later ones. Every screen launched here reports back through the
 * hosting fragment with request code 1.
 */
package com.welriren.mobilebanking.views.alertsettings;

import android.content.Intent;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.ContentLoadingProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welriren.mobilebanking.controllers.DialogActionListener;
import com.welriren.mobilebanking.controllers.activities.BaseActivity;
import com.welriren.mobilebanking.controllers.activities.SettingsActivity;
import com.welriren.mobilebanking.controllers.activities.alertsettings.AddContactActivity;
import com.welriren.mobilebanking.controllers.activities.alertsettings.AlertSettingsActivity;
import com.welriren.mobilebanking.controllers.activities.alertsettings.UpdateProfileActivity;
import com.welriren.mobilebanking.controllers.adapter.Payments.PaymentTextUtils;
import com.welriren.mobilebanking.controllers.adapter.alertsettings.AlertDeliverySettingsAdapter;
import com.welriren.mobilebanking.controllers.fragments.alertsettings.AlertDeliverySettingsFragment;
import com.welriren.mobilebanking.model.alertsettings.AlertDeliverySettingsModel;
import com.welriren.mobilebanking.model.alertsettings.ContactPreferencesModel;
import com.welriren.mobilebanking.model.alertsettings.DeviceRegistrationModel;
import com.welriren.mobilebanking.views.BaseView;
import com.welriren.mobilebanking.views.IView;
import com.mtb.mbanking.sc.retail.prod.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;

import com.worklight.common.security.WLDeviceAuthManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.ui.Refreshable;
import app.ui.AppUtils;
import app.ui.UiUtils;

import app.alerts.PaymentRecipientType;
import app.alerts.AlertSettingsUtils;
import app.alerts.FeatureFlags;

import app.events3.AlertSettingsRequest;

import unnamed.ErrorLogger;

/**
 * Keeps the inflated layout and the footer for as long as the fragment's view lives, and rebuilds
 * the list contents whenever a code-2005 event arrives.
 */
public class AlertDeliverySettingsFragmentView extends BaseView implements IView
{
   /**
    * Used for startActivityForResult, so each launched screen returns its result to the fragment
    * rather than to the activity.
    */
   public final AlertDeliverySettingsFragment fragment;

   /**
    * Null until the first code-2005 event; after that it is reused, and only its child map is
    * replaced.
    */
   public AlertDeliverySettingsAdapter adapter;
   /**
    * Inflated once in the constructor and attached as the list footer when the adapter is first
    * created; its remove-device and enroll texts are toggled on each rebuild.
    */
   public final View footerView;
   public final View rootView;

   @BindView(R.id.delivery_settings_list)
   ExpandableListView expandableListView;

   /**
    * Optional in the layout; the binding leaves it null when the layout has no such view.
    */
   @BindView(R.id.alert_accounts_progressbar)
   @Nullable
   ContentLoadingProgressBar pDialog;

   /**
    * Binding has to run before the footer is inflated, because the footer uses the bound list as
    * its parent for layout params without attaching to it. The context is cast to
    * AlertSettingsActivity, so this view works only when hosted in that activity.
    */
   public AlertDeliverySettingsFragmentView(LayoutInflater inflater, ViewGroup container, AlertDeliverySettingsFragment fragment)
   {
      this.rootView = inflater.inflate(R.layout.fragment_alert_delivery_settings, container, false);
      unbinder = ButterKnife.bind(this, rootView);
      this.fragment = fragment;

      footerView = ((AlertSettingsActivity) rootView.getContext()).getLayoutInflater().inflate(R.layout.delivery_settings_footer,
                                                                                              expandableListView, false);
   }

   @Override
   public final void onShow()
   {
      // EventBus rejects registering the same subscriber twice, so the check makes repeated onShow
      // calls harmless. Registering also delivers any pending sticky AlertSettingsRequest at once.
      if (!EventBus.getDefault().isRegistered(this))
         EventBus.getDefault().register(this);
   }

   @Override
   public final void onHide()
   {
      // The check lets onHide run without a matching onShow and not fail.
      if (EventBus.getDefault().isRegistered(this))
         EventBus.getDefault().unregister(this);
   }

   public final ExpandableListView getExpandableListView()
   {
      return expandableListView;
   }

   /**
    * The list and the spinner are shown alternately: true hides the list and shows progress, false
    * does the reverse.
    */
   public final void setLoading(boolean show)
   {
      if (show)
         expandableListView.setVisibility(View.GONE);
      else
         expandableListView.setVisibility(View.VISIBLE);

      UiUtils.setProgressVisible(show, pDialog);
   }

   /**
    * Sticky, so that a request posted before this view registers is still delivered on onShow. A
    * code not matched below does nothing, but its event is still cleared at the end.
    */
   @Subscribe(sticky = true)
   public void onEvent(AlertSettingsRequest request)
   {
      switch (request.code)
      {
         case 2005:
            // Stops the spinner before rebuilding so the list becomes visible again.
            setLoading(false);

            configureDeliverySettings(request);
            break;

         case 2013:
            // Opens contact entry in enrol mode for the channel named in the request.
            String source = request.deliveryChannel;

            Intent phoneIntent = new Intent(rootView.getContext(), AddContactActivity.class);
            phoneIntent.putExtra("profile", source);
            phoneIntent.putExtra("enrollNumber", true);
            fragment.startActivityForResult(phoneIntent, 1);
            break;

         case 2012:
            // Opens profile editing for an existing entry, passing the selected row model together
            // with its channel.
            AlertDeliverySettingsModel listModel = request.deliverySettings;
            String profile = request.deliveryChannel;

            Intent intent = new Intent(rootView.getContext(), UpdateProfileActivity.class);
            intent.putExtra("profile", profile);
            intent.putExtra("value", listModel);
            fragment.startActivityForResult(intent, 1);
            break;

         case 2014:
            AlertDeliverySettingsModel verifyPhoneModel = request.deliverySettings;
            String deliveryChannel = request.deliveryChannel;

            Intent verifyIntent = new Intent(rootView.getContext(), AddContactActivity.class);
            verifyIntent.putExtra("profile", deliveryChannel);

            // The channel name picks which extra carries the value: "Email" in any letter case
            // goes as email, and any other channel goes as phone_number.
            if (deliveryChannel.equalsIgnoreCase("Email"))
               verifyIntent.putExtra("email", verifyPhoneModel.getValue());
            else
               verifyIntent.putExtra("phone_number", verifyPhoneModel.getValue());

            verifyIntent.putExtra("verify", true);
            fragment.startActivityForResult(verifyIntent, 1);
            break;

         case 2071:
            // The registration model comes from a shared cache; when nothing is cached, this code
            // shows no dialog.
            DeviceRegistrationModel deviceRegistrationModel = (DeviceRegistrationModel) ErrorLogger.getCachedValue("deviceRegistrationModel");
            Resources resources = rootView.getResources();

            if (deviceRegistrationModel != null)
            {
               // An id equal to NONE's value leads to the activation prompt; any other id leads to
               // the unenroll-previous-user prompt.
               if (deviceRegistrationModel.getId().equals(PaymentRecipientType.NONE.getValue()))
               {
                  UiUtils.showCharSequenceDialog((AlertSettingsActivity) rootView.getContext(),
                                                 resources.getString(R.string.alerts_activate_device_header),
                                                 resources.getString(R.string.alerts_activate_device_body),
                                                 resources.getString(R.string.btn_text_yes),
                                                 resources.getString(R.string.btn_text_no),
                                                 new DialogActionListener()
                                                 {
                                                    @Override
                                                    public void onPositiveAction()
                                                    {
                                                       // Prefers the stored nickname and falls back to the
                                                       // platform device name when none is set.
                                                       String deviceName =
                                                          (deviceRegistrationModel == null ||
                                                              deviceRegistrationModel.getNickName() == null) ?
                                                          AppUtils.getDeviceName() :
                                                          deviceRegistrationModel.getNickName();

                                                       EventBus.getDefault().post(
                                                          new AlertSettingsRequest(2015, deviceName));
                                                    }

                                                    @Override
                                                    public void onNegativeAction()
                                                    {

                                                    }
                                                 });
               }
               else
               {
                  UiUtils.showCharSequenceDialog((AlertSettingsActivity) rootView.getContext(),
                                                 resources.getString(R.string.alerts_unenroll_prev_user_header),
                                                 resources.getString(R.string.alerts_unenroll_prev_user_body),
                                                 resources.getString(R.string.btn_text_yes),
                                                 "Cancel",
                                                 new DialogActionListener()
                                                 {
                                                    @Override
                                                    public void onPositiveAction()
                                                    {
                                                       // Confirming posts code 2043 with no payload;
                                                       // declining does nothing.
                                                       EventBus.getDefault().post(
                                                          new AlertSettingsRequest(2043));
                                                    }

                                                    @Override
                                                    public void onNegativeAction()
                                                    {

                                                    }
                                                 });
               }
            }
            break;
      }

      // Removing the sticky event after handling stops it from being replayed the next time onShow
      // registers, so a dialog or screen is not launched twice.
      EventBus.getDefault().removeStickyEvent(request);
   }

   /**
    * Builds the groups in order email, text, push. groupHeaders keeps their display order, and the
    * insertion-ordered itemMap maps each header string to its rows. Requires
    * event.contactPreferences to be non-null.
    */
   private void configureDeliverySettings(AlertSettingsRequest event)
   {
      Resources resources = rootView.getContext().getResources();

      LinkedHashMap<String, ArrayList<AlertDeliverySettingsModel>> itemMap =
         new LinkedHashMap<String, ArrayList<AlertDeliverySettingsModel>>();

      ArrayList<String> groupHeaders = new ArrayList<String>();
      groupHeaders.add(resources.getString(R.string.email_header));

      ArrayList<AlertDeliverySettingsModel> itemList = new ArrayList<AlertDeliverySettingsModel>();

      ContactPreferencesModel contactPreferences = event.contactPreferences;

      if (contactPreferences.getEmailList() != null && contactPreferences.getEmailList().size() > 0)
      {
         // Secondary emails are numbered from 2 because the primary takes the top slot as a
         // Primary row. Example: emails [a, b(primary)] give Primary b, then a labelled with 2,
         // then an enroll row labelled with 3.
         int i = 2;
         for (ContactPreferencesModel.Email email : contactPreferences.getEmailList())
         {
            if (email.isPrimary())
            {
               // Inserted at index 0, so the primary ends at the top wherever it appears in the
               // list.
               itemList.add(0, new AlertDeliverySettingsModel(resources.getString(R.string.lbl_primary),
                                                              email.getEmailAddress(), email));
            }
            else
            {
               itemList.add(new AlertDeliverySettingsModel(PaymentTextUtils.concatIntWithSuffix(i, "Email ", " "), email.getEmailAddress(),
                                                           email));
               i++;
            }
         }

         // An enroll placeholder row, with no contact object, is added only when one or two emails
         // exist; with three or more there is no add slot.
         if (contactPreferences.getEmailList().size() == 1 || contactPreferences.getEmailList().size() == 2)
         {
            itemList.add(new AlertDeliverySettingsModel(PaymentTextUtils.concatIntWithSuffix(i, "Email ", " "),
                                                        rootView.getResources().getString(R.string.alerts_enroll_email)));
         }
      }
      else
      {
         // With no emails, a single Primary enroll row stands in.
         itemList.add(new AlertDeliverySettingsModel(resources.getString(R.string.lbl_primary),
                                                     rootView.getResources().getString(R.string.alerts_enroll_email)));
      }

      itemMap.put(resources.getString(R.string.email_header), itemList);

      groupHeaders.add(resources.getString(R.string.text_header));
      // The same variable now collects the text (phone) rows.
      itemList = new ArrayList<AlertDeliverySettingsModel>();

      ArrayList<AlertDeliverySettingsModel> pnItemList = new ArrayList<AlertDeliverySettingsModel>();

      // The device UUID is compared case-insensitively with every registered device id.
      // currentDevicePresent then decides whether a local device row is added and whether the
      // enroll footer text shows.
      String currentDeviceId = WLDeviceAuthManager.getInstance().getDeviceUUID(rootView.getContext());

      boolean currentDevicePresent = false;
      ArrayList<ContactPreferencesModel.Device> devicesList = contactPreferences.getDevicesList();

      if (devicesList != null)
      {
         for (ContactPreferencesModel.Device device : devicesList)
         {
            if (device.getDeviceId().equalsIgnoreCase(currentDeviceId))
            {
               currentDevicePresent = true;
               break;
            }
         }
      }

      // With the flag on, primaries are sorted first and labelled Primary. With it off, phones and
      // devices keep server order and get plain numbering.
      if (FeatureFlags.isEnabled("MobileAlertsChangePrimary"))
      {
         if (contactPreferences.getPhoneList() != null && contactPreferences.getPhoneList().size() > 0)
         {
            // Sorts the event's own phone list in place. Boolean.compare(phone2, phone1) ranks
            // true before false, and the sort is stable, so the other phones keep their order.
            Collections.sort(contactPreferences.getPhoneList(), new Comparator()
            {
               @Override
               public int compare(Object o1, Object o2)
               {
                  ContactPreferencesModel.Phone phone1 = (ContactPreferencesModel.Phone) o1;
                  ContactPreferencesModel.Phone phone2 = (ContactPreferencesModel.Phone) o2;
                  return Boolean.compare(phone2.isPrimary(), phone1.isPrimary());
               }
            });

            // The counter advances for every phone, including the primary. Example: phones [x,
            // y(primary)] sort to [y, x] and give Primary y, x labelled with 2, and then an enroll
            // row labelled with 3.
            int i = 1;
            for (ContactPreferencesModel.Phone phone : contactPreferences.getPhoneList())
            {
               if (phone.isPrimary())
               {
                  itemList.add(0, new AlertDeliverySettingsModel(resources.getString(R.string.lbl_primary),
                                                                 AlertSettingsUtils.formatPhoneNumber(phone.getNumber()), phone));
               }
               else
               {
                  itemList.add(new AlertDeliverySettingsModel(PaymentTextUtils.concatInt(i, "Mobile "),
                                                              AlertSettingsUtils.formatPhoneNumber(phone.getNumber()), phone));
               }

               i++;
            }

            if (contactPreferences.getPhoneList().size() == 1 || contactPreferences.getPhoneList().size() == 2)
            {
               itemList.add(new AlertDeliverySettingsModel(PaymentTextUtils.concatInt(i, "Mobile "),
                                                           rootView.getResources().getString(R.string.alerts_enroll_mobile)));
            }
         }
         else
         {
            // With no phones, one unlabelled enroll row is shown.
            itemList.add(new AlertDeliverySettingsModel(null, rootView.getResources().getString(R.string.alerts_enroll_mobile)));
         }

         itemMap.put(resources.getString(R.string.text_header), itemList);

         ArrayList<ContactPreferencesModel.Device> deviceArrayList = null;
         AlertDeliverySettingsModel regDeviceModel;
         // Copying means the local device inserted below never changes the event's own device
         // list.
         if (contactPreferences.getDevicesList() != null)
         {
            // create a dummy list to modify the CP response
            deviceArrayList = new ArrayList<ContactPreferencesModel.Device>(contactPreferences.getDevicesList());
         }
         else
         {
            deviceArrayList = new ArrayList<ContactPreferencesModel.Device>();
         }

         if (!currentDevicePresent)
         {
            // add current device to contact prefs list
            ContactPreferencesModel cp = new ContactPreferencesModel();
            // Device is an inner class, so a throwaway ContactPreferencesModel supplies the
            // enclosing instance.
            ContactPreferencesModel.Device device = cp.new Device();
            device.setDeviceId(currentDeviceId);
            device.setNickName(AppUtils.getDeviceName());

            // If other devices exist, the local device is put first and then ranked by the sort.
            // If none exist, it becomes the lone Device 1 row, and deviceArrayList stays empty so
            // the loop below is skipped.
            if (deviceArrayList.size() > 0)
            {
               // add unregistered device having deviceId and nickname as available
               deviceArrayList.add(0, device);
            }
            else
            {
               regDeviceModel = new AlertDeliverySettingsModel("Device 1", AppUtils.getDeviceName(), device);
               pnItemList.add(regDeviceModel);
            }
         }

         if (deviceArrayList.size() > 0)
         {
            // A stable sort with primaries first, so a prepended local device stays ahead of the
            // other non-primary devices.
            Collections.sort(deviceArrayList, new Comparator()
            {
               @Override
               public int compare(Object o1, Object o2)
               {
                  ContactPreferencesModel.Device device1 = (ContactPreferencesModel.Device) o1;
                  ContactPreferencesModel.Device device2 = (ContactPreferencesModel.Device) o2;
                  return Boolean.compare(device2.isPrimary(), device1.isPrimary());
               }
            });

            // As with phones, every device advances the counter, so numbers reflect each device's
            // position after sorting.
            int i = 1;
            for (ContactPreferencesModel.Device device : deviceArrayList)
            {
               if (device.isPrimary())
               {
                  pnItemList.add(0, new AlertDeliverySettingsModel(resources.getString(R.string.lbl_primary), device.getNickName(), device));
               }
               else
               {
                  pnItemList.add(new AlertDeliverySettingsModel(PaymentTextUtils.concatInt(i, "Device "), device.getNickName(), device));
               }

               i++;
            }
         }

         // Only the push group's header text depends on alert access; its rows are the same either
         // way.
         if (AlertSettingsUtils.hasAlertsAccess())
         {
            groupHeaders.add(resources.getString(R.string.lbl_push_notification));
            itemMap.put(resources.getString(R.string.lbl_push_notification), pnItemList);
         }
         else
         {
            groupHeaders.add(resources.getString(R.string.push_header));
            itemMap.put(resources.getString(R.string.push_header), pnItemList);
         }
      }
      else
      {
         // Phones are numbered 1, 2, 3 in server order with no Primary row, and an enroll row
         // follows when one or two exist.
         if (contactPreferences.getPhoneList() != null && contactPreferences.getPhoneList().size() > 0)
         {
            int i = 1;
            for (ContactPreferencesModel.Phone phone : contactPreferences.getPhoneList())
            {
               itemList.add(new AlertDeliverySettingsModel(PaymentTextUtils.concatInt(i, "Mobile "),
                                                           AlertSettingsUtils.formatPhoneNumber(phone.getNumber()), phone));
               i++;
            }

            if (contactPreferences.getPhoneList().size() == 1 || contactPreferences.getPhoneList().size() == 2)
            {
               itemList.add(new AlertDeliverySettingsModel(PaymentTextUtils.concatInt(i, "Mobile "),
                                                           rootView.getResources().getString(R.string.alerts_enroll_mobile)));
            }
         }
         else
         {
            itemList.add(new AlertDeliverySettingsModel(null, rootView.getResources().getString(R.string.alerts_enroll_mobile)));
         }

         itemMap.put(resources.getString(R.string.text_header), itemList);

         if (contactPreferences.getDevicesList() != null)
         {
            for (ContactPreferencesModel.Device device : contactPreferences.getDevicesList())
            {
               // In this branch, rows use the four-argument model, which carries both the device
               // id and the registration id.
               pnItemList.add(new AlertDeliverySettingsModel(device.getDeviceId(), device.getId(), device.getNickName(), device));
            }
         }

         if (AlertSettingsUtils.hasAlertsAccess())
         {
            // Only with alert access is the missing local device prepended, with a null
            // registration id; without access it is left out of the list.
            if (!currentDevicePresent)
            {
               // add current device to contact prefs list
               ContactPreferencesModel cp = new ContactPreferencesModel();
               ContactPreferencesModel.Device device = cp.new Device();
               device.setDeviceId(currentDeviceId);
               device.setNickName(AppUtils.getDeviceName());
               AlertDeliverySettingsModel regDeviceModel = new AlertDeliverySettingsModel(currentDeviceId, null, AppUtils.getDeviceName(), device);
               pnItemList.add(0, regDeviceModel);
            }

            groupHeaders.add(resources.getString(R.string.lbl_push_notification));
            itemMap.put(resources.getString(R.string.lbl_push_notification), pnItemList);
         }
         else
         {
            groupHeaders.add(resources.getString(R.string.push_header));
            itemMap.put(resources.getString(R.string.push_header), pnItemList);
         }
      }

      AppCompatTextView textView = footerView.findViewById(R.id.remove_device_label);
      AppCompatTextView enrollText = footerView.findViewById(R.id.enroll_device_text);

      // The first build creates the adapter and attaches the footer once. Later builds only swap
      // the child map and scroll back to the top, so the adapter keeps the group headers from its
      // first build.
      if (adapter == null)
      {
         adapter = new AlertDeliverySettingsAdapter(rootView.getContext(), groupHeaders, itemMap);
         expandableListView.setAdapter(adapter);
         expandableListView.addFooterView(footerView);
      }
      else
      {
         adapter.childrenByGroup = itemMap;
         adapter.notifyDataSetChanged();
         expandableListView.smoothScrollToPosition(0);
      }

      // With alert access, both footer texts are hidden.
      if (AlertSettingsUtils.hasAlertsAccess())
      {
         textView.setVisibility(View.GONE);
         enrollText.setVisibility(View.GONE);
         footerView.findViewById(R.id.enroll_device_text).setVisibility(View.GONE);
      }
      else
      {
         // The remove-device hint appears only when the push group has rows, and its Online
         // Banking span opens a browser page.
         if (pnItemList.size() == 0)
         {
            textView.setVisibility(View.GONE);
         }
         else
         {
            textView.setVisibility(View.VISIBLE);

            UiUtils.addClickableSpan(textView, "Online Banking", new Refreshable()
            {
               @Override
               public void refresh()
               {
                  String URL_STRING = "https://onlinebanking.example/promo/ALERTS";
                  ((BaseActivity) rootView.getContext()).launchBrowser(URL_STRING);
               }
            });
         }

         // The enroll link opens settings with source deliveryTab. The text itself is shown only
         // when the current device is missing from the server's device list.
         UiUtils.addClickableSpan(enrollText, rootView.getContext().getString(R.string.enroll_device_for_push),
                                  new Refreshable()
         {
            @Override
            public void refresh()
            {
               Intent intent = new Intent(rootView.getContext(), SettingsActivity.class);
               intent.putExtra("source", "deliveryTab");
               fragment.startActivityForResult(intent, 1);
            }
         });

         if (!currentDevicePresent)
         {
            footerView.findViewById(R.id.enroll_device_text).setVisibility(View.VISIBLE);
         }
         else
         {
            footerView.findViewById(R.id.enroll_device_text).setVisibility(View.GONE);
         }
      }

      // Expands each group on every rebuild, using the adapter's group count.
      for (int i = 0; i < adapter.groupNames.size(); i++)
      {
         expandableListView.expandGroup(i);
      }

      expandableListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener()
      {
         @Override
         public boolean onGroupClick(ExpandableListView expandableListView, View view, int i, long l)
         {
            // prevent collapsing of groups by returning true when clicked.
            return true;
         }
      });
   }
}
