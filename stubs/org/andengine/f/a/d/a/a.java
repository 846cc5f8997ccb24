// Stand-in for the AndEngine game engine: an input stream opener.
package org.andengine.f.a.d.a;

import java.io.IOException;
import java.io.InputStream;

public interface a {

	// open
	InputStream a() throws IOException;

}
