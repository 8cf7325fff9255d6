/*
 * Mixin on class_761 that replaces drawBlockOutline with its own drawing while outlineEnabled is
 * true. At the method head it cancels the original call and then draws the block's outline shape
 * as line vertices into the lines render layer of the client's entity vertex consumers. The line
 * width and RGBA colour come from OutlineXClient's static fields on every draw. When outlining is
 * off, the handler does nothing and the original method runs.
 */
package com.example.shirjeelplays.outlinex.mixin;

import com.example.shirjeelplays.outlinex.OutlineX;
import com.example.shirjeelplays.outlinex.OutlineXClient;
import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.class_1297;
import net.minecraft.class_1921;
import net.minecraft.class_2338;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_310;
import net.minecraft.class_3726;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_761;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_761.class)
public class BlockOutlineMixin {

    @Inject(method = "drawBlockOutline", at = @At("HEAD"), cancellable = true)
    private void onDrawBlockOutline(class_4587 matrices, class_4588 vertexConsumer,
                                  class_1297 entity, double cameraX, double cameraY, double cameraZ,
                                  class_2338 blockPos, class_2680 blockState, CallbackInfo ci) {
        // Cancelling stops the original outline from also being drawn; with outlining off the
        // handler returns without cancelling.
        if (OutlineXClient.outlineEnabled) {
            ci.cancel();
            
            // Use our custom rendering method
            drawCustomBlockOutline(matrices, vertexConsumer, entity, cameraX, cameraY, cameraZ, blockPos, blockState);
        }
    }
    
    private void drawCustomBlockOutline(class_4587 matrices, class_4588 vertexConsumer, 
                                      class_1297 entity, double cameraX, double cameraY, double cameraZ, 
                                      class_2338 pos, class_2680 state) {
        // The shape comes from the entity's world at this position, with a shape context built
        // from the entity; if method_1110 returns true, nothing is drawn even though the original
        // call was cancelled.
        class_265 voxelShape = state.method_26172(entity.method_37908(), pos, class_3726.method_16195(entity));
        if (!voxelShape.method_1110()) {
            // Block corner relative to the camera: a block at x = 10 seen from cameraX = 8.5 gives
            // x = 1.5, so drawing happens in camera-relative space.
            double x = pos.method_10263() - cameraX;
            double y = pos.method_10264() - cameraY;
            double z = pos.method_10260() - cameraZ;

            // Draw into the lines render layer of the entity vertex consumers
            class_1921 linesRenderLayer = class_1921.method_23594();
            class_4588 linesVertexConsumer = class_310.method_1551().method_22940().method_23000()
                                                              .getBuffer(linesRenderLayer);
            // Thickness is read from the live field on each draw, so a slider change applies on
            // the next outline drawn.
            RenderSystem.lineWidth(OutlineXClient.outlineThickness);
            OutlineX.LOGGER.info("Applied outline thickness: " + OutlineXClient.outlineThickness);
            // The push here and the pop at the end keep the translation from leaking into later
            // rendering that shares these matrices.
            matrices.method_22903();
            matrices.method_22904(x, y, z);

            float red = OutlineXClient.outlineRed;
            float green = OutlineXClient.outlineGreen;
            float blue = OutlineXClient.outlineBlue;
            float alpha = OutlineXClient.outlineAlpha;

            // Taken after the translation, so every vertex below is offset to the block's
            // camera-relative position.
            class_4587.class_4665 entry = matrices.method_23760();

            // Create the outline shape
            voxelShape.method_1104((minX, minY, minZ, maxX, maxY, maxZ) -> {
                // Each callback call supplies two corner points and emits one vertex for each,
                // with the configured colour and a fixed (0, 1, 0) passed to method_22914, so
                // consecutive vertices pair up as one line segment.
                linesVertexConsumer.method_22918(entry.method_23761(), (float) minX, (float) minY, (float) minZ)
                                 .method_22915(red, green, blue, alpha)
                                 .method_22914(0.0F, 1.0F, 0.0F);
                linesVertexConsumer.method_22918(entry.method_23761(), (float) maxX, (float) maxY, (float) maxZ)
                                 .method_22915(red, green, blue, alpha)
                                 .method_22914(0.0F, 1.0F, 0.0F);
            });

            // Matches the push above; skipping it would leave the translation on the stack.
            matrices.method_22909();
        }
    }
}
