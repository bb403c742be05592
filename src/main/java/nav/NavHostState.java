/*
 * Mutable set of navigation options. The constructor sets popUpToId and all four animation fields
 * of a new NavOptionsBuilder to -1 and keeps lastIndex at -1. The three flags start false.
 */
package nav;

public final class NavHostState {
    public boolean launchSingleTop;
    public final NavOptionsBuilder indices;
    public int lastIndex = -1;
    public boolean restoreState = false;
    public boolean saveState = false;

    public NavHostState() {
        NavOptionsBuilder builder = new NavOptionsBuilder();
        builder.popUpToId = -1;
        builder.enterAnim = -1;
        builder.exitAnim = -1;
        builder.popEnterAnim = -1;
        builder.popExitAnim = -1;
        indices = builder;
    }
}
