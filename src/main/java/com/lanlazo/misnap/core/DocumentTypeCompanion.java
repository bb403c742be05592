package com.lanlazo.misnap.core;

/** Companion of {@link DocumentType}. */
public final class DocumentTypeCompanion {
}
