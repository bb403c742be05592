/*
 * Runs one attestation network call and hands the parsed result to a ResultHandler. The
 * constructor fixes the mode and holds the handler weakly; the caller must set payload before run,
 * a VerificationRequest for mode 0 or an AdSpaceLoader for any other mode. Each branch checks its
 * required fields, builds a JSON body and headers, posts through ServiceHelper with retry, and
 * parses the reply through AccessibilityHelper. It then reports to the handler if that is still
 * reachable, passing null when the payload is null or any step throws.
 */
package app.attestation;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

import app.accessibility.AccessibilityHelper;
import app.adapter.CallbackAdapter;
import app.attestation.request.VerificationRequest;
import app.emulator.ResultHandler;
import app.imagecache.AdSpaceLoader;
import app.network2.ServiceHelper;

public final class AttestationTask implements Runnable {
    public final int mode;
    /**
     * Must be set before run, and its expected type depends on mode; the cast sits outside the try
     * block, so a wrong type throws ClassCastException out of run.
     */
    public Object payload;
    public final CallbackAdapter client;
    /**
     * Weak, so a pending task does not keep the handler alive; if the handler has been collected
     * by the time run finishes, the result is dropped.
     */
    public final WeakReference callback;

    public AttestationTask(ResultHandler callback, int i) {
        this.mode = i;
        this.callback = new WeakReference(callback);
        CallbackAdapter adapter = new CallbackAdapter(24, false);
        // Both branches cast this target back to ServiceHelper to send their request.
        adapter.target = new ServiceHelper();
        this.client = adapter;
    }

    public void run() {
        String androidId = null;
        String pkg = null;
        ArrayList certs = null;
        // Mode 0 fetches a nonce; every other value, not only one specific code, falls through to
        // the validation branch.
        switch(this.mode) {
            case 0:
                // Request a nonce for the attestation
                VerificationRequest request = (VerificationRequest)this.payload;
                AttestationResult response = null;
                if(request != null) {
                    String url = request.url;
                    String accessKey = request.accessKey;
                    String tenantId = request.tenantId;
                    androidId = request.androidId;
                    pkg = request.packageName;
                    certs = request.certificateDigests;
                    CallbackAdapter client = this.client;

                    try {
                        // A missing required field throws into the catch below, so the handler
                        // receives null rather than a partial request; url and tenantId are not
                        // checked here.
                        if(accessKey == null) {
                            throw new IllegalArgumentException("AccessKey should not be null");
                        }

                        if(androidId == null) {
                            throw new IllegalArgumentException("Android Id should not be null");
                        }

                        if(pkg == null) {
                            throw new IllegalArgumentException("PackageName should not be null");
                        }

                        if(certs == null) {
                            throw new IllegalArgumentException("apkCertificateDigests should not be null");
                        }

                        String body = AccessibilityHelper.buildNonceRequestBody(androidId, pkg, certs);
                        HashMap headers = new HashMap();
                        headers.put("Content-Type", "application/json");
                        headers.put("AccessKey", accessKey);
                        // TenantId is optional and is sent only when present.
                        if (tenantId != null) {
                            headers.put("TenantId", tenantId);
                        }

                        // GET_NONCE supplies the path and HTTP method for this request.
                        Object innerResp = ((ServiceHelper) client.target).sendRequestWithRetry(url, AttestationEndpoint.GET_NONCE, headers, body);
                        response = AccessibilityHelper.parseNonceResponse(innerResp);
                    } catch (Exception e) {
                        // Network, parse and validation failures are only printed, so response
                        // stays null.
                        e.printStackTrace();
                    }
                }

                // Reached whether or not the request succeeded, so the handler must accept null.
                ResultHandler responseHandler = this.callback != null ? (ResultHandler)this.callback.get() : null;
                if(responseHandler != null) {
                    responseHandler.onResult(response);
                }

                return;
            default:
                // Validate the JWS response
                AdSpaceLoader jwsResponseRequest = (AdSpaceLoader)this.payload;
                AttestationResult jwsresponse = null;
                if(jwsResponseRequest != null) {
                    String url = jwsResponseRequest.url;
                    String accessKey = jwsResponseRequest.accessKey;
                    String androidId1 = jwsResponseRequest.androidId;
                    String jwsResponse = jwsResponseRequest.jwsResponse;
                    String id = jwsResponseRequest.tenantId;
                    CallbackAdapter clients = this.client;

                    try {
                        if(accessKey == null) {
                            throw new IllegalArgumentException("AccessKey should not be null");
                        }

                        if(androidId1 == null) {
                            throw new IllegalArgumentException("Android Id should not be null");
                        }

                        if(jwsResponse == null) {
                            throw new IllegalArgumentException("JWS response should not be null");
                        }

                        // The body is a JSON object holding androidId and jwsResponse, e.g.
                        // androidId "a1" with jwsResponse "x.y.z".
                        JSONObject requestObj = new JSONObject();
                        requestObj.put("androidId", androidId1);
                        requestObj.put("jwsResponse", jwsResponse);
                        String requestString = requestObj.toString();
                        HashMap params = new HashMap();
                        params.put("Content-Type", "application/json");
                        params.put("AccessKey", accessKey);
                        if(id != null) {
                            params.put("TenantId", id);
                        }

                        // Headers match the nonce branch; only the endpoint and body differ.
                        Object response2 = ((ServiceHelper) clients.target).sendRequestWithRetry(url, AttestationEndpoint.VALIDATE_SAFETYNET_RESPONSE, params, requestString);
                        jwsresponse = AccessibilityHelper.parseValidationResponse(response2);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // As in mode 0, the handler gets null when the payload was null or any step
                // failed.
                ResultHandler jwsresponseHandler = this.callback != null ? (ResultHandler)this.callback.get() : null;
                if(jwsresponseHandler != null) {
                    jwsresponseHandler.onResult(jwsresponse);
                }

                return;
        }
    }
}
