package app.context;

import android.content.Context;

import services.availability.PackageSignatureChecker;

public final class ContextHolder {
   public static final ContextHolder INSTANCE;
   public PackageSignatureChecker helper = null;

   static {
      INSTANCE = new ContextHolder();
   }

   /**
    * Lazily builds one shared checker under the INSTANCE lock, so concurrent first calls create it
    * only once; later calls return the cached one.
    */
   public static PackageSignatureChecker getHelper(Context context) {
      synchronized(INSTANCE) {
         if(INSTANCE.helper == null) {
            Context appContext;
            // Prefers the application context so the cached checker is not tied to a short-lived
            // context; falls back to the given one when it is null.
            if(context.getApplicationContext() != null) {
               appContext = context.getApplicationContext();
            } else {
               appContext = context;
            }

            INSTANCE.helper = new PackageSignatureChecker(appContext, (byte)0);
         }

         return INSTANCE.helper;
      }
   }
}
