/*
 * Runs the mod end to end: each test starts Knot in a new JVM inside its own game directory, types
 * commands into class_310's text loop and checks the printed lines or the config file afterwards.
 * STONE outlines a full block at 10 64 -3 from a camera at 9.5 65.62 -2.5, and GAME_OUTLINE is the
 * colour class_761 gives the game's own outline. Clicks use the 427 by 240 GUI size that class_310
 * gives every screen.
 */
package com.example.shirjeelplays.outlinex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Each session starts the game as the README does, in a fresh JVM and a game directory under target/. */
class OutlineXSessionTest {
    /**
     * Block minus camera is 0.5, -1.62, -0.5, so the first edge of the unit box prints as 0.50
     * -1.62 -0.50 -> 1.50 -1.62 -0.50.
     */
    private static final String STONE = "outline stone 10 64 -3 9.5 65.62 -2.5";
    private static final String GAME_OUTLINE = "rgba 0.00 0.00 0.00 0.40";
    private Path game;

    @BeforeEach
    void newGameDirectory() throws Exception {
        game = Files.createTempDirectory(Files.createDirectories(Path.of("target", "games")), "game");
    }

    private String play(String... input) throws Exception {
        Process process = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
                "-cp", System.getProperty("java.class.path"), "net.fabricmc.loader.Knot")
                .directory(game.toFile()).redirectErrorStream(true).start();
        // All input goes in at once, followed by quit; readAllBytes then blocks until the child
        // closes its output.
        process.getOutputStream().write((String.join("\n", input) + "\nquit\n").getBytes());
        process.getOutputStream().close();
        return new String(process.getInputStream().readAllBytes());
    }

    private String config(String... json) throws Exception {
        Path file = Files.createDirectories(game.resolve("config")).resolve("outlinex.json");
        for (String text : json) Files.writeString(file, text);
        return Files.readString(file);
    }

    private static void assertHas(String text, String... parts) {
        for (String part : parts) assertTrue(text.contains(part), part + " is missing from:\n" + text);
    }

    @Test
    void commonStartLogs() throws Exception {
        assertHas(play(), "Initializing OutlineX mod", "OutlineX initialized successfully");
    }

    @Test
    void clientStartLoadsTheConfigAndWritesItBack() throws Exception {
        config("{\"outlineRed\": 0.25, \"outlineThickness\": 2.0}");
        assertHas(play(STONE), "OutlineX client initialized", "rgba 0.25 1.00 1.00 0.50", "line width 2.0");
        // The file held no outlineAlpha, so finding 0.5 shows it was rewritten with every field.
        assertHas(config(), "\"outlineAlpha\": 0.5");
    }

    @Test
    void malformedConfigKeepsTheDefaults() throws Exception {
        config("{\"outlineRed\": 0.25,");
        // The cut-off JSON makes Gson throw, so the colour stays at the defaults 1, 1, 1, 0.5.
        assertHas(play(STONE), "Could not read config/outlinex.json, keeping the defaults", "rgba 1.00 1.00 1.00 0.50");
    }

    @Test
    void keyOTogglesAndSavesAtOnce() throws Exception {
        play("key o");
        assertHas(config(), "\"outlineEnabled\": false");
    }

    @Test
    void enabledOutlineDrawsEachEdgeRelativeToTheCamera() throws Exception {
        // The slab's top is at 0.5, so its upper edges print at -1.62 + 0.5 = -1.12; air has an
        // empty shape and gives 0 lines.
        assertHas(play(STONE, "outline slab 10 64 -3 9.5 65.62 -2.5", "outline air 10 64 -3 9.5 65.62 -2.5"),
                "line 0.50 -1.62 -0.50 -> 1.50 -1.62 -0.50 rgba 1.00 1.00 1.00 0.50", "line 0.50 -0.62 0.50 -> 1.50 -0.62 0.50", "line 0.50 -1.12 0.50 -> 1.50 -1.12 0.50", "12 lines, line width 4.0", "0 lines, line width 4.0");
    }

    @Test
    void disabledOutlineIsTheGamesOwn() throws Exception {
        config("{\"outlineEnabled\": false}");
        assertHas(play(STONE), "line 0.50 -1.62 -0.50 -> 1.50 -1.62 -0.50 " + GAME_OUTLINE, "12 lines, line width 1.0");
    }

    @Test
    void whatOAndDoneSavedIsLoadedAtTheNextStart() throws Exception {
        // Key o turns the outline off, 173,70 sets red to 0.3 and 213,200 presses Done; the next
        // start must draw the game's outline.
        play("key o", "key p", "click 173 70", "click 213 200");
        assertHas(play(STONE), GAME_OUTLINE);
        assertHas(config(), "\"outlineRed\": 0.3");
    }

    @Test
    void keyPOpensTheSettingsWhichRaiseThicknessToOneAndEscapeClosesThem() throws Exception {
        config("{\"outlineThickness\": 0.5}");
        String output = play("key p", "render", "key escape", "render", STONE);
        // Two pieces mean the title was printed once: at the first render, before Escape closed
        // the screen.
        assertEquals(2, output.split("OutlineX Settings").length);
        assertHas(output, "line width 1.0");
    }

    @Test
    void slidersApplyAtOnceAndEscapeDoesNotSave() throws Exception {
        assertHas(play("key p", "click 173 70", "click 193 95", "click 153 120", "click 233 145", "click 115 170",
                "render", "key escape", STONE),
                "\"Red: 0.30\"", "\"Thickness: 0.1\"", "rgba 0.30 0.40 0.20 0.60", "line width 1.0");
        // Escape closed the screen without Done, so the file keeps red 1.0 although the live
        // colour changed.
        assertHas(config(), "\"outlineRed\": 1.0");
    }

    @Test
    void toggleButtonFlipsTheOutlineAndDoneSavesAndCloses() throws Exception {
        String output = play("key p", "click 213 40", "render", "click 213 200", "render", STONE);
        assertHas(output, "\"Outline: Disabled\"", GAME_OUTLINE);
        assertEquals(2, output.split("OutlineX Settings").length);
        assertHas(config(), "\"outlineEnabled\": false");
    }

    @Test
    void settingsRenderEveryControlAndThePreview() throws Exception {
        // The preview is a white one-pixel frame around the colour: alpha 0.5 × 255 and red 0.3 ×
        // 255 appear cut down to 127 (7F) and 76 (4C).
        assertHas(play("key p", "click 173 70", "render"), "\"OutlineX Settings\"", "\"Outline: Enabled\"", "\"Red: 0.30\"",
                "\"Green: 1.00\"", "\"Blue: 1.00\"", "\"Alpha: 0.50\"", "\"Thickness: 4.0\"", "\"Done\"", "\"Preview\"",
                "fill 332,99 -> 384,151 #FFFFFFFF\nfill 333,100 -> 383,150 #7F4CFFFF");
    }
}
