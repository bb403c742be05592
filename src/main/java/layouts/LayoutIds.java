package layouts;

import com.mtb.mbanking.sc.retail.prod.R;

import java.util.HashMap;

/**
 * The layout of each data-binding root tag ("layout/<name>_0"), for DataBinderMapperImpl.getLayoutId.
 */
public final class LayoutIds {
    public static final HashMap<String, Integer> ids = new HashMap<>();

    static {
        ids.put("layout/activity_p2p_0", R.layout.activity_p2p);
        ids.put("layout/activity_p2p_add_contact_0", R.layout.activity_p2p_add_contact);
        ids.put("layout/activity_p2p_confirmation_0", R.layout.activity_p2p_confirmation);
        ids.put("layout/activity_p2p_edit_recipient_0", R.layout.activity_p2p_edit_recipient);
        ids.put("layout/activity_p2p_landing_0", R.layout.activity_p2p_landing);
        ids.put("layout/activity_p2p_manage_recipient_0", R.layout.activity_p2p_manage_recipient);
        ids.put("layout/activity_p2p_review_0", R.layout.activity_p2p_review);
        ids.put("layout/activity_p2p_select_recipient_0", R.layout.activity_p2p_select_recipient);
        ids.put("layout/fragment_misnap_custom_failover_0", R.layout.fragment_misnap_custom_failover);
        ids.put("layout/fragment_misnap_custom_help_0", R.layout.fragment_misnap_custom_help);
        ids.put("layout/fragment_p2p_dsa_0", R.layout.fragment_p2p_dsa);
        ids.put("layout/fragment_p2p_payment_details_0", R.layout.fragment_p2p_payment_details);
        ids.put("layout/fragment_p2p_select_account_0", R.layout.fragment_p2p_select_account);
        ids.put("layout/fragment_p2p_validate_account_0", R.layout.fragment_p2p_validate_account);
        ids.put("layout/fragment_p2p_welcome_0", R.layout.fragment_p2p_welcome);
        ids.put("layout/fragment_rating_feedback_0", R.layout.fragment_rating_feedback);
        ids.put("layout/p2p_carousel_screen_0", R.layout.p2p_carousel_screen);
        ids.put("layout/p2p_enrollment_base_view_0", R.layout.p2p_enrollment_base_view);
        ids.put("layout/p2p_privacy_links_0", R.layout.p2p_privacy_links);
    }

    private LayoutIds() {
    }
}
