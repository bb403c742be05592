/*
 * Describes one REST call, filled from JSON through Gson's SerializedName keys plus public fields.
 * It builds its URL from a string resource, the version and the endpoint. Query params and body
 * are accepted only when their flags allow. Endpoint edits change this instance in place, so
 * repeated edits stack.
 */
package api.service;

import android.content.Context;

import com.google.gson.annotations.SerializedName;
import com.welriren.mobilebanking.controllers.MNTMBApplication;

import java.util.HashMap;

import app.logging.Logger;

public final class ServiceRequest {

    public final Logger log = Logger.initLogger(ServiceRequest.class.getSimpleName());

    /**
     * Must be non-null before appendEndPoint, buildUrl or replaceAccountIndex, which all call
     * methods on it.
     */
    @SerializedName("endPoint")
    private String endPoint;

    @SerializedName("reqType")
    private HttpMethod reqType;

    public HashMap queryParams;

    public String body;

    @SerializedName("version")
    private String version;

    @SerializedName("isRSAMonitored")
    private boolean isRSARequest;

    /**
     * Defaults to true. Because the class has a no-argument constructor, Gson keeps true when the
     * JSON omits the key.
     */
    @SerializedName("isAuthenticated")
    private boolean isAuthenticatedCall = true;

    @SerializedName("hasCustomHeaders")
    private boolean hasCustomHeaders;

    public HashMap customHeaders;

    @SerializedName("hasBody")
    private boolean hasBody;

    @SerializedName("hasQueryParams")
    private boolean hasQueryParams;

    @SerializedName("isHeaderExtractable")
    private boolean isHeaderExtractable;

    @SerializedName("hasInstaToken")
    private boolean hasInstaToken;

    @SerializedName("hasTouchToken")
    private boolean hasTouchToken;

    /**
     * Copied into every ServiceResult built for this request; stays 0 unless set.
     */
    public int errorCode = 0;

    @SerializedName("useAlterExecute")
    private boolean useAlterExecute;

    /**
     * Throws IllegalAccessError when hasQueryParams is false. The map is created on first use, and
     * a repeated key overwrites the earlier value.
     */
    public final void addQueryParam(String key, String value) {
        if (!hasQueryParams)
            throw new IllegalAccessError("Incorrect access to add query params");

        if (null == queryParams)
            queryParams = new HashMap();

        queryParams.put(key, value);
    }

    /**
     * Concatenates with no separator: "accounts" plus "/7" gives "accounts/7".
     */
    public final void appendEndPoint(String payload) {
        endPoint = endPoint.concat(payload);
    }

    public final HttpMethod getReqType() {
        return reqType;
    }

    /**
     * The resource id is looked up by name on every call, and id 0 means it is absent, which is
     * logged and thrown. An endpoint containing "maps.google.com" is used as-is. Otherwise base B,
     * version "v2" and endpoint "x" give "B/v2/x".
     */
    public final String buildUrl() {
        Context context = MNTMBApplication.context;
        StringBuilder url = new StringBuilder();
        int urlPosition = context.getResources().getIdentifier("rest_default_url", "string", context.getPackageName());

        if (urlPosition == 0) {
            String errorMsg = "Unable to locate REST service URL.  Did you set up a URL in the string resource file for this flavor?";
            log.logMessage(errorMsg);
            throw new RuntimeException(errorMsg);
        }

        if (endPoint.contains("maps.google.com")) {
            url.append(endPoint);
        } else {
            url.append(context.getResources().getString(urlPosition)).append("/").append(version)
                    .append("/").append(endPoint);
        }

        return url.toString();
    }

    public final String getResourcePath() {
        return "/" + version + "/" + endPoint;
    }

    public final boolean isAuthenticatedCall() {
        return isAuthenticatedCall;
    }

    public final boolean hasBody() {
        return hasBody;
    }

    public final boolean hasCustomHeaders() {
        return hasCustomHeaders;
    }

    public final boolean hasInstaToken() {
        return hasInstaToken;
    }

    public final boolean hasTouchToken() {
        return hasTouchToken;
    }

    public final boolean isHeaderExtractable() {
        return isHeaderExtractable;
    }

    public final boolean isRSARequest() {
        return isRSARequest;
    }

    public final boolean usesAlterExecute() {
        return useAlterExecute;
    }

    /**
     * Replaces every occurrence of the literal "AccountIndex": "acct/AccountIndex/tx" with "3"
     * becomes "acct/3/tx".
     */
    public final void replaceAccountIndex(String accountIndex) {
        endPoint = endPoint.replace("AccountIndex", accountIndex);
    }

    /**
     * Rejects the body for GET or when hasBody is false, throwing before the field changes.
     */
    public final void setBody(String body) {
        if (reqType == HttpMethod.GET || !hasBody)
            throw new IllegalAccessError("Incorrect access to add query params");

        this.body = body;
    }
}
