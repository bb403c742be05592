/*
 * Captures the generic type ArrayList<AlertHistoryItemModel>, so Gson can parse a JSON array into
 * a list of that model.
 */
package com.welriren.mobilebanking.businesslogic.alertsettings;

import com.google.gson.reflect.TypeToken;
import com.welriren.mobilebanking.model.alertsettings.AlertHistoryItemModel;

import java.util.ArrayList;

class AlertHistoryListToken extends TypeToken<ArrayList<AlertHistoryItemModel>> {}
