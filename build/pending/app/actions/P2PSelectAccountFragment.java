package app.actions;

import com.welriren.mobilebanking.controllers.fragments.NewBaseFragment;
import com.welriren.mobilebanking.views.BaseView;

/** Placeholder until its part brings the real class in (see build/prepare.py). */
public class P2PSelectAccountFragment extends NewBaseFragment {
    public void onContinueClicked() {
    }

    @Override
    public BaseView getBaseView() {
        return null;
    }
}
