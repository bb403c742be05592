/* Stand-in for the legacy Cordova 2 host's web view (not served): runs the script a plugin sends to the page. */
package org.apache.cordova;

public interface CordovaWebView {
    void sendJavascript(String statement);
}
