package com.welriren.mobilebanking.views.accounts;

import android.view.View;

import binding.DebouncedClickListener;

/**
 * Debounced click on the switch link, forwarded to flipScreen.
 */
class HeaderFlipClickListener extends DebouncedClickListener {

   public final AccountsFragmentView.HeaderView header;

   public HeaderFlipClickListener(AccountsFragmentView.HeaderView header) {
      this.header = header;
   }

   @Override
   public final void doClick(View view) {
      this.header.flipScreen();
   }
}
