/*
 * Serializable final result of a voice session, carrying phrases, a transcript, attempts, a
 * completed flag and extra phrases. The first constructor takes a bitmask of which properties were
 * read. Bits 0 to 3 must all be set, and bit 4 decides whether extraPhrases keeps the argument or
 * becomes empty: seen 15 gives an empty list, while 31 keeps the argument. The second constructor
 * stores all five arguments as given.
 */
package com.lanlazo.misnap.workflow;

import java.util.ArrayList;
import java.util.List;

import og.a1_2;

@kotlinx.serialization.Serializable
public final class VoiceSessionResult extends MiSnapFinalResult {
    public static final MiSnapFinalResult$VoiceSession$Companion Companion = new MiSnapFinalResult$VoiceSession$Companion();
    public final List attempts;
    public final boolean completed;
    public final List extraPhrases;
    public final List phrases;
    public final String transcript;

    public VoiceSessionResult(int seen, List phrases, String transcript, List attempts, boolean completed, List extraPhrases) {
        super();
        // the first four properties are required, the fifth falls back to an empty list
        if (15 != (seen & 0xf)) {
            // Reached for any mask whose low four bits are not all set, such as 7; the constructor
            // then leaves by exception before any field is assigned.
            a1_2.k(seen, 15, MiSnapFinalResult$VoiceSession$$serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.phrases = phrases;
        this.transcript = transcript;
        this.attempts = attempts;
        this.completed = completed;
        if ((seen & 0x10) == 0) {
            this.extraPhrases = kotlin.collections.EmptyList.INSTANCE;
        } else {
            this.extraPhrases = extraPhrases;
        }
    }

    public VoiceSessionResult(ArrayList phrases, String transcript, ArrayList attempts, boolean completed, ArrayList list) {
        this.phrases = phrases;
        this.transcript = transcript;
        this.attempts = attempts;
        this.completed = completed;
        this.extraPhrases = list;
    }
}
