/*
 * Keeps one shared phrase list in a static field. setPhrases stores the given reference as is,
 * null included, and resetPhrases restores the empty list.
 */
package com.lanlazo.misnap.workflow;

import java.util.List;

public abstract class PhraseListHolder {
    public static List phrases = kotlin.collections.EmptyList.INSTANCE;

    public static void resetPhrases() {
        phrases = kotlin.collections.EmptyList.INSTANCE;
    }

    public static void setPhrases(List list) {
        phrases = list;
    }
}
