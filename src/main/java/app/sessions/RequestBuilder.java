package app.sessions;

import com.welriren.mobilebanking.pub.lorbeRo.service.dialog.ChatSection;
import network.NetworkMonitor;
import transport.RequestSender;

/**
 * Holds the network monitor and the request sender used for requests.
 */
public final class RequestBuilder {
  private static final boolean DEBUG = AgentFlags.debugEnabled;
	public final NetworkMonitor monitor;
	public final RequestSender settings;

	public RequestBuilder(RequestSender settings) {
		// The monitor is always the shared NetworkMonitor instance, not one supplied by the
		// caller.
		this.monitor = NetworkMonitor.getInstance();
		this.settings = settings;
	}
  
  /**
   * Appends "&nu=1" to the section id if one of the items contains "&pa=0".
   * 
   * @return true if the parameter was appended.
   */
  public static boolean appendNoUpdateParam(final ChatSection request) {

    for (final String line : (java.util.List<String>) request.items) {

      if (line.contains("&pa=0")) {

        // Returns at the first match, so the suffix is added at most once per call.
        request.sectionId = request.sectionId + "&nu=1";
        return true;
      }
    }
    return false;
  }

}
