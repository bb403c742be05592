/*
 * A Consumer over LoanAccountsResult objects that sets the shared AtomicBoolean when an account
 * nickname contains "mortgage" in any letter case. It never clears the flag, so a single match
 * keeps it true.
 */
package com.welriren.mobilebanking.views;

import com.welriren.mobilebanking.model.accounts.LoanAccountsResult;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.Consumer;

public final class MortgageAccountFilter implements Consumer {
  public final AtomicBoolean flag;

  @Override // java.util.function.Consumer
  public final void accept(Object obj) {
    if (((LoanAccountsResult) obj).getAccountNickname().toLowerCase().contains("mortgage")) {
      this.flag.set(true);
    }
  }

  public MortgageAccountFilter(AtomicBoolean flag) {
    this.flag = flag;
  }
}
