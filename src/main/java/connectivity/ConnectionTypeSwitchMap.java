/*
 * Builds a table once, at class load. It maps each NetworkType constant's ordinal to a fixed case
 * number from 1 to 5, so a switch can branch on the network type by number.
 */
package connectivity;

import com.dynatrace.agent.common.connectivity.NetworkType;

public abstract class ConnectionTypeSwitchMap
{
    public static final int[] $SwitchMap$com$dynatrace$agent$common$connectivity$NetworkType;
    static
    {
        // The array is sized to the enum at run time. Any slot not set below stays 0, for example
        // when a constant is absent and its NoSuchFieldError is caught, so that type matches no
        // numbered case.
        int[] switchMap = new int[NetworkType.values().length];
        try
        {
            switchMap[NetworkType.WIFI.ordinal()] = 1;
        }
        catch(NoSuchFieldError noSuchFieldError) {}
        try
        {
            switchMap[NetworkType.CELLULAR.ordinal()] = 2;
        }
        catch(NoSuchFieldError noSuchFieldError) {}
        try
        {
            switchMap[NetworkType.ETHERNET.ordinal()] = 3;
        }
        catch(NoSuchFieldError noSuchFieldError) {}
        try
        {
            switchMap[NetworkType.OTHER.ordinal()] = 4;
        }
        catch(NoSuchFieldError noSuchFieldError) {}
        try
        {
            switchMap[NetworkType.NONE.ordinal()] = 5;
        }
        catch(NoSuchFieldError noSuchFieldError) {}
        $SwitchMap$com$dynatrace$agent$common$connectivity$NetworkType = switchMap;
    }
}
