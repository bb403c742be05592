/*
 * Abstract serializable base encoded by EvidenceSerializer, exposing a static Companion object for
 * the serialization plugin.
 */
package app.verification;

import com.lanlazo.misnap.core.serverconnection.MobileVerifyV2Request$MobileVerifyV2RequestModel$Evidence$Companion;

@kotlinx.serialization.Serializable(with = EvidenceSerializer.class)
public abstract class MobileVerifyEvidence {
    public static final MobileVerifyV2Request$MobileVerifyV2RequestModel$Evidence$Companion Companion = new MobileVerifyV2Request$MobileVerifyV2RequestModel$Evidence$Companion();
}
