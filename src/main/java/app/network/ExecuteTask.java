package app.network;

/**
 * What a NetworkRequest belongs to (its owner, named in its toString).
 */
public class ExecuteTask {
}
