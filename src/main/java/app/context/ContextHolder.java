package app.context;

import android.content.Context;

import com.google.android.gms.common.wrappers.PackageManagerWrapper;

public final class ContextHolder {
   public static final ContextHolder INSTANCE;
   public PackageManagerWrapper helper = null;

   static {
      INSTANCE = new ContextHolder();
   }

   /**
    * Lazily builds one shared wrapper under the INSTANCE lock, so concurrent first calls create it
    * only once; later calls return the cached one.
    */
   public static PackageManagerWrapper getHelper(Context context) {
      synchronized(INSTANCE) {
         if(INSTANCE.helper == null) {
            Context appContext;
            // Prefers the application context so the cached wrapper is not tied to a short-lived
            // context; falls back to the given one when it is null.
            if(context.getApplicationContext() != null) {
               appContext = context.getApplicationContext();
            } else {
               appContext = context;
            }

            INSTANCE.helper = new PackageManagerWrapper(appContext);
         }

         return INSTANCE.helper;
      }
   }
}
