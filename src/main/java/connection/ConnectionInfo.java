package connection;

/**
 * The connection info that connectivity.ConnectivityInfoProvider supplies; nothing reads a member of it.
 */
public final class ConnectionInfo {
}
