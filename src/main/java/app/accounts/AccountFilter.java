/*
 * Predicate over a fixed account whose meaning is picked by kind: kind 0 tests a String against
 * the account's product code, and any other kind tests an AccountEntry by account number.
 */
package app.accounts;

import com.welriren.mobilebanking.model.accounts.GenericAccountResult;

import java.util.function.Predicate;

import accounts.AccountEntry;

public final class AccountFilter implements Predicate
{
    public final int kind;
    public final com.welriren.mobilebanking.model.accounts.GenericAccountResult account;

    public AccountFilter(GenericAccountResult account, int kind)
    {
        this.kind = kind;
        this.account = account;
    }

    @Override
    public final boolean test(Object obj)
    {
        switch (kind)
        {
            case 0:
            {
                // The cast throws ClassCastException if a kind-0 filter gets anything but a
                // String; contains means a partial code such as "CHK" matches a product code of
                // "CHK01".
                final String res = (String) obj;
                return account.getProductCode().contains(res);
            }
            default:
            {
                final AccountEntry ent = (AccountEntry) obj;
                return ent.accountNumber.equals(account.getAccountNumber());
            }
        }
    }
}
