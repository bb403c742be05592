/*
 * Base class for one tracked network request. It holds the owning task, the session, timing,
 * state, an error and header maps, and subclasses supply the source and target names, path, URL,
 * arguments and tag. extractDescriptor fills descriptor from header values, and toString joins the
 * session, source, owner and target into one line.
 */
package app.network;

import java.net.URL;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class NetworkRequest {
    public final ExecuteTask owner;
    public CalendarPageView session;
    public int state;
    public String host = null;
    public String origin = null;
    public String label;
    /**
     * Both times stay -1 until something records them.
     */
    public long startTime = -1;
    public long endTime = -1;
    public String descriptor = null;
    public Exception error = null;
    public Map headers = null;
    public Map extras = null;

    public NetworkRequest(ExecuteTask owner, CalendarPageView session) {
        this.owner = owner;
        this.session = session;
        this.state = 0;
    }

    public abstract String getSourceName();
    public abstract String getTargetName();
    public abstract String getPath();

    public abstract URL getUrl();
    public abstract Object[] getArguments();

    public abstract String getTag();

    /**
     * Keeps the first header value that matches and stops scanning; a null list, an empty list or
     * no match leaves descriptor null.
     */
    public final void extractDescriptor(List headerList) {
        // Captures the text after dtSInfo;desc= (with an optional opening quote) up to the next
        // quote, semicolon or end of value; for example, dtSInfo;desc="abc";x yields abc.
        Pattern pattern = Pattern.compile("(?:dtSInfo;desc=\"?)(.*?)(?:\"|;|$)");
        String result = null;

        if (headerList != null) {
            for (Iterator it = headerList.iterator(); it.hasNext(); ) {
                Matcher matcher = pattern.matcher((String) it.next());
                if (matcher.find()) {
                    result = matcher.group(1);
                    // A longer value is cut to its first 50 characters, so a 60-character desc
                    // keeps characters 0 to 49.
                    if (result != null && result.length() > 50) {
                        result = result.substring(0, 50);
                    }
                    break;
                }
            }
        }

        this.descriptor = result;
    }

    @Override
    public final String toString() {
        String container = String.valueOf(this.session);
        String source = getSourceName();
        String target = getTargetName();
        // For session S, source A, owner O and target B this gives "S of A.O to B"; a null session
        // prints as null.
        return container + " of " + source + "." + owner + " to " + target;
    }
}
