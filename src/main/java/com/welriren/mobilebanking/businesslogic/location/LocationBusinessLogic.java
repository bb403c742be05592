/*
 * Sends branch and ATM location searches to an endpoint chosen by environment and turns the
 * replies into sticky MapMarkerRequest events on the default EventBus. A caller first calls
 * startListening, which registers this object and stores a request code. search then saves its
 * query in fields, builds the URL from urls, and runs a GenericServiceTask. onEvent picks an
 * outcome by ServiceResult status and code, reads the saved fields back for trackPage analytics,
 * posts one result event and unregisters at its end, so startListening is needed again before each
 * request. All query state lives in shared fields, so a later search overwrites what an earlier
 * reply will report.
 */
package com.welriren.mobilebanking.businesslogic.location;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.welriren.mobilebanking.analytics.AnalyticsEvent;
import com.welriren.mobilebanking.controllers.MNTMBApplication;
import com.welriren.mobilebanking.model.ErrorModel;
import com.welriren.mobilebanking.model.location.MapMarkerModelFromYext;
import com.mtb.mbanking.sc.retail.prod.R;

import app.bridge.MultiAdapter;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.ui.AppUtils;

import app.events3.MapMarkerRequest;
import app.events3.ResultStatus;
import app.events3.ServiceResult;

import app.logging.Logger;

import app.prefs2.AnalyticsSender;

import service.wl.GenericServiceTask;
import service.wl.HttpMethod;

import unnamed.ErrorLogger;

public final class LocationBusinessLogic
{

    public LocationBusinessLogic()
    {
        logger = Logger.initLogger("LocationBusinessLogic");
        urls = new ApiUrlMap(this);
    }

    /**
     * Creates the shared instance on first call and returns that same object afterward; the
     * constructor stays public, so other instances can still be made.
     */
    public static LocationBusinessLogic getInstance()
    {
        if (instance == null)
        {
            instance = new LocationBusinessLogic();
        }
        return instance;
    }

    /**
     * Every argument is stored in a field before anything else, because onEvent later reads
     * pageName, latitude, longitude, entityType and searchAction for analytics. A null radius,
     * markers or scenario throws here, since each is dereferenced without a check.
     */
    public final void search(String pageName, Double latitude, Double longitude, Integer radius, String markers, String scenario)
    {
        this.pageName = pageName;
        this.latitude = latitude;
        this.longitude = longitude;
        this.radius = radius;
        entityType = markers;
        searchAction = scenario;
        // Radius is clamped after the field is set, so 0 or -3 is sent as 1 while 5 stays 5.
        if(radius.intValue() < 1)
        {
            this.radius = Integer.valueOf(1);
        }
        // URL-encoded Yext filter on folder (branch / ATM) and open status
        String folderFilter = "";
        // Only the exact strings "BR", "ATM" and "BR,ATM" add a filter; any other value, such as
        // "ATM,BR", leaves folderFilter empty and the search runs unfiltered.
        if(entityType.equals("BR"))
        {
            folderFilter = "&filter=%7B%22meta.folderId%22%3A%7B%22%24eq%22%3A%22419981%22%7D%7D";
        }
        if(entityType.equals("ATM"))
        {
            folderFilter = "&filter=%7B%22%24and%22%3A%5B%7B%22meta.folderId%22%3A%20%7B%22%24eq%22%3A%22419984%22%7D%7D%2C%7B%22closed%22%3A%20%7B%22%24eq%22%3Afalse%7D%7D%5D%7D";
        }
        if(entityType.equals("BR,ATM"))
        {
            folderFilter = "&filter=%7B%22%24and%22%3A%20%5B%7B%22%24or%22%3A%20%5B%7B%22meta.folderId%22%3A%20%7B%22%24eq%22%3A%20%22419981%22%7D%7D%2C%7B%22meta.folderId%22%3A%20%7B%22%24eq%22%3A%22419984%22%7D%7D%5D%7D%2C%7B%22closed%22%3A%20%7B%22%24eq%22%3A%20false%7D%7D%5D%7D";
        }
        MultiAdapter genericRequest = new MultiAdapter(28, false);
        // Uses the device's default time zone, so the v parameter is the local date as eight
        // digits, year then month then day.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
        String currentDate = sdf.format(new Date());
        // With environment "test", latitude 40.5, longitude -73.25 and radius 5, this yields the
        // test base URL plus "&location=40.5,-73.25&radius=5&v=" and the date, then folderFilter.
        // If environment is null or not a key of urls, get returns null and the URL begins with
        // the text "null".
        String sUrl = (new StringBuilder()).append((String)urls.get(environment)).append("&location=").append(this.latitude).append(",").append(this.longitude).append("&radius=").append(this.radius).append("&v=").append(currentDate).append(folderFilter).toString();
        genericRequest.target = HttpMethod.get;
        GenericServiceTask gsTask = new GenericServiceTask(genericRequest);
        // This is the request code set by startListening. If that was never called, it stays at the
        // int default of 0.
        gsTask.retryCount = requestCode;
        // Left at -1 when scenario matches none of the six names, so the next switch takes no case
        // and failureEvent keeps its value from an earlier search, or null.
        byte scenarioIndex = -1;
        switch(scenario)
        {
        case "locationMapSearch":
            scenarioIndex = 0;
            break;

        case "locationTranslationSearch":
            scenarioIndex = 1;
            break;

        case "locationSystemSearch":
            scenarioIndex = 2;
            break;

        case "locationMySearch":
            scenarioIndex = 3;
            break;

        case "locationLookup":
            scenarioIndex = 4;
            break;

        case "locationFilterSearch":
            scenarioIndex = 5;
            break;
        }
        switch(scenarioIndex)
        {
        case 0:
            failureEvent = "locationMapSearchFailed";
            break;

        case 1:
            failureEvent = "locationTranslationSearchFailed";
            break;

        case 2:
            failureEvent = "locationSystemSearchFailed";
            break;

        case 3:
            failureEvent = "locationMySearchFailed";
            break;

        case 4:
            failureEvent = "locationLookupFailed";
            break;

        case 5:
            failureEvent = "locationFilterSearchFailed";
            break;
        }
        gsTask.execute(sUrl);
    }

    /**
     * Sends a page-analytics record: commas in location become colons, so "40.5,-73.25" becomes
     * "40.5:-73.25", and markers "BR,ATM" becomes "BR:ATM" through the two substrings, while other
     * markers pass unchanged. The event is serialized with Gson and sent under the tag
     * "PageAnalytics". Any exception, such as a null location, is swallowed, so tracking never
     * interrupts onEvent; the geocode paths pass "" instead of coordinates.
     */
    public final void trackPage(String pageName, String event, String location, String markers)
    {
        try
        {
            AnalyticsEvent pageAnalytics = new AnalyticsEvent(pageName, event, "", "", "");
            pageAnalytics.setLocation(location.replace(",", ":"));
            String filters = markers;
            if("BR,ATM".equals(filters))
            {
                filters = markers.substring(0, 2) + ":" + markers.substring(3, markers.length());
            }
            pageAnalytics.setFilter(filters);
            Gson gson = new Gson();
            String json = gson.toJson(pageAnalytics);
            logger.getClass();
            logger.getClass();
            AnalyticsSender.send(json, "PageAnalytics");
        }
        catch(Exception error)
        {
            Map zones = AppUtils.regionZones;
        }
    }

    /**
     * The isRegistered check matters because EventBus.register throws when the subscriber is
     * already registered. The stored code is copied into the next task by search.
     */
    public final void startListening(int requestCode)
    {
        eventBus = EventBus.getDefault();
        if(!eventBus.isRegistered(this))
        {
            eventBus.register(this);
        }
        this.requestCode = requestCode;
    }

    /**
     * Receives every ServiceResult posted on the default bus while registered. A success is
     * handled only for code 1105, a geocode reply, or 1103, a location search; any other success
     * code posts nothing but still unregisters below.
     */
    @Subscribe
    public void onEvent(ServiceResult serviceResult)
    {
        String resultMessage = serviceResult.message;
        logger.getClass();
        switch(serviceResult.status)
        {
        case success:
        {
            String response = serviceResult.message;
            int resultCode = serviceResult.code;
            switch(resultCode)
            {
            // geocode lookup of an address
            case 1105:
                try
                {
                    try
                    {
                        JSONObject googleResponse = null;
                        // The tracked location is the address field rather than coordinates.
                        trackPage(pageName, "locationLookup", address, "");
                        JSONObject obj = new JSONObject(response);
                        String googleResponseStatus = obj.getString("status");
                        // Any status other than "OK" skips parsing and posts the no-results error.
                        if(googleResponseStatus.equals("OK"))
                        {
                            String googleResults = obj.getString("results");
                            JSONArray googleResultsArray = new JSONArray(googleResults);
                            // An empty results array makes this throw JSONException, which the
                            // catch below turns into the no-results error.
                            String firstGoogleResult = googleResultsArray.getString(0);
                            googleResponse = new JSONObject(firstGoogleResult);
                            String geometry = null;
                            Iterator key = googleResponse.keys();
                            // Walks the first result's keys until "geometry" is found. The
                            // continue jumps to the always-true loop test and so moves to the next
                            // key. If parsing geometry fails, the error is logged and the walk
                            // goes on. If no key is "geometry", nothing is posted for this reply.
                            do
                            {
                                if(!key.hasNext())
                                {
                                    break;
                                }
                                Object aKey = key.next();
                                try
                                {
                                    if(!((String)aKey).equals("geometry"))
                                    {
                                        continue;
                                    }
                                    geometry = googleResponse.getJSONObject((String)aKey).getString("location");
                                    googleResponse = new JSONObject(geometry);
                                    Double lat = Double.valueOf(googleResponse.getString("lat"));
                                    Double lng = Double.valueOf(googleResponse.getString("lng"));
                                    // Status 1106 marks a geocode success that carries the
                                    // coordinates read from geometry.location.
                                    MapMarkerRequest mapMarkerOptions = new MapMarkerRequest(0, 0);
                                    mapMarkerOptions.status = 1106;
                                    mapMarkerOptions.latitude = lat;
                                    mapMarkerOptions.longitude = lng;
                                    googleResponse.getString("lat");
                                    googleResponse.getString("lng");
                                    eventBus.postSticky(mapMarkerOptions);
                                    eventBus.unregister(this);
                                    break;
                                }
                                catch(Exception error)
                                {
                                    Logger.logErrorMessage((new StringBuilder()).append("Method:handleSuccess ").append(error.getMessage()).toString());
                                    Map zones = AppUtils.regionZones;
                                }
                            } while(true);
                        } else
                        {
                            String title = MNTMBApplication.instance.getString(R.string.Google_Maps_Geocode_No_Results_Error_Title);
                            String message = MNTMBApplication.instance.getString(R.string.Google_Maps_Geocode_No_Results_Error_Message);
                            MapMarkerRequest errorResult = new MapMarkerRequest(title, message);
                            eventBus.postSticky(errorResult);
                            eventBus.unregister(this);
                        }
                    }
                    catch(JSONException error)
                    {
                        // Posts the no-results error and tracks locationLookupFailed;
                        // unregistering is left to the end of onEvent.
                        Map zones = AppUtils.regionZones;
                        trackPage(pageName, "locationLookupFailed", address, "");
                        String title = MNTMBApplication.instance.getString(R.string.Google_Maps_Geocode_No_Results_Error_Title);
                        String message = MNTMBApplication.instance.getString(R.string.Google_Maps_Geocode_No_Results_Error_Message);
                        MapMarkerRequest errorResult = new MapMarkerRequest(title, message);
                        eventBus.postSticky(errorResult);
                    }
                }
                catch(Exception error)
                {
                    Map zones = AppUtils.regionZones;
                }
                break;

            // branch / ATM search
            case 1103:
                try
                {
                    // Tracking comes before parsing, so the search is recorded even when the
                    // response cannot be parsed.
                    trackPage(pageName, searchAction, (new StringBuilder()).append(latitude).append(",").append(longitude).toString(), entityType);
                    Gson gson = new Gson();
                    MapMarkerModelFromYext searchResult = gson.fromJson(response, MapMarkerModelFromYext.class);
                    // A missing response or a count of 0 posts no-results. A null count throws
                    // inside the try and posts the generic error.
                    if(searchResult != null && searchResult.getResponse() != null && searchResult.getResponse().getCount().intValue() != 0)
                    {
                        MapMarkerRequest successEvent = new MapMarkerRequest(0, 0);
                        // Status 1107 marks a search success and carries the whole parsed model as
                        // the marker.
                        successEvent.status = 1107;
                        successEvent.marker = searchResult;
                        eventBus.postSticky(successEvent);
                    } else
                    {
                        String title = MNTMBApplication.instance.getString(R.string.Google_Maps_Geocode_No_Results_Error_Title);
                        String message = MNTMBApplication.instance.getString(R.string.Google_Maps_Geocode_No_Results_Error_Message);
                        MapMarkerRequest errorResult = new MapMarkerRequest(title, message);
                        eventBus.postSticky(errorResult);
                    }
                }
                catch(Exception error)
                {
                    Map zones = AppUtils.regionZones;
                    // Code 1102 with this fixed text is the generic error used for any unexpected
                    // failure.
                    MapMarkerRequest errorResult = new MapMarkerRequest(1102, "Mobile Banking is temporarily unavailable. We're sorry for the inconvenience.");
                    eventBus.postSticky(errorResult);
                }
                break;
            }
            break;
        }

        // A failed reply is tracked with failureEvent from the last search; geocode replies, code
        // 1105, are tracked without coordinates.
        case failed:
        {
            int resultCode = serviceResult.code;
            String message = serviceResult.message;
            try
            {
                if(resultCode == 1105)
                {
                    trackPage(pageName, failureEvent, "", "");
                } else
                {
                    trackPage(pageName, failureEvent, (new StringBuilder()).append(latitude).append(",").append(longitude).toString(), entityType);
                }
                if(!TextUtils.isEmpty(message))
                {
                    Gson gson = new Gson();
                    ErrorModel errorModal = gson.fromJson(message, ErrorModel.class);
                    // Asterisks and double quotes are stripped from the user message, so "*Try
                    // again*" becomes "Try again". Invalid JSON or a null user message throws and
                    // falls to the generic error in the catch.
                    String errorDescription = errorModal.getUserMessage().replace("*", "").replace("\"", "");
                    // 40419 shows the server's message under a search-again title, 40400 shows the
                    // fixed no-results text, and any other status code shows the server's message
                    // with code 1102.
                    if(errorModal.getMTBStatusCode() == 40419)
                    {
                        String title = MNTMBApplication.instance.getString(R.string.atm_branch_search_again_head);
                        MapMarkerRequest errorResult = new MapMarkerRequest(title, errorDescription);
                        eventBus.postSticky(errorResult);
                    } else
                    if(errorModal.getMTBStatusCode() == 40400)
                    {
                        String title = MNTMBApplication.instance.getString(R.string.Google_Maps_Geocode_No_Results_Error_Title);
                        String errorMessage = MNTMBApplication.instance.getString(R.string.Google_Maps_Geocode_No_Results_Error_Message);
                        MapMarkerRequest errorResult = new MapMarkerRequest(title, errorMessage);
                        eventBus.postSticky(errorResult);
                    } else
                    {
                        MapMarkerRequest errorResult = new MapMarkerRequest(1102, errorDescription);
                        eventBus.postSticky(errorResult);
                    }
                } else
                if(resultCode != 1105)
                {
                    MapMarkerRequest errorResult = new MapMarkerRequest(1102, "Mobile Banking is temporarily unavailable. We're sorry for the inconvenience.");
                    eventBus.postSticky(errorResult);
                }
            }
            catch(Exception e)
            {
                MapMarkerRequest errorResult = new MapMarkerRequest(1102, "Mobile Banking is temporarily unavailable. We're sorry for the inconvenience.");
                eventBus.postSticky(errorResult);
                ErrorLogger.logError(e, new StringBuilder("error "));
            }
            break;
        }

        case error:
        {
            int resultCode = serviceResult.code;
            // For a geocode reply this is tracked with searchAction instead of failureEvent, and
            // the no-results message is shown under the search-again title.
            if(resultCode == 1105 && serviceResult.status == ResultStatus.error)
            {
                trackPage(pageName, searchAction, "", "");
                String title = MNTMBApplication.instance.getString(R.string.atm_branch_search_again_head);
                String message = MNTMBApplication.instance.getString(R.string.Google_Maps_Geocode_No_Results_Error_Message);
                MapMarkerRequest errorResult = new MapMarkerRequest(title, message);
                eventBus.postSticky(errorResult);
            } else
            {
                trackPage(pageName, failureEvent, (new StringBuilder()).append(latitude).append(",").append(longitude).toString(), entityType);
                MapMarkerRequest errorResult = new MapMarkerRequest(1102, "Mobile Banking is temporarily unavailable. We're sorry for the inconvenience.");
                eventBus.postSticky(errorResult);
            }
            break;
        }
        }
        // Runs after every status, so each startListening call handles at most one ServiceResult.
        eventBus.unregister(this);
    }

    public final Logger logger;
    public final ApiUrlMap urls;
    /**
     * The request code given to startListening and copied into the next request.
     */
    public int requestCode;
    /**
     * pageName through entityType hold the latest search so onEvent can report it through
     * trackPage.
     */
    public String pageName;
    public Double latitude;
    public Double longitude;
    public Integer radius;
    public String entityType;
    /**
     * The scenario name from search, used as the analytics event for a successful search reply.
     */
    public String searchAction;
    public static LocationBusinessLogic instance = null;
    /**
     * Chosen by search from the scenario name and used as the analytics event for failed or
     * errored replies.
     */
    public String failureEvent;
    /**
     * Set by startListening; onEvent posts and unregisters through this reference.
     */
    public EventBus eventBus;
    /**
     * Key into urls; it must be one of dev, test, load, cert or prod for search to build a usable
     * URL.
     */
    public String environment;
    /**
     * Read only when tracking geocode replies.
     */
    public String address;
}
