/*
 * Builds display names for contacts. prepareNamesForInitials takes a contact list and fills each
 * contact's name and initials text in place. It then stores a new list holding the same objects as
 * contactsModelList. deviceContactsList is only held and returned through its accessors.
 */
package com.welriren.mobilebanking.model.p2p;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import app.alerts.FeatureFlags;

/**
 * Zelle model holds contacts from contact book and the Zelle contacts
 */
public class P2PContactsModel implements Serializable {
  List<DeviceContacts> deviceContactsList = new ArrayList<>();
  List<ContactsModel> contactsModelList = new ArrayList<>();

  public List<ContactsModel> getContactsModelList() {
		return contactsModelList;
	}

  public List<DeviceContacts> getDeviceContactsList() {
		return deviceContactsList;
	}

  /**
  * To prepare name for initials
  */
  public void prepareNamesForInitials(List<ContactsModel> contactsModelList) {
    ArrayList<ContactsModel> temp = new ArrayList<>();
    for (int i = 0; i < contactsModelList.size(); i++) {
      ContactsModel contactModel = contactsModelList.get(i);
      StringBuilder name = new StringBuilder();
      if (!TextUtils.isEmpty(contactModel.getNickName())) {
        name.append(contactModel.getNickName());
      } else {
        if (!TextUtils.isEmpty(contactModel.getFirstName())) {
          name.append(contactModel.getFirstName());
          char initialFN = contactModel.getFirstName().toUpperCase().charAt(0);
        }
        if (!TextUtils.isEmpty(contactModel.getLastName())) {
          name.append(" ");
          name.append(contactModel.getLastName());
          char initialLN = contactModel.getLastName().toUpperCase().charAt(0);
        }
      }
      // trim drops that leading space for the stored name, but the untrimmed text is what goes to
      // formatNameForInitials on the next line.
      contactModel.setName(name.toString().trim());
      contactModel.setNameForInitials(FeatureFlags.formatNameForInitials(name.toString()));
      temp.add(contactModel);
    }
    setContactsModelList(temp);
  }

  public void setContactsModelList(List<ContactsModel> contactsModelList) {
		this.contactsModelList = contactsModelList;
	}

  public void setDeviceContactsList(List<DeviceContacts> deviceContactsList) {
		this.deviceContactsList = deviceContactsList;
	}
}
