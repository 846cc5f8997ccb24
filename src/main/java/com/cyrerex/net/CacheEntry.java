/*
 * One cached GET body, with its full request URL and its storage time in milliseconds for expiry.
 */
package com.cyrerex.net;

public class CacheEntry {
    String url;
    String content;
    Long timestamp;
}
