// Stand-in for the AndEngine game engine: the debug log; errors go to the Android log.
package org.andengine.util.debug;

import android.util.Log;

public class Debug {

	// error
	public static void e(final Throwable pThrowable) {
		e(pThrowable.getClass().getSimpleName(), pThrowable);
	}

	// error
	public static void e(final String pMessage, final Throwable pThrowable) {
		Log.e("AndEngine", pMessage, pThrowable);
	}

}
