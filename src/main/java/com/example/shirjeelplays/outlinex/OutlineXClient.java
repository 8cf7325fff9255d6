/*
 * Client setup that loads the saved config, copies its values into public static fields and
 * registers two key bindings that are checked at the end of every client tick. The static fields
 * are the live values that the outline mixin reads and the settings screen edits, while
 * OutlineXConfig.INSTANCE is the copy that gets saved. OutlineXConfig.init runs first in
 * onInitializeClient because every later step reads INSTANCE.
 */
package com.example.shirjeelplays.outlinex;

import com.example.shirjeelplays.outlinex.config.OutlineXConfig;
import com.example.shirjeelplays.outlinex.screen.OutlineXScreen;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3675;

import org.lwjgl.glfw.GLFW;

public class OutlineXClient implements ClientModInitializer {
    /**
     * Default key O; each detected press flips outlineEnabled and saves the config.
     */
    private static class_304 toggleOutlineKey;
    /**
     * Default key P; a press opens OutlineXScreen with no parent screen.
     */
    private static class_304 openSettingsKey;
    
    // Configurable outline settings
    public static boolean outlineEnabled = true;
    /**
     * These defaults hold only until onInitializeClient overwrites them from the config; the
     * colour and alpha values are later multiplied by 255 for the screen's preview.
     */
    public static float outlineThickness = 4.0f;
    public static float outlineRed = 1.0f;
    public static float outlineGreen = 1.0f;
    public static float outlineBlue = 1.0f;
    public static float outlineAlpha = 0.5f;

    @Override
    public void onInitializeClient() {
        // Initialize config
        OutlineXConfig.init();
        
        // Initialize client settings from config
        outlineEnabled = OutlineXConfig.INSTANCE.outlineEnabled;
        outlineThickness = OutlineXConfig.INSTANCE.outlineThickness;
        outlineRed = OutlineXConfig.INSTANCE.outlineRed;
        outlineGreen = OutlineXConfig.INSTANCE.outlineGreen;
        outlineBlue = OutlineXConfig.INSTANCE.outlineBlue;
        outlineAlpha = OutlineXConfig.INSTANCE.outlineAlpha;
        
        // Register keybindings
        toggleOutlineKey = KeyBindingHelper.registerKeyBinding(new class_304(
                "key.outlinex.toggle",
                class_3675.class_307.field_1668,
                GLFW.GLFW_KEY_O,
                "category.outlinex.general"
        ));
        
        openSettingsKey = KeyBindingHelper.registerKeyBinding(new class_304(
                "key.outlinex.settings",
                class_3675.class_307.field_1668,
                GLFW.GLFW_KEY_P,
                "category.outlinex.general"
        ));
        
        // Register tick event
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // Both keys are polled once per tick here, so toggling changes the live field and the
            // config field together and writes the file at once.
            if (toggleOutlineKey.method_1436()) {
                outlineEnabled = !outlineEnabled;
                OutlineXConfig.INSTANCE.outlineEnabled = outlineEnabled;
                OutlineXConfig.INSTANCE.save();
            }
            
            if (openSettingsKey.method_1436()) {
                // Opened with a null parent, so closing the screen through its method_25419 leaves
                // no screen open.
                class_310.method_1551().method_1507(new OutlineXScreen(null));
            }
        });
        
        // Apply and save the loaded config
        applyConfig();
        OutlineX.LOGGER.info("OutlineX client initialized");
    }
    
    /**
     * Copies every config value into the live fields, logs the thickness and writes the config
     * back; at startup it runs right after the same copy in onInitializeClient, so the fields stay
     * unchanged and the file is saved.
     */
    public static void applyConfig() {
        outlineEnabled = OutlineXConfig.INSTANCE.outlineEnabled;
        outlineThickness = OutlineXConfig.INSTANCE.outlineThickness;
        outlineRed = OutlineXConfig.INSTANCE.outlineRed;
        outlineGreen = OutlineXConfig.INSTANCE.outlineGreen;
        outlineBlue = OutlineXConfig.INSTANCE.outlineBlue;
        outlineAlpha = OutlineXConfig.INSTANCE.outlineAlpha;

        // Log the applied thickness
        OutlineX.LOGGER.info("Applied outline thickness from config: " + outlineThickness);
        
        // Save any changes
        OutlineXConfig.INSTANCE.save();
    }
}
