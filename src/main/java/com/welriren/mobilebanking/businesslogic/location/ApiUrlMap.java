/*
 * Maps an environment name (dev, test, load, cert, prod) to the base geosearch URL that
 * LocationBusinessLogic.search looks up through its environment field. Each base URL already holds
 * a query string, so search adds its parameters with "&".
 */
package com.welriren.mobilebanking.businesslogic.location;

import com.mtb.mbanking.sc.retail.prod.R;
import com.welriren.mobilebanking.controllers.MNTMBApplication;

import java.util.HashMap;

public final class ApiUrlMap extends HashMap
{

    public ApiUrlMap(LocationBusinessLogic location)
    {
        super();
        owner = location;
        put("dev", "https://test.gateway.example/yext/v2/accounts/ACCOUNT_ID/entities/geosearch?api_key=API_KEY");
        put("test", "https://test.gateway.example/yext/v2/accounts/ACCOUNT_ID/entities/geosearch?api_key=API_KEY");
        put("load", "https://load.gateway.example/yext/v2/accounts/ACCOUNT_ID/entities/geosearch?api_key=API_KEY");
        put("cert", "https://cert.gateway.example/yext/v2/accounts/ACCOUNT_ID/entities/geosearch?api_key=API_KEY");
        // The prod URL is read from a string resource while the map is built, so
        // MNTMBApplication.instance must already be set when LocationBusinessLogic is constructed.
        put("prod", MNTMBApplication.instance.getString(R.string.geosearch_url));
    }

    final LocationBusinessLogic owner;
}
