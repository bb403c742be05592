package app.actions;

import com.welriren.mobilebanking.controllers.fragments.NewBaseFragment;
import com.welriren.mobilebanking.views.BaseView;

/** Placeholder until its part brings the real class in (see build/prepare.py). */
public class P2PEnrollContactFragment extends NewBaseFragment {
    @Override
    public BaseView getBaseView() {
        return null;
    }
}
