package nav;

/**
 * The navigation options that NavHostState starts from (its indices), written from it: the pop-up-to destination and
 * the four animations, each -1 for none.
 */
public final class NavOptionsBuilder {
    public int popUpToId;
    public int enterAnim;
    public int exitAnim;
    public int popEnterAnim;
    public int popExitAnim;
}
