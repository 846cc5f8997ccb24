// Stand-in for the AndEngine game engine: the vertex buffer draw type (no effect: nothing is
// drawn).
package org.andengine.opengl.vbo;

public enum DrawType {

	STATIC

}
