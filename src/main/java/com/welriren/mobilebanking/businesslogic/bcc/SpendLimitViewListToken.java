/*
 * Captures ArrayList<SpendLimitViewListModel> as a generic type, so Gson can parse a spend-limit
 * JSON array into it.
 */
package com.welriren.mobilebanking.businesslogic.bcc;

import com.google.gson.reflect.TypeToken;
import com.welriren.mobilebanking.model.bcc.SpendLimitViewListModel;

import java.util.ArrayList;

class SpendLimitViewListToken extends TypeToken<ArrayList<SpendLimitViewListModel>> {}
