/*
 * Predicate deciding whether a given Android View passes a filter.
 */
package accessibility;

import android.view.View;

public interface ViewFilter {
    boolean test(View view);
}
