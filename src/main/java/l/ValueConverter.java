package l;

/**
 * A type that the shrinker merged into the replay store's mapper (app.session.db.SessionDbMapper), written from the
 * store's tables, which have their mapper convert each row.
 */
public interface ValueConverter {
    /** The given source converted: a cursor row to its record, or a record to its row. */
    Object convert(Object source);
}
