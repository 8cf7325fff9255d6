/*
 * getString fills only plain %s placeholders, left to right; Minecraft's translatable text also
 * fills numbered ones such as %1$s and turns %% into %.
 */
package net.minecraft;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;

import net.fabricmc.loader.Knot;

/** Stand-in for Minecraft's text (class_2561): translatable text, read through each loaded mod's en_us.json. */
public record class_2561(String key, Object[] args) {
    // The game's own "gui.done", then each loaded mod's.
    private static final Map<String, String> LANGUAGE = new HashMap<>(Map.of("gui.done", "Done"));

    static {
        for (JsonObject mod : Knot.MODS) {
            String path = "/assets/" + mod.get("id").getAsString() + "/lang/en_us.json";
            try (InputStream in = class_2561.class.getResourceAsStream(path)) {
                if (in == null) continue;
                JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject()
                        .entrySet().forEach(entry -> LANGUAGE.put(entry.getKey(), entry.getValue().getAsString()));
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
    }

    public static class_2561 method_43471(String key) {
        return new class_2561(key, new Object[0]);
    }

    public static class_2561 method_43469(String key, Object... args) {
        return new class_2561(key, args);
    }

    public String getString() {
        String text = LANGUAGE.getOrDefault(key, key);
        for (Object arg : args) {
            text = text.replaceFirst("%s", Matcher.quoteReplacement(String.valueOf(arg)));
        }
        return text;
    }
}
