/*
 * Helpers that inspect and launch other installed apps and probe local TCP ports, holding no
 * state. getPortNotUsing scans a 200-port window, asking isPortFree about its ports through a
 * short loopback connection. The package query methods each look up PackageInfo and report a
 * missing package as -1, false, an install:false object or an empty string; getAppSignatureSha1
 * requests the signing data that getSignatureByteString then hashes. The launch methods return
 * true only when startActivity returned without throwing.
 */
package com.selvador.ang.util;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Build;

import java.net.InetSocketAddress;
import java.net.Socket;
import java.security.MessageDigest;
import java.util.List;

import org.json.JSONObject;

    public class CommomUtil {

        /**
         * 从该范围集合中,获取一个没有被本机程序使用的端口
         *
         * @param start   起始端口
         * @param exclude 排除当前值
         * @return
         */
        public static int getPortNotUsing(int start, int exclude) {
            // The window is normally start to start + 199. Once start is more than 200 above the
            // value from Utils.INSTANCE.parseInt, the window moves below it instead: with start
            // 500 above that value, the scan covers start - 200 up to start - 1, and start itself
            // is never tried.
            int end = start + 200;
            if (start > Utils.INSTANCE.parseInt("12345") + 200) {
                end = start;
                start -= 200;
            }
            for (int i = start; i < end; i++) {
                // isPortFree returns true when nothing accepts the connection, so this picks the
                // first port with no local listener. The exclude value is skipped even if it is
                // free.
                if (i != exclude && isPortFree("127.0.0.1", i)) {
                    return i;
                }
            }
            // 0 means every port in the window was excluded or accepted a connection, so callers
            // must treat it as no port found.
            return 0;
        }

        /**
         * Formats the digest of the first signer's certificate as uppercase hex bytes joined by
         * colons, such as "AB:0C:...", and returns an empty string when no signer exists or any
         * step throws; signers after the first are ignored.
         */
        private static String getSignatureByteString(
                PackageInfo pkgInfo, String algorithm) {

            String signatureStr = "";
            Signature signature = null;
            try {
                Signature[] apkContentsSigners = null;
                // Above Android P (API 28) signers come from signingInfo, otherwise from the
                // signatures array; the PackageInfo must be fetched with the matching flag, as
                // getAppSignatureSha1 does, or the result is an empty string.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                    apkContentsSigners = pkgInfo.signingInfo.getApkContentsSigners();
                } else {
                    apkContentsSigners = pkgInfo.signatures;
                }

                signature = apkContentsSigners != null && apkContentsSigners.length > 0 ? apkContentsSigners[0] : null;
                if (signature == null) {
                    return "";
                }
                byte[] certBytes = signature.toByteArray();
                MessageDigest messageDigest = MessageDigest.getInstance(algorithm);
                if (messageDigest == null) {
                    return "";
                }
                byte[] digest = messageDigest.digest(certBytes);
                StringBuilder builder = new StringBuilder();
                for (byte b : digest) {
                    // OR-ing in 0x100 forces three hex digits so a leading zero survives: byte
                    // 0x0A becomes 0x10A, "10a", then substring "0a", appended as "0A:".
                    int bPos = (b & 0xff) | 0x100;
                    String substring = Integer.toHexString(bPos).substring(1, 3);
                    builder.append(substring.toUpperCase()).append(":");
                }
                signatureStr = builder.substring(0, builder.length() - 1);
            } catch (Exception e) {
            }
            return signatureStr;
        }


        /**
         * 检查端口是否被占用
         *
         * @param ip   IP
         * @param port 端口
         * @return true代表没占用, false代表占用
         */
        public static boolean isPortFree(String ip, int port) {
            boolean free = true;
            try (Socket socket = new Socket()) {
                // A connection accepted within 100 ms means something is listening, so the port is
                // reported in use. Any exception, whether refused, timed out or an invalid address
                // or port, leaves free true.
                socket.connect(new InetSocketAddress(ip, port), 100);
                free = false;
            } catch (Exception e) {
            }
            return free;
        }

        /**
         * Builds a JSON string: {"install":false} when the lookup throws for any reason, otherwise
         * the flag with firstInstallTime and lastUpdateTime in milliseconds, versionName and
         * versionCode. A JSON failure falls back to "{}".
         */
        public String getAppInstallInfo(Context context, String packageName) {
            PackageInfo packageInfo = null;
            try {
                PackageManager packageManager = context.getPackageManager();
                packageInfo = packageManager.getPackageInfo(packageName, 0);
            } catch (Exception e) {
                e.printStackTrace();
            }
            JSONObject json = new JSONObject();
            long curTime = System.currentTimeMillis();
            try {
                if (null == packageInfo) {
                    json.putOpt("install", false);
                } else {
                    json.put("install", true);
                    json.put("firstInstallTime", packageInfo.firstInstallTime);
                    json.put("lastUpdateTime", packageInfo.lastUpdateTime);
                    json.put("versionName", packageInfo.versionName);
                    json.put("versionCode", packageInfo.versionCode);
                }
                return json.toString();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return "{}";
        }

        /**
         * Returns firstInstallTime in whole seconds, e.g. 1700000123456 ms gives 1700000123, or -1
         * for a missing package; only NameNotFoundException is caught, so other lookup exceptions
         * propagate to the caller.
         */
        public int getAppInstallTime(Context context, String packageName) {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = null;
            try {
                packageInfo = packageManager.getPackageInfo(packageName, 0);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            if (null == packageInfo) {
                System.out.println("没有安装" );
                return -1;
            } else {
                System.out.println("已经安装");
                return Long.valueOf(packageInfo.firstInstallTime/ 1000).intValue();
            }
        }


        /**
         * The flag is chosen by the same API-level test as getSignatureByteString, so the signer
         * field it reads is filled; any lookup failure returns an empty string.
         */
        public String getAppSignatureSha1(Context context, String packageName) {
            try {
                PackageInfo packageInfo = context.getPackageManager()
                        .getPackageInfo(packageName, Build.VERSION.SDK_INT > Build.VERSION_CODES.P
                                ? PackageManager.GET_SIGNING_CERTIFICATES : PackageManager.GET_SIGNATURES);
                return getSignatureByteString(packageInfo, "SHA1");
            } catch (Exception e) {
                e.printStackTrace();
            }
            return "";
        }

        /**
         * Same lookup and fallback as getAppInstallTime, but converts lastUpdateTime from
         * milliseconds to seconds.
         */
        public int getAppUpdateTime(Context context, String packageName) {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = null;
            try {
                packageInfo = packageManager.getPackageInfo(packageName, 0);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            if (null == packageInfo) {
                System.out.println("没有安装");
                return -1;
            } else {
                System.out.println("已经安装" );
                return Long.valueOf(packageInfo.lastUpdateTime/ 1000).intValue();
            }
        }

        /**
         * 判断应用应经被安装了
         */
        public boolean isAppInstalled(Context context, String packageName) {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = null;
            try {
                packageInfo = packageManager.getPackageInfo(packageName, 0);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            if (null == packageInfo) {
                System.out.println("没有安装");
                return false;
            } else {
                System.out.println("已经安装");
                return true;
            }
        }

        /**
         * 启动渠道包名对应的外部APP
         */
        public boolean openApp(Context context, String packageName) {

            try {
                PackageManager packageManager = context.getPackageManager();

                // Limiting the launcher query to packageName returns only that app's launchable
                // activities; the first match is set as an explicit component so startActivity
                // opens exactly that activity, and an empty list returns false.
                Intent intent = new Intent(Intent.ACTION_MAIN);
                intent.addCategory(Intent.CATEGORY_LAUNCHER);
                intent.setPackage(packageName);
                List<ResolveInfo> apps = packageManager
                        .queryIntentActivities(intent, 0);
                if (apps.size() > 0) {
                    ResolveInfo myApp = apps.get(0);
                    String activityPackageName = myApp.activityInfo.packageName;
                    String activityName = myApp.activityInfo.name;
                    intent.setComponent(new ComponentName(activityPackageName, activityName));
                    context.startActivity(intent);
                    return true;
                } else {
                    return false;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return false;
        }


        /**
         * 启动deeplink
         *
         * @param context
         * @param deeplink "xxxxx://xxxxx";
         */
        public boolean openDeeplink(Context context, String deeplink) {
            try {
                Intent intent = new Intent();
                // The intent carries only the parsed URI and no action or package, so the system
                // chooses any activity that handles it. A null link, or one no activity handles,
                // throws and the method returns false.
                intent.setData(Uri.parse(deeplink));
                context.startActivity(intent);
                return true;
            } catch (Exception e) {
                e.printStackTrace();
            }
            return false;
        }
    }
