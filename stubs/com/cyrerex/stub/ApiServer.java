// Stand-in for the app's web service (the hosts api.service.example and api.launcher.example that
// SendPinEmailTask, VideoInfoTask and FirstBootHelper call): a small JDK HTTP server on 127.0.0.1.
// Point the app at it with the system property cyrerex.api=http://127.0.0.1:PORT (read by
// net.HttpClientFactory). Run alone: java -cp target/classes com.cyrerex.stub.ApiServer [port]
//   GET  /v1/remindPin?email=&pin=   puts the reminder in the outbox, answers {"pin": ...}
//   GET  /v1/videoGetInfo?url=       {"eid","thumbnail","title"} for a YouTube address, else 404
//   POST /v1/videoGetInfo packages=  {"answer": "..."}: the given packages on kids_apps.txt
package com.cyrerex.stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class ApiServer {
    static final Pattern YOUTUBE = Pattern.compile(
            "^(?:https?://)?(?:www\\.|m\\.)?(?:youtube\\.com/(?:watch\\?(?:.*&)?v=|embed/|v/)|youtu\\.be/)([\\w-]{11})");

    /** Reminders sent by /v1/remindPin, one "email: text" line each. */
    public final List<String> outbox = Collections.synchronizedList(new ArrayList<String>());
    final Set<String> kidsApps = new HashSet<String>();
    final HttpServer server;

    public ApiServer(int port) throws IOException {
        InputStream in = ApiServer.class.getResourceAsStream("kids_apps.txt");
        BufferedReader r = new BufferedReader(new InputStreamReader(in, "UTF-8"));
        for (String line; (line = r.readLine()) != null; ) {
            if (!line.trim().isEmpty()) kidsApps.add(line.trim());
        }
        r.close();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/v1/remindPin", this::remindPin);
        server.createContext("/v1/videoGetInfo", this::videoGetInfo);
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    void remindPin(HttpExchange ex) throws IOException {
        Map<String, String> q = form(ex.getRequestURI().getRawQuery());
        String email = q.get("email"), pin = q.get("pin");
        if (email == null || email.isEmpty() || pin == null || pin.isEmpty()) {
            answer(ex, 400, "{\"error\":\"email and pin needed\"}");
            return;
        }
        String reminder = email + ": your PIN is " + pin;
        outbox.add(reminder);
        System.out.println("ApiServer outbox: " + reminder);
        answer(ex, 200, "{\"pin\":\"" + esc(pin) + "\"}");
    }

    void videoGetInfo(HttpExchange ex) throws IOException {
        if ("POST".equals(ex.getRequestMethod())) {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            InputStream in = ex.getRequestBody();
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0; ) body.write(buf, 0, n);
            String packages = form(body.toString("UTF-8")).get("packages");
            StringBuilder allowed = new StringBuilder();
            for (String p : (packages == null ? "" : packages).split(",")) {
                if (kidsApps.contains(p.trim())) allowed.append(p.trim()).append(',');
            }
            answer(ex, 200, "{\"answer\":\"" + esc(allowed.toString()) + "\"}");
            return;
        }
        String url = form(ex.getRequestURI().getRawQuery()).get("url");
        Matcher m = YOUTUBE.matcher(url == null ? "" : url);
        if (!m.find()) {
            answer(ex, 404, "{\"error\":\"not a YouTube address\"}");
            return;
        }
        String id = m.group(1);
        answer(ex, 200, "{\"eid\":\"" + id + "\",\"thumbnail\":\"https://img.youtube.com/vi/" + id
                + "/0.jpg\",\"title\":\"" + URLEncoder.encode("YouTube video " + id, "UTF-8") + "\"}");
    }

    static Map<String, String> form(String s) throws IOException {
        Map<String, String> m = new HashMap<String, String>();
        if (s != null) {
            for (String kv : s.split("&")) {
                int i = kv.indexOf('=');
                if (i > 0) m.put(URLDecoder.decode(kv.substring(0, i), "UTF-8"), URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
            }
        }
        return m;
    }

    static String esc(String s) {
        return s.replace("\\", "\\\\").replace("\"", "\\\"");
    }

    static void answer(HttpExchange ex, int status, String json) throws IOException {
        byte[] b = json.getBytes("UTF-8");
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, b.length);
        OutputStream out = ex.getResponseBody();
        out.write(b);
        out.close();
    }

    public static void main(String[] args) throws IOException {
        ApiServer s = new ApiServer(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("ApiServer listening on " + s.url());
    }
}
