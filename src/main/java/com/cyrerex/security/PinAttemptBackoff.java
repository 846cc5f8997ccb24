/*
 * Counts failed PIN attempts and keeps a pause deadline in static fields, so every caller in the
 * process shares one backoff; reset clears both.
 */
package com.cyrerex.security;

import com.cyrerex.core.Logger;

public class PinAttemptBackoff {

	private static long pauseUntil = System.currentTimeMillis();
	private static int failureCount = 0;

	/**
	 * The pause uses the count before it is incremented: the first two failures add no pause, the
	 * third adds 2^2=4 s, then 8 s and 16 s, and later ones are capped at 30 s.
	 */
	public static void recordFailure() {
		pauseUntil = System.currentTimeMillis() + (getSecondsOfPausing() * 1000);
		failureCount++;
	}

	public static void reset() {
		pauseUntil = System.currentTimeMillis();
		failureCount = 0;
	}

	public static int getFailureCount() {
		return failureCount;
	}

	public static long getPauseUntil() {
		return pauseUntil;
	}

	static int getSecondsOfPausing() {
		Logger.info("", " getSecondsOfPausing =---------- " + getFailureCount());

		if (failureCount < 2) {
			return 0;
		} else {
			int result = (int) Math.min(30, Math.pow(2, getFailureCount()));
			Logger.debug("", " getSecondsOfPausing = " + result);
			return result;
		}
	}

}
