/*
 * Callback whose behaviour depends on kind. Kind 0 handles a result carrying a
 * VerificationRequest: on success it base64-decodes the nonce into owner.requestBytes and calls
 * requestAttestation. On failure it clears hasCredentials and, if attestEnabled, requests
 * attestation with a locally built nonce. Any other kind handles a VerificationResponse: it
 * decodes responseCode into six flags, checks the two error strings, and marks flags in the
 * ClientInfo held by owner.listenerRef. If the result or its data is null, it clears
 * hasCredentials and, when attestEnabled, calls setAdvertisingId with jwsResult.
 */
package app.emulator;

import android.util.Base64;

import java.util.Arrays;
import java.util.Collections;

import app.attestation.AttestationResult;
import app.attestation.request.VerificationRequest;
import app.attestation.request.VerificationResponse;

public final class ResultHandler {
    public final int kind;

    public final SafetyNetChecker owner;


    public ResultHandler(SafetyNetChecker owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }


    public final void onResult(AttestationResult attestationResult) {
        switch(this.kind){
            case 0:{

                SafetyNetChecker consumer = owner;

                if (attestationResult != null && attestationResult.success) {
                    // The cast throws ClassCastException if a kind-0 handler receives data of
                    // another type; a null nonce ends the call without any action.
                    VerificationRequest dto = (VerificationRequest) attestationResult.data;
                    if (dto != null) {
                        String nonceBase64 = dto.nonce;
                        if (nonceBase64 != null) {
                            // Flag 0 is Base64.DEFAULT; malformed input makes decode throw
                            // IllegalArgumentException.
                            consumer.requestBytes = Base64.decode(nonceBase64, 0);
                            consumer.requestAttestation(consumer.requestBytes);
                        }
                    }
                } else {
                    consumer.hasCredentials = false;
                    if (consumer.attestEnabled) {
                        final byte[] nonce = SafetyNetChecker.buildNonce("Safety Net Sample: "
                                + System.currentTimeMillis());
                        consumer.requestAttestation(nonce);
                    }
                }
                break;
            }
            default:{
                SafetyNetChecker consumer = owner;

                if (attestationResult != null && attestationResult.data != null) {
                    VerificationResponse result = (VerificationResponse) attestationResult.data;
                    boolean hasError = false;
                    int responseCode = result.responseCode;
                    String error = result.error;
                    String error_extension = result.errorExtension;

                    // Convert the response code into six flags, most significant bit first
                    Boolean[] statusOffset = new Boolean[]{false, false, false, false, false, false};
                    // Example: responseCode 5 (binary 101) fills
                    // [true,false,true,false,false,false], which is reversed to
                    // [false,false,false,true,false,true]. So statusOffset[5] is bit 0 and
                    // statusOffset[4] is bit 1. Codes outside 1..63 leave all six flags false.
                    if (responseCode > 0 && responseCode <= 63) {
                        int index = 0;
                        while (true) {
                            if (!(responseCode > 0)) {
                                break;
                            }
                            int mod = responseCode % 2;
                            if (index <= 5) {
                                statusOffset[index] = mod == 1;
                            }
                            index += 1;
                            responseCode = responseCode / 2;
                        }
                        // Arrays.asList is backed by the array, so the reverse reorders
                        // statusOffset in place.
                        Collections.reverse(Arrays.asList(statusOffset));
                    }

                    // Matches only when both error and errorExtension read "false", ignoring case
                    // and surrounding spaces. In that case the last element of detectionResults is
                    // set when the array is non-empty, and hasError is set.
                    if (error != null && error.trim().equalsIgnoreCase("false") &&
                            (error_extension != null && error_extension.trim().equalsIgnoreCase("false"))
                    ) {
                        hasError = true;
                        Object held = consumer.listenerRef != null ? consumer.listenerRef.get() : null;
                        if (held != null) {
                            ResultSink listener = (ResultSink) held;
                            // The held listener must be a ClientInfo, or this cast throws
                            // ClassCastException.
                            ClientInfo crossMatchListener = (ClientInfo) listener;
                            if ((crossMatchListener.detectionResults != null
                                    && crossMatchListener.detectionResults.length - 1 >= 0)) {
                                crossMatchListener.detectionResults[crossMatchListener.detectionResults.length - 1] = true;
                            }
                        }
                    }

                    // With errorExtension "false", bit 0 or bit 1 of the code also counts as an
                    // error; for example, code 2 sets statusOffset[4].
                    if (error_extension != null && (error_extension.trim().equalsIgnoreCase("false")
                            && (statusOffset[5] || statusOffset[4]))) {
                        hasError = true;
                    }
                    // Any of the error paths above leads to one markPenultimateTrue call on the
                    // listener, if the listener is still reachable.
                    if (hasError) {
                        Object held = consumer.listenerRef != null ? consumer.listenerRef.get() : null;
                        if (held != null) {
                            ResultSink listener = (ResultSink) held;
                            ClientInfo crossMatchListener = (ClientInfo) listener;
                            crossMatchListener.markPenultimateTrue();
                        }
                    }

                } else {
                    consumer.hasCredentials = false;
                    if (consumer.attestEnabled) {
                        consumer.setAdvertisingId(consumer.jwsResult);
                    }
                }
                break;
            }
        }

    }
}
