/*
 * Wraps one shared Apache HttpClient for form POSTs and GETs, with an optional in-memory cache of
 * GET bodies. getCached and the older get overload call the private get with caching on, and
 * getUncached calls it with caching off. The full URL, including the encoded query, is the cache
 * key. findCached drops entries older than 30 minutes when it reaches them, and storeCached evicts
 * the oldest entry once 50 are held. The cache list is static and shared by all callers.
 */
package com.cyrerex.net;

import com.cyrerex.core.Logger;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.util.EntityUtils;

public class HttpHelper {
    /**
     * Created once when the class loads and reused by every request.
     */
    private static final HttpClient client = HttpClientFactory.create();
    private static ArrayList<com.cyrerex.net.CacheEntry> cache = new ArrayList<CacheEntry>();

    /**
     * GET request whose responses are cached in memory for 30 minutes.
     * @param url       request URL
     * @param urlParams query parameters, may be null
     * @return response body or null
     */
    public static String getCached(String url, List<NameValuePair> urlParams) {
        return get(url, urlParams, true);
    }

    /**
     * GET that always reaches the server and stores nothing, for requests that act (the PIN
     * reminder): a cached answer would neither send again nor let "try again" retry.
     */
    public static String getUncached(String url, List<NameValuePair> urlParams) {
        return get(url, urlParams, false);
    }

    private static String get(String url, List<NameValuePair> urlParams, boolean cached) {

        // Null params are treated as an empty list, which also means no "?" is appended.
        if (urlParams == null) {
            urlParams = new ArrayList<NameValuePair>(0);
        }

        String httpUrl = null;

        String paramString = URLEncodedUtils.format(urlParams, "UTF-8");
        // For example, a base of /list with q=a b becomes /list?q=a+b; with no params the base is
        // used unchanged.
        httpUrl = url + (urlParams.size() > 0 ? "?" + paramString : "");

        Logger.info("", "  >>> -httpUrl-  >>>> " + httpUrl);

        String res = null;
        try {
            // With caching off, the lookup is skipped and the request always goes out.
            String resp = cached ? findCached(httpUrl) : null;

            if (resp == null) {
                HttpGet getRequest = new HttpGet(httpUrl);

                HttpResponse response = client.execute(getRequest);
                res = readBody(response);
                // Only non-null bodies are stored, so a failed read is retried next time instead
                // of being served from the cache.
                if (res != null && cached) {
                    storeCached(httpUrl, res);
                }
            } else {
                res = resp;
            }
        } catch (Exception e) {
            // Any exception, including a network failure, becomes a null result.
            e.printStackTrace();
            res = null;
        }
        return res;
    }

    public static String get(String url, List<NameValuePair> urlParams) {
        return getCached(url, urlParams);
    }

    public static HttpResponse post(String url, List<NameValuePair> params) {

        HttpResponse resp = null;

        HttpPost httpPost = new HttpPost(url);
        try {
            // Failures are printed and leave the response null.
            httpPost.setEntity(new UrlEncodedFormEntity(params));

            resp = client.execute(httpPost);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return resp;
    }

    /**
     * Posts the parameters and returns the response body, or null.
     */
    public static String postForString(String url, List<NameValuePair> _nameValuePairs) {

        String res = null;
        Logger.info("", "simple POST on: " + url);
        for (int i = 0; i < _nameValuePairs.size(); i++) {
            Logger.info("", _nameValuePairs.get(i).getName() + "=" + _nameValuePairs.get(i).getValue());
        }
        HttpResponse response = post(url, _nameValuePairs);
        res = readBody(response);
        return res;
    }

    /**
     * A null response from a failed post makes getEntity throw, which the empty catch turns into
     * null.
     */
    private static String readBody(HttpResponse response) {
        String res = null;
        try {
            res = EntityUtils.toString(response.getEntity(), "UTF-8");
        } catch (Exception e) {

        }
        return res;
    }

    static String findCached(String url) {
        String ret = null;
        for (int i = 0; i < cache.size(); i++) {
            CacheEntry ce = cache.get(i);
            // Expired matches are removed in place, and i is stepped back so the element that
            // shifts into slot i is not skipped. The loop continues after a hit, so every entry is
            // visited.
            if (ce.url.equals(url)) {

                // 30 min × 60 s × 1000 ms = 1,800,000 ms.
                long interval = 30 * 60 * 1000;
                if (System.currentTimeMillis() - ce.timestamp < interval) {
                    ret = ce.content;
                } else {
                    cache.remove(i);
                    i--;
                }
            }
        }
        return ret;
    }

    static void storeCached(String url, String content) {
        // Index 0 holds the oldest insertion; removing it once the size reaches 50 keeps the list
        // at 50 or fewer entries.
        if (cache.size() == 50) {
            cache.remove(0);
        }
        CacheEntry ce = new CacheEntry();
        ce.url = url;
        ce.content = content;
        ce.timestamp = System.currentTimeMillis();
        cache.add(ce);
    }
}
