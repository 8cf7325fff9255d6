/*
 * Replaces the game's loop with one line of standard input per step: key, click, render or
 * outline, each followed by every end-tick listener, until quit or end of input. Keys go to the
 * open screen, else raise the press count of each binding with the matching code; outline prints
 * every vertex pair as one line.
 */
package net.minecraft;

import com.mojang.blaze3d.systems.RenderSystem;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;

import org.lwjgl.glfw.GLFW;

/** Stand-in for Minecraft's client (class_310): runs the game as a text loop on standard input. */
public class class_310 {
    private static final Map<String, class_2680> BLOCKS = Map.of(
            "stone", new class_2680(new class_265(0, 0, 0, 1, 1, 1)),
            "slab", new class_2680(new class_265(0, 0, 0, 1, 0.5, 1)),
            "air", new class_2680(new class_265()));
    private static class_310 instance;
    public final class_327 field_1772 = new class_327();
    public class_437 field_1755;
    private final class_4599 buffers = new class_4599();
    private final class_761 worldRenderer = new class_761();
    private final class_1297 player = new class_1297();

    public class_310() {
        instance = this;
    }

    public static class_310 method_1551() {
        return instance;
    }

    public class_4599 method_22940() {
        return buffers;
    }

    // A screen gets the GUI size of an 854 x 480 window at GUI scale 2.
    public void method_1507(class_437 screen) {
        field_1755 = screen;
        if (screen != null) {
            screen.field_22787 = this;
            screen.field_22793 = field_1772;
            screen.field_22789 = 427;
            screen.field_22790 = 240;
            screen.method_25426();
        }
    }

    public void run() throws IOException {
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null && !line.equals("quit"); ) {
            String[] words = line.trim().split("\\s+");
            switch (words[0]) {
                case "key" -> {
                    int code = words[1].equals("escape") ? GLFW.GLFW_KEY_ESCAPE : Character.toUpperCase(words[1].charAt(0));
                    if (field_1755 != null) field_1755.method_25404(code);
                    else for (class_304 binding : KeyBindingHelper.BINDINGS) if (binding.code == code) binding.presses++;
                }
                case "click" -> {
                    if (field_1755 != null) field_1755.method_25402(Double.parseDouble(words[1]), Double.parseDouble(words[2]));
                }
                case "render" -> {
                    if (field_1755 != null) field_1755.method_25394(new class_332(), 0, 0, 0);
                }
                case "outline" -> outline(words[1], Arrays.stream(words, 2, 8).mapToDouble(Double::parseDouble).toArray());
                default -> System.out.println("Unknown input: " + line);
            }
            for (ClientTickEvents.EndTick listener : ClientTickEvents.END_CLIENT_TICK) listener.onEndTick(this);
        }
    }

    // n holds the block's x, y, z, then the camera's.
    private void outline(String block, double[] n) {
        worldRenderer.drawBlockOutline(new class_4587(), buffers.getBuffer(class_1921.method_23594()), player,
                n[3], n[4], n[5], new class_2338((int) n[0], (int) n[1], (int) n[2]), BLOCKS.get(block));
        List<float[]> vertices = buffers.lines.vertices;
        for (int i = 0; i + 1 < vertices.size(); i += 2) {
            float[] from = vertices.get(i), to = vertices.get(i + 1);
            System.out.printf("line %.2f %.2f %.2f -> %.2f %.2f %.2f rgba %.2f %.2f %.2f %.2f%n",
                    from[0], from[1], from[2], to[0], to[1], to[2], from[3], from[4], from[5], from[6]);
        }
        System.out.println(vertices.size() / 2 + " lines, line width " + RenderSystem.getShaderLineWidth());
        vertices.clear();
    }
}
