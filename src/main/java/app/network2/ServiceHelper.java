/*
 * Gathers static helpers for several unrelated jobs: HTTP requests with simple retry, tab
 * indicator geometry and animation, emoji-aware deletion around the cursor, and padding from
 * window insets. It also keeps a lazily created singleton with a static OAuth access token and its
 * timestamp. getInstance loads these from AppSession, and getAccessToken and checkCallerAccess
 * read them to choose between returning the cached token, renewing it after eight minutes, and
 * fetching it afresh after an hour. Requests flow from sendRequestWithRetry through doHttpRequest
 * to openConnection, and several token paths start SessionTimer when it is not running.
 */
package app.network2;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.view.View;

import com.google.android.material.tabs.TabLayout;
import com.welriren.mobilebanking.controllers.adapter.Payments.PaymentTextUtils;
import com.worklight.wlclient.api.WLAuthorizationManager;

import app.prefs.AppSession;
import com.google.android.material.animation.AnimationUtils;
import app.attestation.AttestationEndpoint;
import app.counters.CounterState;
import app.emulator.PropertyUtils;
import app.emulator.TaskRunnable;
import android.view.inputmethod.InputConnection;
import app.logging.Logger;
import app.network.TraceHelper;
import app.observer.ChangeInfo;
import app.observer.ChangeObserver;
import app.observer.ChangeResult;
import app.session4.ImageRequest;
import app.session4.SessionCallback;
import app.session4.SessionTimer;
import app.sessions.AgentFlags;
import androidx.emoji2.text.EmojiSpan;
import app.tabs.IndicatorView;
import app.text.AlertEnabledChecker;
import app.text.DimensionUtils;
import app.text.PaddingInsetsListener;
import app.ui.SessionLifecycleCallbacks;
import app.view.ViewInsets;
import viewutil.ViewUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HttpsURLConnection;

public class ServiceHelper implements SessionCallback, ChangeObserver, PaddingInsetsListener
{

    /**
     * Millisecond time of the cached token, compared against System.currentTimeMillis; it is
     * loaded from CURRENT_TOKEN_TIMESTAMP and is 0 when that key is absent, which makes any token
     * count as an hour or more old.
     */
    public static long tokenTimestamp;
    /**
     * Token loaded from OAUTH_ACCESS_TOKEN; null or empty forces a full fetch in getAccessToken.
     */
    public static String accessToken;
    /**
     * Singleton created by the first getInstance call.
     */
    public static ServiceHelper instance;
    public static ServiceHelper lastInstance;

    /**
     * Returns the rectangle the tab indicator should cover for one tab view. A null view gives an
     * empty rect. The view's full bounds are used when the layout has full-width indicators or the
     * view is not an IndicatorView. Otherwise the result is a box centred on the view, with the
     * content height and the content width raised to at least 24dp.
     */
    public static RectF getIndicatorRect(TabLayout tabLayout, View view)
    {
        if(view == null)
            return new RectF();
        RectF rectF;
        if(tabLayout.isTabIndicatorFullWidth() || !(view instanceof IndicatorView))
        {
            rectF = new RectF(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
        } else
        {
            // Centre the indicator on the tab content, at least 24dp wide
            IndicatorView indicatorView = (IndicatorView)view;
            int contentWidth = indicatorView.getContentWidth();
            int contentHeight = indicatorView.getContentHeight();
            int minWidth = (int)DimensionUtils.dpToPx(indicatorView.getContext(), 24);
            int width = contentWidth;
            if(contentWidth < minWidth)
                width = minWidth;
            int left = indicatorView.getLeft();
            int right = indicatorView.getRight();
            int centerX = (left + right) / 2;
            int top = indicatorView.getTop();
            int bottom = indicatorView.getBottom();
            int centerY = (top + bottom) / 2;
            int halfWidth = width / 2;
            int halfHeight = contentHeight / 2;
            int rectTop = centerY - halfHeight;
            int rectBottom = centerY + halfHeight;
            // Example: left 100, right 200, top 0, bottom 60, content 10 by 20, and 24dp
            // converting to 48 px: the centre is (150, 30) and the width 48, giving 126, 20, 174,
            // 40.
            rectF = new RectF(centerX - halfWidth, rectTop, halfWidth + centerX, rectBottom);
        }
        return rectF;
    }

    /**
     * Builds the request URL by appending the endpoint's method name to baseUrl and calls
     * doHttpRequest with the endpoint's method type; a null URL, endpoint or endpoint field raises
     * IllegalArgumentException before any request.
     */
    public static String sendRequestWithRetry(String baseUrl, AttestationEndpoint endPoint, HashMap headers, String data) throws IOException
    {
        if(baseUrl == null)
            throw new IllegalArgumentException("URL should not be null");
        if(endPoint == null)
            throw new IllegalArgumentException("ApiMethods should not be null");
        if(endPoint.getMethodName() == null)
            throw new IllegalArgumentException("Method name should not be null");
        if(endPoint.getMethodType() == null)
            throw new IllegalArgumentException("Method type should not be null");
        String requestUrl = PaymentTextUtils.newBuilderWithString(baseUrl).append(endPoint.getMethodName()).toString();
        int retryCount;
        String responseString = null;
        // Up to three attempts; the last failure is rethrown
        for(retryCount = 0; retryCount < 3;)
            try {
                responseString = doHttpRequest(requestUrl, endPoint.getMethodType(), headers, data);
                // Setting the counter to 3 is what ends the loop after a success; the response can
                // still be null when the server returned no input stream.
                retryCount = 3;
            } catch(Exception e) {
                if(e.getMessage() != null) {
                    e.getMessage();
                }
                // Attempts follow each other with no delay, and any Exception, not only
                // IOException, counts as a failed attempt.
                retryCount++;
                if(retryCount < 3)
                    continue;
                else
                    throw e;
            }
        return responseString;
    }

    /**
     * Performs one request: it opens the connection through openConnection, writes data as the
     * body when it is non-null, connects and reads the status, then returns the body, or null when
     * no input stream was returned.
     */
    public static String doHttpRequest(String baseUrl, String methodType, HashMap headers, String data) throws IOException
    {
        HttpURLConnection httpUrlConnection;
        InputStream is;
        String response;
        httpUrlConnection = null;
        is = null;
        response = null;
        try
        {
            httpUrlConnection = openConnection(baseUrl, methodType, headers);
            if(data != null)
            {
                // The body is written before connect, and the writer uses the platform default
                // charset because none is given.
                OutputStreamWriter out = new OutputStreamWriter(TraceHelper.getOutputStream(httpUrlConnection));
                out.write(data);
                out.flush();
            }
            TraceHelper.connect(httpUrlConnection);
            int responseCode = TraceHelper.getResponseCode(httpUrlConnection);
            String responseMessage;
            // The tracing call runs only while AgentFlags.activeFlag is set.
            if(AgentFlags.activeFlag.get())
                TraceHelper.traceRequest(httpUrlConnection);
            responseMessage = httpUrlConnection.getResponseMessage();
            // Any status above 210 becomes an IOException carrying the code and message, so 404
            // fails while 204 passes; sendRequestWithRetry then treats it as a failed attempt.
            if(responseCode > 210)
                throw new IOException((new StringBuilder("HTTP error code: ")).append(responseCode).append("HTTP message: ").append(responseMessage).toString());
            is = TraceHelper.getInputStream(httpUrlConnection);
            if(is != null)
            {
                DecimalFormat format = PropertyUtils.decimalFormat;
                BufferedReader reader = new BufferedReader(new InputStreamReader(is));
                StringBuilder strBuilder = new StringBuilder();
                String line;
                // readLine strips line terminators and lines are joined with no separator, so a
                // multi-line body comes back as a single line.
                while((line = reader.readLine()) != null)
                    strBuilder.append(line);
                response = strBuilder.toString();
            }
        }
        finally
        {
            // The finally block closes the input stream and disconnects on both success and
            // failure.
            if(is != null)
                is.close();
            if(httpUrlConnection != null)
                httpUrlConnection.disconnect();
        }
        return response;
    }

    /**
     * Opens a connection for baseUrl with 10-second connect and read timeouts, the given request
     * method and each header from the map.
     */
    public static HttpURLConnection openConnection(String baseUrl, String methodType, HashMap headers) throws IOException
    {
        HttpURLConnection urlConnection;
        String key;
        String value;
        URL url = new URL(baseUrl);
        DecimalFormat format = PropertyUtils.decimalFormat;
        if(baseUrl != null && baseUrl.length() > 6 && baseUrl.substring(0, 7).equalsIgnoreCase("http://"))
        {
            URLConnection connection = url.openConnection();
            TraceHelper.instrument(connection);
            urlConnection = (HttpURLConnection)connection;
        } else
        {
            URLConnection connection = url.openConnection();
            TraceHelper.instrument(connection);
            urlConnection = (HttpsURLConnection)connection;
        }
        urlConnection.setReadTimeout(10000);
        urlConnection.setConnectTimeout(10000);
        urlConnection.setRequestMethod(methodType);
        // headers must be non-null and hold String keys and values, since each entry is cast; each
        // header is set in the loop's update step, after its key and value have been read.
        for(Iterator iterator = headers.entrySet().iterator(); iterator.hasNext(); urlConnection.setRequestProperty(key, value))
        {
            Map.Entry currentEntry = (Map.Entry)iterator.next();
            key = (String)currentEntry.getKey();
            value = (String)currentEntry.getValue();
        }

        urlConnection.setDoInput(true);
        return urlConnection;
    }

    /**
     * On the first call it creates the singleton and loads the cached token and its timestamp from
     * AppSession; on later calls it restarts the session timer whenever it is not running.
     */
    public static ServiceHelper getInstance()
    {
        if(instance == null)
        {
            instance = new ServiceHelper();
            accessToken = AppSession.getInstance().getString("OAUTH_ACCESS_TOKEN");
            HashMap hashMap = AppSession.getInstance().values;
            // The stored timestamp must be a Long, because the value is unboxed through a cast.
            long tokenTime = hashMap.get("CURRENT_TOKEN_TIMESTAMP") == null ? 0L : (Long)hashMap.get("CURRENT_TOKEN_TIMESTAMP");
            tokenTimestamp = tokenTime;
            SessionTimer.getInstance().startTimer();
        }
        if(!SessionTimer.getInstance().running)
        {
            SessionTimer.getInstance().startTimer();
        }
        return instance;
    }

    /**
     * Deletes text around a collapsed cursor only when an EmojiSpan lies in the range, widening
     * the deletion so that whole spans go, and then returns true. It returns false and leaves the
     * text untouched for a selection, a negative length, a null editable, an unpaired surrogate in
     * code-point mode, or no span in range.
     */
    public static boolean deleteSurroundingText(InputConnection inputConnection, Editable editable, int beforeLength, int afterLength, boolean isCodePoints)
    {
        int editLength;
        int offset;
        int end;
        int start;
        boolean isDeleted;
        if(editable != null && beforeLength >= 0 && afterLength >= 0)
        {
            start = Selection.getSelectionStart(editable);
            end = Selection.getSelectionEnd(editable);
            if(start != -1 && end != -1 && start == end)
            {
                if(isCodePoints)
                {
                    // Step back over beforeLength code points; an unpaired surrogate gives -1
                    editLength = Math.max(beforeLength, 0);
                    int textLength = editable.length();
                    offset = start;
                    // A cursor outside the text gives -1, which later makes the method return
                    // false.
                    if(offset < 0 || textLength < offset || editLength < 0)
                    {
                        offset = -1;
                    } else {
                        boolean awaitingHighSurrogate = false;
                        while(editLength != 0)
                        {
                            offset--;
                            if(offset < 0)
                            {
                                // Running off the start of the text in the middle of a pair is an
                                // error; otherwise the walk stops at 0 with fewer code points than
                                // asked.
                                if(awaitingHighSurrogate)
                                    offset = -1;
                                else
                                    offset = 0;
                                break;
                            }
                            // Example: "a" followed by a surrogate pair at 1 and 2, cursor 3,
                            // beforeLength 1: index 2 is a low surrogate, index 1 is a high
                            // surrogate that completes the code point, so the start becomes 1.
                            char currentChar = editable.charAt(offset);
                            if(awaitingHighSurrogate)
                            {
                                if(!Character.isHighSurrogate(currentChar))
                                {
                                    offset = -1;
                                    break;
                                }
                                editLength--;
                                awaitingHighSurrogate = false;
                            } else
                            if(!Character.isSurrogate(currentChar))
                            {
                                editLength--;
                            } else
                            if(Character.isHighSurrogate(currentChar))
                            {
                                offset = -1;
                                break;
                            } else
                            {
                                awaitingHighSurrogate = true;
                            }
                        }
                    }
                    // From here on beforeLength and afterLength hold absolute start and end
                    // offsets, not counts.
                    beforeLength = offset;
                    // Step forward over afterLength code points; an unpaired surrogate gives -1
                    editLength = Math.max(afterLength, 0);
                    textLength = editable.length();
                    // afterLength stays -1 unless the loop below finishes normally, which covers a
                    // cursor past the text and an unpaired surrogate.
                    afterLength = -1;
                    if(end >= 0 && textLength >= end && editLength >= 0)
                    {
                        boolean awaitingLowSurrogate = false;
                        while(true)
                        {
                            if(editLength == 0)
                            {
                                afterLength = end;
                                break;
                            }
                            if(end >= textLength)
                            {
                                if(!awaitingLowSurrogate)
                                    afterLength = textLength;
                                break;
                            }
                            char currentChar = editable.charAt(end);
                            if(awaitingLowSurrogate)
                            {
                                if(!Character.isLowSurrogate(currentChar))
                                    break;
                                editLength--;
                                end++;
                                awaitingLowSurrogate = false;
                            } else
                            if(!Character.isSurrogate(currentChar))
                            {
                                editLength--;
                                end++;
                            } else
                            if(Character.isLowSurrogate(currentChar))
                            {
                                break;
                            } else
                            {
                                // A high surrogate is stepped over first; the code point counts
                                // only once its low half follows.
                                end++;
                                awaitingLowSurrogate = true;
                            }
                        }
                    }
                } else
                {
                    // Plain char counts are clamped to the text, so cursor 5 with beforeLength 10
                    // starts at 0.
                    beforeLength = Math.max(start - beforeLength, 0);
                    afterLength = Math.min(end + afterLength, editable.length());
                }
                if(beforeLength != -1 && afterLength != -1) {
                    // Only EmojiSpan objects found in the computed range matter; without one,
                    // nothing is deleted here.
                    EmojiSpan spans[] = editable.getSpans(beforeLength, afterLength, EmojiSpan.class);
                    if(spans != null && spans.length > 0)
                    {
                        end = afterLength;
                        // Widen the range so that no span is cut apart
                        for(EmojiSpan span : spans)
                        {
                            // Example: a range of 3 to 5 with a span from 2 to 6 widens to 2 to 6;
                            // the clamps below keep the result inside the text.
                            int spanStart = editable.getSpanStart(span);
                            int spanEnd = editable.getSpanEnd(span);
                            beforeLength = Math.min(spanStart, beforeLength);
                            end = Math.max(spanEnd, end);
                        }

                        beforeLength = Math.max(beforeLength, 0);
                        end = Math.min(end, editable.length());
                        // The delete is wrapped in a batch edit on the input connection so that
                        // the editor applies it as one update.
                        inputConnection.beginBatchEdit();
                        editable.delete(beforeLength, end);
                        inputConnection.endBatchEdit();
                        isDeleted = true;
                    } else
                    {
                        isDeleted = false;
                    }
                    return isDeleted;
                }
            }
        }
        isDeleted = false;
        return isDeleted;
    }

    /**
     * Monotonic microsecond clock taken from System.nanoTime; only differences between calls are
     * meaningful, not the absolute value.
     */
    public static long currentMicros()
    {
        return TimeUnit.NANOSECONDS.toMicros(System.nanoTime());
    }

    /**
     * Adds the window insets to the stored padding and applies it relatively. The bottom gets the
     * bottom inset, and the top is kept. Start and end get the left and right insets, swapped
     * under right-to-left layout.
     */
    @Override
    public ViewInsets onApplyInsets(View v, ViewInsets windowInsets, AlertEnabledChecker viewProperties)
    {
        int current = viewProperties.bottom;
        viewProperties.bottom = windowInsets.getBottomInset() + current;
        WeakHashMap weakHashMap = ViewUtils.viewMap;
        boolean isLayoutRtl;
        if(v.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL)
            isLayoutRtl = true;
        else
            isLayoutRtl = false;
        int leftInset = windowInsets.getLeftInset();
        int rightInset = windowInsets.getRightInset();
        current = viewProperties.start;
        int startInset;
        if(isLayoutRtl)
            startInset = rightInset;
        else
            startInset = leftInset;
        viewProperties.start = current + startInset;
        current = viewProperties.end;
        int properties;
        if(isLayoutRtl)
            properties = leftInset;
        else
            properties = rightInset;
        // The sums are written back into viewProperties, so each call adds the insets on top of
        // the values it already holds; windowInsets is returned unchanged. Example: in RTL with
        // left 10, right 30 and start 4, start becomes 34 and end gains 10.
        viewProperties.end = current + properties;
        int moreRight = viewProperties.end;
        int currentLeft = viewProperties.top;
        int currentBottom = viewProperties.bottom;
        v.setPaddingRelative(viewProperties.start, currentLeft, moreRight, currentBottom);
        return windowInsets;
    }

    /**
     * Hands callback the cached token, or requests a new one for the push.mobileclient scope with
     * an ImageRequest built from this helper and callback.
     */
    public void getAccessToken(SessionCallback callback)
    {
        long now = System.currentTimeMillis();
        // Math.abs counts a timestamp in the future like one in the past at the same distance.
        long currentMillis = Math.abs(now - tokenTimestamp);
        // A token older than an hour is fetched anew; one older than eight minutes is renewed
        if(TextUtils.isEmpty(accessToken) || currentMillis >= 3600000L)
        {
            WLAuthorizationManager.getInstance().obtainAccessToken("push.mobileclient", new ImageRequest(this, 0, callback));
            // Only the full refetch path makes sure the session timer is running.
            if(!SessionTimer.getInstance().running)
            {
                SessionTimer.getInstance().startTimer();
            }
        } else
        {
            // Example: a token 10 minutes old skips the first branch and is renewed here, while
            // one 5 minutes old goes straight to callback.onSuccess with no request.
            if(currentMillis >= 480000L)
            {
                Logger.initLogger("AuthManager");
                WLAuthorizationManager.getInstance().obtainAccessToken("push.mobileclient", new ImageRequest(this, 0, callback));
            } else
            {
                callback.onSuccess(accessToken);
            }
        }
    }

    /**
     * Throws IllegalAccessException unless requester equals the simple name of
     * SessionLifecycleCallbacks, ignoring case. It then renews the token at once when the token is
     * eight minutes old or more, and otherwise schedules the renewal.
     */
    public void checkCallerAccess(String requester) throws IllegalAccessException
    {
        long currentMillis = Math.abs(System.currentTimeMillis() - tokenTimestamp);
        SessionTimer sessionTimer;
        String currentClass = SessionLifecycleCallbacks.class.getSimpleName();
        if(!currentClass.equalsIgnoreCase(requester))
        {
            throw new IllegalAccessException("Access not allowed");
        }
        if(currentMillis >= 480000L)
        {
            // A fresh ServiceHelper, not the singleton, is passed as the callback for this
            // renewal.
            getAccessToken(new ServiceHelper());
        } else
        {
            // Schedule the renewal for when the token turns eight minutes old
            SessionTimer timer = SessionTimer.getInstance();
            // Example: a token 3 minutes old gives a delay of 300,000 ms, so the renewal lands at
            // the 8-minute mark.
            long timerVal = Math.abs(480000L - currentMillis);
            // new Handler() binds to the calling thread's Looper, so this path needs a thread that
            // has one; each call replaces the timer's handler and listener.
            Handler handler = new Handler();
            timer.handler = handler;
            sessionTimer = timer;
            sessionTimer.listener = new TaskRunnable(1, sessionTimer);
            sessionTimer.handler.postDelayed(sessionTimer.listener, timerVal);
        }
    }

    /**
     * Moves the indicator drawable between the origin and destination tab rectangles by amount,
     * keeping its current top and bottom. amount 0 matches the origin and 1 the destination; a
     * left edge going from 0 to 100 at 0.5 gives 50.
     */
    public void setIndicatorBounds(TabLayout tabLayout, View origin, View destination, float amount, Drawable indicator)
    {
        RectF startIndicatorRect = getIndicatorRect(tabLayout, origin);
        RectF endIndicatorRect = getIndicatorRect(tabLayout, destination);
        int startLeft = (int)startIndicatorRect.left;
        int endLeft = (int)endIndicatorRect.left;
        int startRight = (int)startIndicatorRect.right;
        int endRight = (int)endIndicatorRect.right;
        indicator.setBounds(AnimationUtils.lerp(startLeft, endLeft, amount), indicator.getBounds().top, AnimationUtils.lerp(startRight, endRight, amount), indicator.getBounds().bottom);
    }

    /**
     * This callback and the three after it have empty bodies.
     */
    @Override
    public void onChangeResult(ChangeResult result)
    {
    }

    @Override
    public void onChangeInfo(ChangeInfo info)
    {
    }

    @Override
    public void onCounterState(CounterState state)
    {
    }

    @Override
    public void onReset()
    {
    }
}
