package app.actions;

import android.os.Bundle;

import com.welriren.mobilebanking.controllers.fragments.NewBaseFragment;
import com.welriren.mobilebanking.views.BaseView;

/** Placeholder until its part brings the real class in (see build/prepare.py). */
public class P2PUpdateAccountFragment extends NewBaseFragment {
    public static Bundle arguments;

    @Override
    public BaseView getBaseView() {
        return null;
    }
}
