/*
 * Holds one mutable raw list of captures, which stays null until a caller assigns it.
 */
package norlavo;

import java.util.ArrayList;

public final class PendingCaptures
{
    public ArrayList captures;
}
