/*
 * Lets a parent fragment receive a search result Bundle or a cancellation.
 */
package com.welriren.mobilebanking.controllers.fragments.search;

import android.os.Bundle;

interface SearchResultListener {
    void onSearchResult(Bundle searchResult);
    void onSearchCancelled();
}
