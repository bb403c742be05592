package connection

import com.google.android.gms.common.api.GoogleApiClient

/**
 * Hears of a connection to Google Play services: connected, suspended, failed.
 */
interface ConnectionEvents : GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener
