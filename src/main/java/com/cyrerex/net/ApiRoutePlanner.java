package com.cyrerex.net;

import org.apache.http.HttpException;
import org.apache.http.HttpHost;
import org.apache.http.HttpRequest;
import org.apache.http.conn.routing.HttpRoute;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.impl.conn.DefaultHttpRoutePlanner;
import org.apache.http.protocol.HttpContext;

/**
 * While the system property cyrerex.api (e.g. http://127.0.0.1:8080) is set, every request goes to
 * that server with its own path and query; without it the request's own address stands. Read per
 * request, since HttpHelper makes its client once.
 */
final class ApiRoutePlanner extends DefaultHttpRoutePlanner {

    ApiRoutePlanner(SchemeRegistry registry) {
        super(registry);
    }

    @Override
    public HttpRoute determineRoute(HttpHost target, HttpRequest request, HttpContext context) throws HttpException {
        String api = System.getProperty("cyrerex.api");
        return super.determineRoute(api == null ? target : HttpHost.create(api), request, context);
    }
}
