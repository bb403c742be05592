package androidx.fragment.app;

import accounts.AccountEntry;

import android.view.View;
import android.view.Window;

import app.accounts.AccountFilter;

import com.welriren.mobilebanking.model.accounts.GenericAccountResult;

import java.util.ArrayList;
import java.util.List;

/**
 * An app class that the shrinker merged under this library package (not AndroidX's), written from its callers with
 * only the members they use: as the base of app.input's overlays, it holds a view and its window; as the base of the
 * welcome widget's account loaders, a and b hold the session's business and retail models, u(out, types) adds the
 * entries of the loader's group, and c(types, out, results) adds one entry for each account of the results whose
 * product code holds one of the types and that out does not hold yet.
 */
public class f_2 {
    private final View view;
    private final Window window;
    public Object a;
    public Object b;

    public f_2(View view, Window window) {
        this.view = view;
        this.window = window;
    }

    public f_2() {
        this(null, null);
    }

    /** The view this overlay stands for. */
    public final View n() {
        return view;
    }

    public void u(ArrayList accounts, List output) {
    }

    public static void c(List types, List out, List results) {
        for (Object result : results) {
            GenericAccountResult account = (GenericAccountResult) result;
            if (types.stream().anyMatch(new AccountFilter(account, 0)) && out.stream().noneMatch(new AccountFilter(account, 1))) {
                out.add(new AccountEntry(account.getAccountNumber()));
            }
        }
    }
}
