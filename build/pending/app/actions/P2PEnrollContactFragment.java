package app.actions;

/** Placeholder until its part brings the real class in (see build/prepare.py). */
public class P2PEnrollContactFragment extends androidx.fragment.app.Fragment {
}
