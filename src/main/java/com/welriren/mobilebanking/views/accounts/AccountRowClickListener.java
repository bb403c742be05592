package com.welriren.mobilebanking.views.accounts;

import android.view.View;
import android.widget.ExpandableListView;

import app.events3.AccountUpdateRequest;

/**
 * Opens an account from a tapped row.
 */
class AccountRowClickListener implements ExpandableListView.OnChildClickListener {

    public final AccountsFragmentView outerView;

    public AccountRowClickListener(final AccountsFragmentView fragment) {
        outerView = fragment;
   }

   @Override
   public final boolean onChildClick(ExpandableListView parent, View view, int groupPosition, int childPosition, long id) {
      // Child views are tagged as "<productCode>//<accountKey>"
      String tag = view.getTag().toString();
      // The tag must contain "//", or index 1 is out of bounds.
      String productCode = tag.split("//")[0];
      String accountKey = tag.split("//")[1];
      // "error" rows consume the click, so nothing else handles it.
      if(productCode.equalsIgnoreCase("error")) {
         return true;
      } else {
         // CRE_B and CLS_B post no event. The listed deposit and card codes post 107; all others
         // post 100.
         if(!productCode.equals("CRE_B") && !productCode.equals("CLS_B")) {
             boolean isRetailDda = productCode.equals("DDA_R");
             if (!isRetailDda && !productCode.equals("DDA_B") && !productCode.equals("RCC_R") && !productCode.equals("RCC_B") && !productCode.equals("RSV_R") && !productCode.equals("RSV_B") && !productCode.equalsIgnoreCase("BCC_B")) {
                 outerView.eventBus.post(new AccountUpdateRequest(100, accountKey, outerView.accountModel, productCode));
             } else {
                 outerView.eventBus.post(new AccountUpdateRequest(107, accountKey, outerView.accountModel, productCode));
             }

             return false;
         } else {
            return false;
         }
      }
   }
}
