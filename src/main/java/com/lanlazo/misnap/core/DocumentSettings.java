/*
 * Holds document capture options, each nullable so that null means not set, plus quality and check
 * sub-settings that default to new objects. The no-argument constructor leaves every option null.
 * The deserialization constructor takes a presence bitmask and fills each absent field with the
 * same default. clone produces a separate object by a JSON round trip through the Companion
 * serializer.
 */
package com.lanlazo.misnap.core;

import kotlinx.serialization.json.Json;
import kotlinx.serialization.Serializable;

@Serializable(with = DocumentAnalysisSettingsSerializer.class)
public final class DocumentSettings implements Cloneable {
    /**
     * Requirement of the document capture
     */
    public Requirement requirement;

    /**
     * Whether retrying is allowed
     */
    public Boolean autoRetry;

    /**
     * Requirement of the document back
     */
    public Requirement backRequirement;

    /**
     * Screen orientation of the session
     */
    public ScreenOrientation orientation;

    /**
     * Whether capture is manual or automatic
     */
    public CaptureMode captureMode;

    /**
     * Whether the hint is enabled
     */
    public Boolean hintEnabled;

    /**
     * Whether cropping is enabled
     */
    public Boolean cropEnabled;

    /**
     * Whether the verification screen is enabled
     */
    public Boolean verifyEnabled;

    /**
     * Whether strict mode is enabled
     */
    public Boolean strictMode;

    /**
     * Quality settings
     */
    public final DocumentAdvancedSettings quality;

    /**
     * Check settings
     */
    public final DocumentCheckSettings check;

    /**
     * These are the same defaults the bitmask constructor gives when seen is 0.
     */
    public DocumentSettings(){
        this.requirement = null;
        this.autoRetry = null;
        this.backRequirement = null;
        this.orientation = null;
        this.captureMode = null;
        this.hintEnabled = null;
        this.cropEnabled = null;
        this.verifyEnabled = null;
        this.strictMode = null;
        // quality and check are final, so callers can change these objects but never replace them.
        this.quality = new DocumentAdvancedSettings();
        this.check = new DocumentCheckSettings();
    }

    /**
     * Deserialization constructor; bits of {@code seen} mark which fields were present.
     */
    public DocumentSettings(int seen, DocumentAdvancedSettings quality, DocumentCheckSettings check,
            Requirement requirement, Boolean autoRetry, Requirement backRequirement, ScreenOrientation orientation,
            CaptureMode captureMode, Boolean hintEnabled, Boolean cropEnabled, Boolean verifyEnabled,
            Boolean strictMode) {
        // Bit 1 is quality and bit 2 is check. Bits 4 through 0x400 map to requirement, autoRetry,
        // backRequirement, orientation, captureMode, hintEnabled, cropEnabled, verifyEnabled and
        // strictMode, in parameter order. A cleared bit ignores its argument and uses the default.
        // For example, seen = 0x05 keeps the given quality and requirement and defaults everything
        // else. A set bit takes its argument as is, even null.
        this.quality = (seen & 1) == 0 ? new DocumentAdvancedSettings() : quality;
        if ((seen & 2) == 0) {
            this.check = new DocumentCheckSettings();
        } else {
            this.check = check;
        }
        if ((seen & 4) == 0) {
            this.requirement = null;
        } else {
            this.requirement = requirement;
        }
        if ((seen & 8) == 0) {
            this.autoRetry = null;
        } else {
            this.autoRetry = autoRetry;
        }
        if ((seen & 0x10) == 0) {
            this.backRequirement = null;
        } else {
            this.backRequirement = backRequirement;
        }
        if ((seen & 0x20) == 0) {
            this.orientation = null;
        } else {
            this.orientation = orientation;
        }
        if ((seen & 0x40) == 0) {
            this.captureMode = null;
        } else {
            this.captureMode = captureMode;
        }
        if ((seen & 0x80) == 0) {
            this.hintEnabled = null;
        } else {
            this.hintEnabled = hintEnabled;
        }
        if ((seen & 0x100) == 0) {
            this.cropEnabled = null;
        } else {
            this.cropEnabled = cropEnabled;
        }
        if ((seen & 0x200) == 0) {
            this.verifyEnabled = null;
        } else {
            this.verifyEnabled = verifyEnabled;
        }
        if ((seen & 0x400) == 0) {
            this.strictMode = null;
        } else {
            this.strictMode = strictMode;
        }
    }

    /**
     * Encodes this to a JSON string with Json.Default and the Companion serializer, then decodes
     * the string into a new instance. Failures in either step propagate.
     */
    @Override
    public DocumentSettings clone() {
        Json json = Json.Default;
        return (DocumentSettings) json.decodeFromString(Companion.serializer(), json.encodeToString(Companion.serializer(), this));
    }

    public void setRequirement(Requirement requirement) {
        this.requirement = requirement;
    }

    public void setCaptureMode(CaptureMode captureMode) {
        this.captureMode = captureMode;
    }

    /**
     * Companion for DocumentSettings
     */
    public static final FieldSerializer<DocumentSettings> Companion = DocumentAnalysisSettingsSerializer.INSTANCE;
}
