package navigation;

/** A tabbed screen that can go back to its first tab. */
public interface RootTabNavigator {
    void returnToRootTab();
}
