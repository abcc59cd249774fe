/*
 * Stand-in for AndEngine's vertex buffer manager, which no registry serves. Vertex buffers live
 * on a GPU, and there is none here.
 */
package org.andengine.opengl.vbo;

public class VertexBufferObjectManager {
}
