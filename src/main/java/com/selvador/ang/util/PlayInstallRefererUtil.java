/*
 * Fetches the Google Play install referrer once and keeps the outcome in shared preferences
 * through SPStaticUtils. listenGooglePlayInstallReferrer returns early when either a stored result
 * or a stored error exists; otherwise it connects a static InstallReferrerClient whose callback
 * writes a JSON result on success, or a JSON error for FEATURE_NOT_SUPPORTED or
 * SERVICE_UNAVAILABLE. getGpInstallReferrerJson is the read side and falls back to the error
 * entry, so callers get either shape and can tell them apart by the error key.
 */
package com.selvador.ang.util;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;

import org.json.JSONObject;

import com.blankj.utilcode.util.SPStaticUtils;

public class PlayInstallRefererUtil {
    private static final String TAG = PlayInstallRefererUtil.class.getName();
    /**
     * Preference keys under which the referrer result and the error result are stored through
     * SPStaticUtils.
     */
    public static final String GP_INSTALL_REFERRER_JSON = "bop_wqs";
    public static final String GP_INSTALL_REFERRER_ERROR = "bop_wws";
    /**
     * Assigned before startConnection because the callback reads this field to fetch the details
     * and end the connection.
     */
    private static InstallReferrerClient referrerClient;

    /**
     * Returns the success JSON, else the stored error JSON, else an empty value when neither was
     * saved.
     */
    public static String getGpInstallReferrerJson() {
        String referrerJson = SPStaticUtils.getString(GP_INSTALL_REFERRER_JSON);
        if (TextUtils.isEmpty(referrerJson)) {
            referrerJson = getGpInstallReferrerError();
        }
        return referrerJson;
    }

    public static void setGpInstallReferrerJson(String value) {
        SPStaticUtils.put(GP_INSTALL_REFERRER_JSON, value);
    }

    public static String getGpInstallReferrerError() {
        return SPStaticUtils.getString(GP_INSTALL_REFERRER_ERROR);
    }

    public static void setGpInstallReferrerError(String value) {
        SPStaticUtils.put(GP_INSTALL_REFERRER_ERROR, value);
    }

    /**
     * gp商店归因回调结果
     *
     * @param context
     */
    public static void listenGooglePlayInstallReferrer(Context context) {
        try {
            // The check goes through getGpInstallReferrerJson, so a stored error also counts as
            // cached and no further request is made once FEATURE_NOT_SUPPORTED or
            // SERVICE_UNAVAILABLE was recorded.
            if (!TextUtils.isEmpty(getGpInstallReferrerJson())) {
                // 已经有缓存了, 不用请求
                return;
            }

            referrerClient = InstallReferrerClient.newBuilder(context).build();
            referrerClient.startConnection(new InstallReferrerStateListener() {
                @Override
                public void onInstallReferrerSetupFinished(int responseCode) {
                    // Response codes other than the three handled below store nothing, so the next
                    // call tries again.
                    switch (responseCode) {
                        case InstallReferrerClient.InstallReferrerResponse.OK:
                            // Connection established.
                            try {
                                // getInstallReferrer can throw remote exceptions. The catch then
                                // skips storing the result; endConnection runs either way.
                                ReferrerDetails response = referrerClient.getInstallReferrer();
                                String referrerUrl = response.getInstallReferrer();
                                long referrerClickTime = response.getReferrerClickTimestampSeconds();
                                long appInstallTime = response.getInstallBeginTimestampSeconds();
                                boolean instantExperienceLaunched = response.getGooglePlayInstantParam();
                                // Both timestamps are in seconds as ReferrerDetails reports them;
                                // the stored object holds the url, the two timestamps and the
                                // instant flag.
                                JSONObject json = new JSONObject();
                                json.put("referrerUrl", referrerUrl);
                                json.put("referrerClickTime", referrerClickTime);
                                json.put("appInstallTime", appInstallTime);
                                json.put("instantExperienceLaunched", instantExperienceLaunched);
                                Log.d(TAG, "gp install callback info, " +
                                        "referrerUrl:" + referrerUrl +
                                        ",referrerClickTime:" + referrerClickTime +
                                        ",appInstallTime:" + appInstallTime +
                                        ",instantExperienceLaunched:" + instantExperienceLaunched);
                                setGpInstallReferrerJson(json.toString());
                            } catch (Exception e) {
                                e.printStackTrace();
                            } finally {
                                referrerClient.endConnection();
                            }
                            break;
                        case InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED:
                            // API not available on the current Play Store app.
                            try {
                                JSONObject json = new JSONObject();
                                // The error entry is a one-key object such as
                                // {"error":"FEATURE_NOT_SUPPORTED"}.
                                json.put("error", "FEATURE_NOT_SUPPORTED");
                                setGpInstallReferrerError(json.toString());
                            } catch (Exception e) {
                            }
                            break;
                        case InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE:
                            // Connection couldn't be established.
                            try {
                                JSONObject json = new JSONObject();
                                json.put("error", "SERVICE_UNAVAILABLE");
                                setGpInstallReferrerError(json.toString());
                            } catch (Exception e) {
                            }
                            break;
                    }
                }

                // Disconnects store nothing, so a later call reconnects if no result was saved.
                @Override
                public void onInstallReferrerServiceDisconnected() {
                }
            });
        } catch (Throwable e) {
            // Failures building or starting the client are only printed and nothing is stored, so
            // a later call retries.
            e.printStackTrace();
        }
    }


}
