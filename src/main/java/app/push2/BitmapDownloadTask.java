/*
 * Background task that downloads an image from the first URL it is given and decodes it into a
 * Bitmap. The connection passes through TraceHelper when opened, before the request and for its
 * input stream. The stream is closed before the connection is disconnected, and any failure yields
 * null instead of an exception.
 */
package app.push2;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

import app.network.TraceHelper;

@SuppressWarnings("SpellCheckingInspection")
public final class BitmapDownloadTask extends AsyncTask
{
    @Override
    public final Object doInBackground(Object[] urlParams)
    {
        final String[] urls = (String[]) urlParams;
        Bitmap bitmap = null;
        try
        {
            // Only urls[0] is used; extra URLs are ignored, and an empty array lands in the catch
            // and gives null.
            final URL url = new URL(urls[0]);
            final URLConnection uc = url.openConnection();
            TraceHelper.trackConnection(uc);
            // A URL whose connection is not HTTP fails this cast and, through the catch, yields
            // null.
            final HttpURLConnection c = (HttpURLConnection) uc;
            try
            {
                c.setDoInput(true);
                TraceHelper.beforeRequest(c);
                final InputStream in = TraceHelper.getInputStream(c);
                try
                {
                    // decodeStream returns null for data it cannot decode as an image, and that
                    // null becomes the task's result.
                    bitmap = BitmapFactory.decodeStream(in);
                } finally
                {
                    if (in != null)
                    {
                        in.close();
                    }
                }
            } finally
            {
                c.disconnect();
            }
        } catch (Exception e)
        {
            // a failed download yields a null bitmap
        }
        return bitmap;
    }

 }
