/*
 * Applies window insets for one of two fragment screens, chosen by kind: kind 0 rebuilds IME
 * insets for a contact-enrollment fragment, and any other kind defers to
 * VerifyCodeFragment.applyImeInsets.
 */
package app.actions;

import android.graphics.Insets;
import android.os.Build;
import android.view.View;
import android.view.WindowInsets;



import com.welriren.mobilebanking.controllers.fragments.NewBaseFragment;

public final class InsetsListener implements View.OnApplyWindowInsetsListener {
   public final int kind;
   public final NewBaseFragment fragment;

   public InsetsListener(NewBaseFragment fragment, int kind) {
      this.kind = kind;
      this.fragment = fragment;
   }

   @Override
   public final WindowInsets onApplyWindowInsets(View view, WindowInsets insets) {
      switch(this.kind) {
      case 0:
         int sdkInt = Build.VERSION.SDK_INT;
         P2PEnrollContactFragment contactFragment = (P2PEnrollContactFragment)this.fragment;
         Insets imeInsets;
         // Below API 30 the incoming insets are returned unchanged; from 30 on the result holds
         // only the IME insets read from the fragment's root view, not the ones passed in.
         if(sdkInt >= 30) {
            imeInsets = contactFragment.contactView.rootView.getRootWindowInsets().getInsets(WindowInsets.Type.ime());
         } else {
            imeInsets = null;
         }

         return sdkInt >= 30 ? new WindowInsets.Builder().setInsets(WindowInsets.Type.ime(), imeInsets).build() : insets;
      default:
         // For any kind other than 0 the fragment must be a VerifyCodeFragment, or this cast
         // throws.
         return VerifyCodeFragment.applyImeInsets((VerifyCodeFragment)this.fragment, insets);
      }
   }
}
