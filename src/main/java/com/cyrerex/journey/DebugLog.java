/*
 * Logging calls v, d, i and w have empty bodies, so every call does nothing.
 */
package com.cyrerex.journey;

public class DebugLog {
	static public void v(String tag, String log_str) {
	}
	static public void d(String tag, String log_str) {
	}
	static public void i(String tag, String log_str) {
	}
	static public void w(String tag, String log_str) {
	}
}
