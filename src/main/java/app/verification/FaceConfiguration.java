/*
 * Serializable face-comparison setting that carries a single liveness flag; equality, hashing and
 * text all depend on that flag alone. The constructor that takes a field-presence mask rejects
 * input in which the flag was not seen.
 */
package app.verification;

import com.lanlazo.misnap.core.serverconnection.FaceComparisonV3Request$FaceComparisonV3RequestModel$FaceConfiguration$$serializer;
import com.lanlazo.misnap.core.serverconnection.FaceComparisonV3Request$FaceComparisonV3RequestModel$FaceConfiguration$Companion;

import kotlinx.serialization.internal.PluginExceptionsKt;

import unnamed.ErrorLogger;

@kotlinx.serialization.Serializable(with = FaceComparisonV3Request$FaceComparisonV3RequestModel$FaceConfiguration$$serializer.class)
public final class FaceConfiguration {

    public static final FaceComparisonV3Request$FaceComparisonV3RequestModel$FaceConfiguration$Companion Companion = new FaceComparisonV3Request$FaceComparisonV3RequestModel$FaceConfiguration$Companion();

    public final boolean liveness;

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FaceConfiguration)) {
            return false;
        }
        return this.liveness == ((FaceConfiguration) obj).liveness;
    }

    public final int hashCode() {
        boolean z = this.liveness;
        if (z) {
            // True hashes to 1 and false to 0.
            return 1;
        }
        return z ? 1 : 0;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("FaceConfiguration(liveness=");
        return ErrorLogger.appendBooleanAndChar(sb, this.liveness, ')');
    }

    /**
     * seenFields is a bit mask of the fields present in the decoded input.
     */
    public FaceConfiguration(int seenFields, boolean liveness) {
        // bit 0 marks the required "liveness" field as present
        if (1 != (seenFields & 1)) {
            // Example: seenFields 0 fails the bit test and raises the missing-field exception with
            // the serializer's descriptor, while 1 or 3 passes and the flag is stored.
            PluginExceptionsKt.throwMissingFieldException(seenFields, 1, FaceComparisonV3Request$FaceComparisonV3RequestModel$FaceConfiguration$$serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.liveness = liveness;
    }
}
