/*
 * Performs blocking HTTP GET requests and a connectivity check. fetch does the work, and
 * getResponse wraps it for callers that want null instead of an exception.
 */
package app.movies.main.data.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * The app's one HTTP client: plain GET requests through HttpURLConnection.
 */
public class NetUtils {

    /**
     * Returns the body of a GET request, or null when the request fails.
     */
    public static String getResponse(String url) {
        try {
            return fetch(url);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Returns the body of a GET request; a failure, a timeout included, is thrown as it is.
     */
    public static String fetch(String url) throws IOException {
        // Both timeouts are 15 s. A stalled read throws SocketTimeoutException, which the screens'
        // showError tells apart from other failures.
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(15000);
        connection.setReadTimeout(15000);
        // getInputStream throws for an HTTP error status, so such replies surface as IOException
        // rather than as an error body.
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            // Decoding only after all bytes are collected keeps intact a multibyte character that
            // is split across two 8192-byte reads.
            return out.toString("UTF-8");
        } finally {
            connection.disconnect();
        }
    }

    /**
     * False when the connectivity service is missing or when no active network is connected.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm != null ? cm.getActiveNetworkInfo() : null;
        return info != null && info.isConnected();
    }
}
