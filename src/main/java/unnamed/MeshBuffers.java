/*
 * Copies a mesh's vertex and normal float arrays into direct, native-order FloatBuffers that are
 * ready to be read from position 0. It also maps the mesh's topology code to a draw mode byte.
 */
package unnamed;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

public final class MeshBuffers {
    public final byte drawMode;

    public final int vertexCount;

    public final FloatBuffer vertexBuffer;

    public final FloatBuffer normalBuffer;

    public MeshBuffers(MeshData mesh) {
        int topology = mesh.topology;
        float[] vertices = (float[]) mesh.vertices;
        // Three floats per vertex: for example, 12 floats give 4 vertices, and integer division
        // drops any leftover floats.
        this.vertexCount = vertices.length / 3;

        // Four bytes per float. After put, flip sets the limit to the floats written and the
        // position to 0, so reads start at the first float; normals get the same treatment.
        this.vertexBuffer = ByteBuffer.allocateDirect(vertices.length * 4)
                .order(ByteOrder.nativeOrder())
                .asFloatBuffer()
                .put(vertices);
        ((Buffer) vertexBuffer).flip();

        float[] normals = (float[]) mesh.normals;
        this.normalBuffer = ByteBuffer.allocateDirect(normals.length * 4)
                .order(ByteOrder.nativeOrder())
                .asFloatBuffer()
                .put(normals);
        ((Buffer) normalBuffer).flip();

        // topology 1 maps to 5, topology 2 maps to 6, and any other value maps to 4.
        byte mode;
        if (topology == 1) {
            mode = 5;
        } else {
            mode = (byte) (topology == 2 ? 6 : 4);
        }
        this.drawMode = mode;
    }
}
