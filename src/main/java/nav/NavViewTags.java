package nav;

import androidx.navigation.R;

/**
 * Abstract holder for a resource id constant, not meant to be instantiated.
 */
public abstract class NavViewTags {
    // used for navigation class
    public static final int nav_controller_view_tag = R.id.nav_controller_view_tag;
}
