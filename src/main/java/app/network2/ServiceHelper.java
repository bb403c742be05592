package app.network2;

import android.os.Handler;
import android.text.TextUtils;

import com.welriren.mobilebanking.controllers.adapter.Payments.PaymentTextUtils;
import com.worklight.wlclient.api.WLAuthorizationManager;

import app.prefs.AppSession;
import app.attestation.AttestationEndpoint;
import app.emulator.PropertyUtils;
import app.emulator.TaskRunnable;
import app.logging.Logger;
import app.network.TraceHelper;
import app.session4.ImageRequest;
import app.session4.SessionCallback;
import app.session4.SessionTimer;
import app.sessions.AgentFlags;
import app.ui.SessionLifecycleCallbacks;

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

/**
 * Token state is static, so every instance, including the throwaway ones made in
 * checkCallerAccess, shares one token and one timestamp.
 */
public class ServiceHelper implements SessionCallback
{

    /**
     * Milliseconds since the epoch, compared against System.currentTimeMillis(); 0 when the
     * session holds no timestamp.
     */
    public static long tokenTimestamp;
    public static String accessToken;
    public static ServiceHelper instance;
    public static ServiceHelper lastInstance;

    /**
     * The method name is appended to baseUrl with no separator, so baseUrl must end where the name
     * can follow directly. Returns null when the response has no body stream.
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
                // Setting the count to 3 ends the loop after a success.
                retryCount = 3;
            } catch(Exception e) {
                if(e.getMessage() != null) {
                    e.getMessage();
                }
                // No delay between attempts; with three failures the third exception propagates.
                retryCount++;
                if(retryCount < 3)
                    continue;
                else
                    throw e;
            }
        return responseString;
    }

    /**
     * Any status above 210 throws IOException, so statuses up to 210 are read as success. Line
     * breaks are dropped, because readLine strips them and the lines are joined directly.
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
                // The body is written before connect() and before the status is read; without data
                // no output stream is opened.
                OutputStreamWriter out = new OutputStreamWriter(TraceHelper.getOutputStream(httpUrlConnection));
                out.write(data);
                out.flush();
            }
            TraceHelper.connect(httpUrlConnection);
            int responseCode = TraceHelper.getResponseCode(httpUrlConnection);
            String responseMessage;
            if(AgentFlags.activeFlag.get())
                TraceHelper.traceRequest(httpUrlConnection);
            responseMessage = httpUrlConnection.getResponseMessage();
            if(responseCode > 210)
                throw new IOException((new StringBuilder("HTTP error code: ")).append(responseCode).append("HTTP message: ").append(responseMessage).toString());
            is = TraceHelper.getInputStream(httpUrlConnection);
            if(is != null)
            {
                DecimalFormat format = PropertyUtils.decimalFormat;
                BufferedReader reader = new BufferedReader(new InputStreamReader(is));
                StringBuilder strBuilder = new StringBuilder();
                String line;
                while((line = reader.readLine()) != null)
                    strBuilder.append(line);
                response = strBuilder.toString();
            }
        }
        finally
        {
            // The finally block closes the stream and disconnects even when the status check
            // throws.
            if(is != null)
                is.close();
            if(httpUrlConnection != null)
                httpUrlConnection.disconnect();
        }
        return response;
    }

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
        // Read and connect timeouts are 10 s each, so one attempt can block for up to about 20 s.
        urlConnection.setReadTimeout(10000);
        urlConnection.setConnectTimeout(10000);
        urlConnection.setRequestMethod(methodType);
        // setRequestProperty runs in the loop update, after the body has read key and value.
        // headers must not be null, and every key and value must be a String or the cast throws.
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
     * The first call loads the token and its timestamp from AppSession. A missing timestamp gives
     * 0, so the token counts as over an hour old and is fetched anew.
     */
    public static ServiceHelper getInstance()
    {
        if(instance == null)
        {
            instance = new ServiceHelper();
            accessToken = AppSession.getInstance().getString("OAUTH_ACCESS_TOKEN");
            HashMap hashMap = AppSession.getInstance().values;
            long tokenTime = hashMap.get("CURRENT_TOKEN_TIMESTAMP") == null ? 0L : (Long)hashMap.get("CURRENT_TOKEN_TIMESTAMP");
            tokenTimestamp = tokenTime;
            SessionTimer.getInstance().startTimer();
        }
        // Later calls restart the session timer whenever it has stopped.
        if(!SessionTimer.getInstance().running)
        {
            SessionTimer.getInstance().startTimer();
        }
        return instance;
    }

    /**
     * Monotonic and unrelated to wall-clock time, so it is only good for measuring intervals.
     */
    public static long currentMicros()
    {
        return TimeUnit.NANOSECONDS.toMicros(System.nanoTime());
    }

    /**
     * Math.abs keeps the age positive if the clock is set back. The callback is answered at once
     * only for a non-empty token under 8 min (480000 ms) old; otherwise a new one is requested.
     */
    public void getAccessToken(SessionCallback callback)
    {
        long now = System.currentTimeMillis();
        long currentMillis = Math.abs(now - tokenTimestamp);
        // A token older than an hour is fetched anew; one older than eight minutes is renewed
        if(TextUtils.isEmpty(accessToken) || currentMillis >= 3600000L)
        {
            WLAuthorizationManager.getInstance().obtainAccessToken("push.mobileclient", new ImageRequest(this, 0, callback));
            // Only the expired path restarts the session timer; the 8-minute renewal leaves it as
            // is.
            if(!SessionTimer.getInstance().running)
            {
                SessionTimer.getInstance().startTimer();
            }
        } else
        {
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
     * SessionLifecycleCallbacks, ignoring case.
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
            // A new ServiceHelper serves as the callback; token state is static, so it shares the
            // same token.
            getAccessToken(new ServiceHelper());
        } else
        {
            // Schedule the renewal for when the token turns eight minutes old
            SessionTimer timer = SessionTimer.getInstance();
            // Example: a token 300000 ms (5 min) old gives a delay of 180000 ms (3 min).
            long timerVal = Math.abs(480000L - currentMillis);
            // new Handler() binds to the calling thread's Looper, so this must run on a thread
            // that has one. It replaces the timer's handler and listener.
            Handler handler = new Handler();
            timer.handler = handler;
            sessionTimer = timer;
            sessionTimer.listener = new TaskRunnable(1, sessionTimer);
            sessionTimer.handler.postDelayed(sessionTimer.listener, timerVal);
        }
    }
}
