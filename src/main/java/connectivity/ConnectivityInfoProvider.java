/*
 * Declares one method that supplies the current ConnectionInfo to its callers.
 */
package connectivity;

import connection.ConnectionInfo;

public interface ConnectivityInfoProvider
{
    ConnectionInfo getConnectionInfo();
}
