package kotlin.support;

/**
 * The companion of ULongValue (its Companion field), written from it; nothing is called on it.
 */
public final class ULongCompanion {
}
