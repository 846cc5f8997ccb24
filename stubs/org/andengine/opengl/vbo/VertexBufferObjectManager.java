// Stand-in for the AndEngine game engine: the vertex buffer object manager. Nothing is drawn, so it
// holds nothing.
package org.andengine.opengl.vbo;

public class VertexBufferObjectManager {
}
