/*
 * Keeps the outline switch, thickness and RGBA colour in one shared instance that init replaces
 * from JSON and save writes back pretty-printed.
 */
package com.example.shirjeelplays.outlinex.config;

import com.example.shirjeelplays.outlinex.OutlineX;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Objects;

/** The saved settings, in config/outlinex.json under the game directory. */
public class OutlineXConfig {
    private static final Path FILE = Path.of("config", "outlinex.json");
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

    /**
     * A reference taken before init keeps pointing at the old defaults object.
     */
    public static OutlineXConfig INSTANCE = new OutlineXConfig();

    public boolean outlineEnabled = true;
    public float outlineThickness = 4.0f;
    public float outlineRed = 1.0f;
    public float outlineGreen = 1.0f;
    public float outlineBlue = 1.0f;
    public float outlineAlpha = 0.5f;

    // An absent file, or one that can't be read or parsed, leaves the defaults.
    public static void init() {
        if (!Files.exists(FILE)) return;
        try (Reader reader = Files.newBufferedReader(FILE)) {
            // Gson gives null for an empty file, so the current instance stays; fields absent from
            // the JSON keep their initial values, so {"outlineRed": 0.25} yields red 0.25 with
            // alpha 0.5.
            INSTANCE = Objects.requireNonNullElse(GSON.fromJson(reader, OutlineXConfig.class), INSTANCE);
        } catch (IOException | JsonParseException e) {
            OutlineX.LOGGER.error("Could not read " + FILE + ", keeping the defaults", e);
        }
    }

    public void save() {
        try {
            // Creates config first, since writing into a missing folder throws.
            Files.createDirectories(FILE.getParent());
            Files.writeString(FILE, GSON.toJson(this));
        } catch (IOException e) {
            OutlineX.LOGGER.error("Could not save " + FILE, e);
        }
    }
}
