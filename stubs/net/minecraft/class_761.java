/*
 * Vertices get no normals here, while Minecraft's outline sets a normal on each line vertex.
 */
package net.minecraft;

import org.joml.Matrix4f;

/** Stand-in for Minecraft's world renderer (class_761): the game's own block outline, black at alpha 0.4. */
public class class_761 {
    void drawBlockOutline(class_4587 matrices, class_4588 vertexConsumer, class_1297 entity,
                          double cameraX, double cameraY, double cameraZ, class_2338 pos, class_2680 state) {
        Matrix4f matrix = matrices.method_23760().method_23761();
        float x = (float) (pos.method_10263() - cameraX);
        float y = (float) (pos.method_10264() - cameraY);
        float z = (float) (pos.method_10260() - cameraZ);
        state.method_26172(entity.method_37908(), pos, class_3726.method_16195(entity)).method_1104((minX, minY, minZ, maxX, maxY, maxZ) -> {
            vertexConsumer.method_22918(matrix, (float) minX + x, (float) minY + y, (float) minZ + z).method_22915(0, 0, 0, 0.4F);
            vertexConsumer.method_22918(matrix, (float) maxX + x, (float) maxY + y, (float) maxZ + z).method_22915(0, 0, 0, 0.4F);
        });
    }
}
