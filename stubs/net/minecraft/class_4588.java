package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import org.joml.Matrix4f;
import org.joml.Vector3f;

/** Stand-in for Minecraft's vertex consumer (class_4588): keeps each vertex as x, y, z, red, green, blue, alpha. */
public class class_4588 {
    final List<float[]> vertices = new ArrayList<>();

    public class_4588 method_22918(Matrix4f matrix, float x, float y, float z) {
        Vector3f position = matrix.transformPosition(x, y, z, new Vector3f());
        vertices.add(new float[] {position.x, position.y, position.z, 0, 0, 0, 0});
        return this;
    }

    public class_4588 method_22915(float red, float green, float blue, float alpha) {
        System.arraycopy(new float[] {red, green, blue, alpha}, 0, vertices.get(vertices.size() - 1), 3, 4);
        return this;
    }

    public class_4588 method_22914(float x, float y, float z) {
        return this;
    }
}
