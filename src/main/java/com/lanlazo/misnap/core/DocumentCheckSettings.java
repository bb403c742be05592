package com.lanlazo.misnap.core;

import jsoncodec.JsonCodec;
import kotlinx.serialization.Serializable;

@Serializable
public final class DocumentCheckSettings implements Cloneable {
    /**
     * Region of the check
     */
    public Region2 region;

    /**
     * This copies by a JSON round trip with the companion serializer. A null region stays null in
     * the copy.
     */
    @Override
    public Object clone() {
        JsonCodec json = JsonCodec.DEFAULT;
        return json.decode(json.encode(Companion.serializer(), this), Companion.serializer());
    }

    /**
     * Companion for DocumentCheckSettings
     */
    public static final MiSnapSettings$Analysis$Document$Check$Companion Companion = new MiSnapSettings$Analysis$Document$Check$Companion();
}
