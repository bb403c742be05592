package androidx.fragment.app;

import accounts.AccountEntry;

import app.accounts.AccountFilter;

import com.welriren.mobilebanking.model.accounts.GenericAccountResult;

import java.util.ArrayList;
import java.util.List;

/**
 * An app class that the shrinker merged under this library package (not AndroidX's), written from its callers with
 * only the members they use: the base of the welcome widget's account loaders. busModel and retModel hold the
 * session's business and retail models, addAccounts(accounts, types) adds the entries of the loader's group, and
 * addMatchingAccounts(types, out, results) adds one entry for each account of the results whose product code holds
 * one of the types and that out does not hold yet.
 */
public class AccountGroupLoader {
    public Object busModel;
    public Object retModel;

    public void addAccounts(ArrayList accounts, List types) {
    }

    public static void addMatchingAccounts(List types, List out, List results) {
        for (Object result : results) {
            GenericAccountResult account = (GenericAccountResult) result;
            if (types.stream().anyMatch(new AccountFilter(account, 0)) && out.stream().noneMatch(new AccountFilter(account, 1))) {
                out.add(new AccountEntry(account.getAccountNumber()));
            }
        }
    }
}
