// Stand-in for the AndEngine game engine: an input stream opener.
package org.andengine.util.adt.io.in;

import java.io.IOException;
import java.io.InputStream;

public interface IInputStreamOpener {

	InputStream open() throws IOException;

}
