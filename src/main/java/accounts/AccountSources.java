package accounts;

/**
 * The value a viewtypes.StorageHolder made with no argument holds; written from that one use (its constructor), which
 * is all the tree tells of it.
 */
public final class AccountSources {
}
