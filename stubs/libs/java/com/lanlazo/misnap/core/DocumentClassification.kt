// Stand-in for the capture SDK's DocumentClassification (what kind of document a frame shows): its types.
package com.lanlazo.misnap.core

class DocumentClassification(val type: Type) {
    enum class Type {
        UNKNOWN, ID_FRONT, ID_BACK, DL_FRONT, DL_BACK, RP_FRONT, PASSPORT, PASSPORT_CARD, GENERIC_FRONT, GENERIC_BACK,
        EDUCATION_ID, GIFT_CARD, HEALTH_INSURANCE, LIBRARY_CARD
    }
}
