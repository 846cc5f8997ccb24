// Stand-in for the AndEngine game engine: the debug log; errors go to the Android log.
package org.andengine.f.d;

import android.util.Log;

public class a {

	// error
	public static void a(final Throwable pThrowable) {
		a(pThrowable.getClass().getSimpleName(), pThrowable);
	}

	// error
	public static void a(final String pMessage, final Throwable pThrowable) {
		Log.e("AndEngine", pMessage, pThrowable);
	}

}
