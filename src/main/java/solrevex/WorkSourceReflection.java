/*
 * Resolves WorkSource methods by reflection once, during class initialization. It keeps add(int),
 * add(int, String), size() and, on API 28 and above, isEmpty() in static fields. Each lookup
 * swallows any Exception and leaves its field null, so a caller must null-check a handle before
 * invoking it. The get, getName, createWorkChain and WorkChain.addNode lookups store no result.
 */
package solrevex;

import android.os.Build;
import android.os.WorkSource;

import java.lang.reflect.Method;

/**
 * Reflective handles on hidden {@link WorkSource} methods; each is null when unavailable.
 */
public abstract class WorkSourceReflection {

    public static final Method addMethod;

    public static final Method addNamedMethod;

    public static final Method sizeMethod;

    public static final Method isEmpty;

    static {
        android.os.Process.myUid();
        Method isEmptyLookup = null;
        Method addLookup = null;
        try {
            Class[] intParam = new Class[1];
            intParam[0] = Integer.TYPE;
            addLookup = WorkSource.class.getMethod("add",
                    intParam);
        } catch (Exception e) {
        }
        // The lookup goes through a local so the final field is assigned exactly once, whether or
        // not getMethod threw.
        addMethod = addLookup;
        Method addNamedLookup = null;
        try {
            Class[] intAndStringParams = new Class[2];
            intAndStringParams[0] = Integer.TYPE;
            intAndStringParams[1] = String.class;
            addNamedLookup = WorkSource.class.getMethod("add", intAndStringParams);
        } catch (Exception e) {
        }
        addNamedMethod = addNamedLookup;
        Method sizeLookup = null;
        try {
            sizeLookup = WorkSource.class.getMethod("size", new Class[0]);
        } catch (Exception e) {
        }
        sizeMethod = sizeLookup;
        try {
            Class[] intParam = new Class[1];
            intParam[0] = Integer.TYPE;
            WorkSource.class.getMethod("get",
                    intParam);
        } catch (Exception e) {
        }
        try {
            Class[] intParam = new Class[1];
            intParam[0] = Integer.TYPE;
            WorkSource.class.getMethod("getName",
                    intParam);
        } catch (Exception e) {
        }
        // Below API 28 these lookups are skipped entirely, so isEmpty stays null there.
        if (Build.VERSION.SDK_INT >= 28) {
            try {
                WorkSource.class.getMethod(
                        "createWorkChain", new Class[0]);
            } catch (Exception e) {
            }
        }
        if (Build.VERSION.SDK_INT >= 28) {
            try {
                Class[] intAndStringParams = new Class[2];
                intAndStringParams[0] = Integer.TYPE;
                intAndStringParams[1] = String.class;
                Class.forName("android.os.WorkSource$WorkChain")
                        .getMethod("addNode", intAndStringParams);
            } catch (Exception e) {
            }
        }
        if (Build.VERSION.SDK_INT >= 28) {
            try {
                isEmptyLookup = WorkSource.class.getMethod("isEmpty",
                        new Class[0]);
                // isEmptyLookup is already assigned before setAccessible runs, so if setAccessible
                // throws, the field still holds the found Method.
                isEmptyLookup.setAccessible(true);
            } catch (Exception e) {
            }
        }
        isEmpty = isEmptyLookup;
    }
}
