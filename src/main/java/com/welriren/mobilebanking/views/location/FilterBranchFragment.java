/*
 * Declares an empty package-private class with no members.
 */
package com.welriren.mobilebanking.views.location;

class FilterBranchFragment {
}
