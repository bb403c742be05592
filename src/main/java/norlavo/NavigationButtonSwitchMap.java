/*
 * Maps each NavigationButton ordinal to a case number (BACK 1, HOME 2, RECENTS 3), building the
 * table once at class load.
 */
package norlavo;

public abstract class NavigationButtonSwitchMap {
    public static final int[] $SwitchMap$norlavo$NavigationButton;
    static {
        // Slots left unset stay 0. A caught NoSuchFieldError skips that one constant instead of
        // failing class initialization.
        int[] switchMap = new int[NavigationButton.values().length];
        try {
            switchMap[NavigationButton.BACK.ordinal()] = 1;
        }
        catch (NoSuchFieldError noSuchFieldError) {}
        try {
            switchMap[NavigationButton.HOME.ordinal()] = 2;
        }
        catch (NoSuchFieldError noSuchFieldError) {}
        try {
            switchMap[NavigationButton.RECENTS.ordinal()] = 3;
        }
        catch (NoSuchFieldError noSuchFieldError) {}
        $SwitchMap$norlavo$NavigationButton = switchMap;
    }
}
