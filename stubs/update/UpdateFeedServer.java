/*
 * STAND-IN for the app's update feed server (the real one can't be had). A small JDK HTTP server
 * for the sideloaded ("direct") flavour's in-app updater: it serves GET /feed.json, a feed in the
 * shape of com.tordavex.core.update.Feed, and GET /verso-<versionCode>.apk, an APK that this run
 * makes with aapt (package com.tordavex.direct, the announced versionCode, no code), so the app's
 * archive check (getPackageArchiveInfo: same package, same version code) and its sha256 check see
 * a real file. R.string.verso_update_feed points at http://127.0.0.1:8788/feed.json.
 *
 * Run: java stubs/update/UpdateFeedServer.java [port=8788] [versionCode=2000000] [versionName=9.9.0] [minimumVersionCode=0]
 * (a minimum above the installed version makes the update forced).
 * It prints "update feed ready on <url>" once it listens, and serves until killed.
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.util.HexFormat;
import java.util.concurrent.Executors;

public class UpdateFeedServer {
    static final String PACKAGE = "com.tordavex.direct";
    static final String FRAMEWORK_RES = "/usr/share/android-framework-res/framework-res.apk";
    /** The same file is announced for every ABI the app may ask for, and as "universal". */
    static final String[] FILE_KEYS = {"arm64-v8a", "armeabi-v7a", "x86_64", "x86", "universal"};

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8788;
        int versionCode = args.length > 1 ? Integer.parseInt(args[1]) : 2_000_000;
        String versionName = args.length > 2 ? args[2] : "9.9.0";
        int minimumVersionCode = args.length > 3 ? Integer.parseInt(args[3]) : 0;

        Path work = Files.createTempDirectory("verso-update-feed");
        Path apk = makeApk(work, versionCode, versionName);
        byte[] apkBytes = Files.readAllBytes(apk);
        String sha256 = HexFormat.of().formatHex(MessageDigest.getInstance("SHA-256").digest(apkBytes));

        String base = "http://127.0.0.1:" + port;
        String apkName = "verso-" + versionCode + ".apk";
        StringBuilder files = new StringBuilder();
        for (String key : FILE_KEYS) {
            if (files.length() > 0) files.append(',');
            files.append('"').append(key).append("\":{\"url\":\"").append(base).append('/').append(apkName)
                    .append("\",\"size\":").append(apkBytes.length).append(",\"sha256\":\"").append(sha256).append("\"}");
        }
        String feed = "{\"minimumVersionCode\":" + minimumVersionCode + ",\"versions\":[{\"version\":\"" + versionName + "\",\"versionCode\":"
                + versionCode + ",\"minSdk\":26,\"files\":{" + files + "}}]}";
        byte[] feedBytes = feed.getBytes(StandardCharsets.UTF_8);

        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/feed.json", ex -> send(ex, 200, "application/json", feedBytes));
        server.createContext("/" + apkName, ex -> send(ex, 200, "application/vnd.android.package-archive", apkBytes));
        server.createContext("/", ex -> send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8)));
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
        System.out.println("update feed ready on " + base + "/feed.json (apk " + apkBytes.length + " bytes, sha256 " + sha256 + ")");
    }

    /** Builds a resource-only APK whose manifest carries the package name and version. */
    static Path makeApk(Path work, int versionCode, String versionName) throws IOException, InterruptedException {
        Path manifest = work.resolve("AndroidManifest.xml");
        Files.writeString(manifest, "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n"
                + "<manifest xmlns:android=\"http://schemas.android.com/apk/res/android\" package=\"" + PACKAGE + "\"\n"
                + "    android:versionCode=\"" + versionCode + "\" android:versionName=\"" + versionName + "\">\n"
                + "  <uses-sdk android:minSdkVersion=\"26\" android:targetSdkVersion=\"34\"/>\n"
                + "  <application android:hasCode=\"false\" android:label=\"Verso\"/>\n"
                + "</manifest>\n");
        Path apk = work.resolve("verso-" + versionCode + ".apk");
        Process p = new ProcessBuilder("aapt", "package", "-f", "-M", manifest.toString(), "-I", FRAMEWORK_RES,
                "-F", apk.toString()).redirectErrorStream(true).redirectOutput(new File(work.toFile(), "aapt.log")).start();
        if (p.waitFor() != 0 || !Files.exists(apk)) {
            throw new IOException("aapt could not build the APK: " + Files.readString(work.resolve("aapt.log")));
        }
        return apk;
    }

    static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
