/*
 * Runs once at process start. It configures m1 from manifest meta-data, records the device id,
 * package name and an emulator flag, then, if a network is connected, chains two background
 * requests. IpLookupTask fetches the device's public IP details, and its result builds the query
 * for DeviceRegisterTask, whose reply sets deviceStatus. All results land in public static fields
 * that stay empty until the matching request completes.
 */
package com.zenmeren.app;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;

import app.config.ServerConfig;
import app.movies.main.data.network.NetUtils;

import c.g.m1;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyApp extends Application {
 
   public static String ipAddress = "";
    public static String country = "";
    public static String regionName = "";
    public static  String deviceStatus = "";
    public static String androidId = "";
    public static String isp = "";
    public static  String packageName = "";

    @Override
    public void onCreate() {
        super.onCreate();

        // Push SDK setup: show in-focus messages as notifications, then init from the manifest meta-data
        m1.f_2 builder = m1.d(this);
        builder.i = false;
        builder.j = m1.r.Notification;
        builder.g = true;
        if (m1.F.i) {
            builder.j = m1.F.j;
        }
        m1.F = builder;
        // The context is read from builder.a before that field is cleared, so these two lines
        // cannot swap places.
        Context context = builder.a;
        builder.a = null;
        // Any failure here is caught and printed so start-up continues. This includes absent
        // meta-data, where metaData is null and the first getString call throws.
        try {
            Bundle metaData = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            String projectNumber = metaData.getString("onesignal_google_project_number");
            // A project number longer than four characters loses its first four, so a
            // ten-character value passes on its last six. Values of four or fewer characters, and
            // null, are passed unchanged.
            m1.a(context, projectNumber != null && projectNumber.length() > 4 ? projectNumber.substring(4) : projectNumber,
                    metaData.getString("onesignal_app_id"), m1.F.b, m1.F.c_4);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        androidId = Settings.Secure.getString(getContentResolver(), "android_id");

        // Emulators are always reported as inactive
        if (Build.PRODUCT.matches(".*_?sdk_?.*")) {
            // The underscores are optional, so the pattern matches any product name containing
            // "sdk", such as "sdk_gphone_x86".
            deviceStatus = "nonaktif";
        }
        packageName = getPackageName();
        if (isOnline()) {
            // Starts only when a network is connected. Offline, the location fields stay empty and
            // deviceStatus keeps whatever the emulator check left.
            new IpLookupTask().execute("http://www.ip-api.com/json");
        }
    }

    /**
     * Returns true as soon as any network reports CONNECTED. A missing connectivity service or a
     * null network list yields false.
     */
    private boolean isOnline() {
        ConnectivityManager cm = (ConnectivityManager) getApplicationContext().getSystemService(CONNECTIVITY_SERVICE);
        boolean isConnected = false;
        if (cm != null) {
            NetworkInfo[] info = cm.getAllNetworkInfo();
            if (info != null) {
                for (int i = 0; i < info.length; i++) {
                    if (info[i].getState() == NetworkInfo.State.CONNECTED) {
                        isConnected = true;
                        break;
                    }
                }
            }
        }
        return isConnected;
    }

    public class IpLookupTask extends AsyncTask<String, Void, String> {
        public IpLookupTask() {
        }

        @Override
        public String doInBackground(String... strings) {
            return NetUtils.getResponse(strings[0]);
        }

        /**
         * Runs on the main thread with the response body. A null or empty body, or a missing key
         * (which makes getString throw), ends the chain before registration.
         */
        @Override
        public void onPostExecute(String jsonStr) {
            super.onPostExecute(jsonStr);
            if (jsonStr != null && jsonStr.length() != 0) {
                try {
                    JSONObject data = new JSONObject(jsonStr);
                    isp = data.getString("isp");
                    ipAddress = data.getString("query");
                    country = data.getString("country");
                    regionName = data.getString("regionName");
                    // Only isp, country and region are URL-encoded; the id, package name and IP
                    // are appended as they are. apiBaseUrl already ends in "?", so the query
                    // starts with getdevice=.
                    new DeviceRegisterTask().execute(ServerConfig.apiBaseUrl + "getdevice=" + androidId + "&packagename=" + packageName + "&ipadress=" + ipAddress + "&isp=" + Uri.encode(isp) + "&country=" + Uri.encode(country) + "&region=" + Uri.encode(regionName));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }
    }

    @SuppressLint("StaticFieldLeak")
    public class DeviceRegisterTask extends AsyncTask<String, Void, String> {
        public DeviceRegisterTask() {
        }

        @Override
        public String doInBackground(String... strings) {
            return NetUtils.getResponse(strings[0]);
        }

        /**
         * Each element of the GTEMPAT array overwrites deviceStatus, so the last one wins, and an
         * empty array leaves it unchanged. On an emulator product the server's statusaktif is
         * ignored and "nonaktif" is kept.
         */
        @Override
        public void onPostExecute(String jsonStr) {
            super.onPostExecute(jsonStr);
            if (jsonStr != null && jsonStr.length() != 0) {
                try {
                    JSONArray devices = new JSONObject(jsonStr).getJSONArray("GTEMPAT");
                    for (int i = 0; i < devices.length(); i++) {
                        JSONObject device = devices.getJSONObject(i);
                        deviceStatus = Build.PRODUCT.matches(".*_?sdk_?.*") ? "nonaktif" : device.getString("statusaktif");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }
    }
}
