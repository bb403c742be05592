package connectivity;

import com.dynatrace.agent.common.connectivity.f_2;

/**
 * Maps each connection-type constant's ordinal to a fixed case number from 1 to 5. A constant
 * missing at run time is skipped because NoSuchFieldError is swallowed, so its slot stays 0.
 */
public abstract class ConnectionTypeSwitchMap
{
    public static final int[] $SwitchMap$com$dynatrace$agent$common$connectivity$f_2;
    static
    {
        int[] switchMap = new int[f_2.values().length];
        try
        {
            switchMap[f_2.WIFI.ordinal()] = 1;
        }
        catch(NoSuchFieldError noSuchFieldError) {}
        try
        {
            switchMap[f_2.CELLULAR.ordinal()] = 2;
        }
        catch(NoSuchFieldError noSuchFieldError) {}
        try
        {
            switchMap[f_2.ETHERNET.ordinal()] = 3;
        }
        catch(NoSuchFieldError noSuchFieldError) {}
        try
        {
            switchMap[f_2.OTHER.ordinal()] = 4;
        }
        catch(NoSuchFieldError noSuchFieldError) {}
        try
        {
            switchMap[f_2.NONE.ordinal()] = 5;
        }
        catch(NoSuchFieldError noSuchFieldError) {}
        $SwitchMap$com$dynatrace$agent$common$connectivity$f_2 = switchMap;
    }
}
