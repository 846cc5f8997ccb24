/*
 * Every method has an empty body, so all logging calls in these files write nothing, although
 * their message strings are still built.
 */
package com.cyrerex.core;

public class Logger {

	public static void verbose(String string, String text) {
		
	}

	public static void debug(String string, String text) {
		
	}

	public static void info(String string, String text) {

	}
	
	public static void warning(String string, String text) {

	}
	
	public static void error(String string, String text) {

	}

}
