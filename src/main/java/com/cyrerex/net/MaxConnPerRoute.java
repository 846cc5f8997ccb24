/*
 * Caps every route at 10 concurrent connections, whatever the route.
 */
package com.cyrerex.net;

import org.apache.http.conn.params.ConnPerRoute;
import org.apache.http.conn.routing.HttpRoute;

final class MaxConnPerRoute implements ConnPerRoute {

    @Override
    public int getMaxForRoute(HttpRoute route) {

        return 10;
    }

}
