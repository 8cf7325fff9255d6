/*
 * Settings screen that edits the live outline values in OutlineXClient and their copies in
 * OutlineXConfig.INSTANCE together. method_25426 lays out a toggle button, four colour sliders, a
 * thickness slider and a Done button in one centred column, and each widget's callback writes both
 * the static field and the config field. The config is written to disk from the Done button, which
 * then closes the screen through method_25419 back to the parent. method_25394 draws the widgets,
 * the title and a filled square previewing the current RGBA colour beside the sliders.
 */
package com.example.shirjeelplays.outlinex.screen;

import com.example.shirjeelplays.outlinex.OutlineX;
import com.example.shirjeelplays.outlinex.OutlineXClient;
import com.example.shirjeelplays.outlinex.config.OutlineXConfig;

import java.util.function.Consumer;

import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_357;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_5244;

public class OutlineXScreen extends class_437 {
    /**
     * Screen restored when this one closes; it is null when opened from the key binding, which
     * leaves no screen open.
     */
    private final class_437 parent;
    private class_357 redSlider;
    private class_357 greenSlider;
    private class_357 blueSlider;
    private class_357 alphaSlider;
    private class_357 thicknessSlider;

    
    /**
     * Size in pixels of the colour preview square drawn in method_25394.
     */
    private static final int PREVIEW_WIDTH = 50;
    private static final int PREVIEW_HEIGHT = 50;
    
    public OutlineXScreen(class_437 parent) {
        super(class_2561.method_43471("screen.outlinex.title"));
        this.parent = parent;
    }
    
    @Override
    protected void method_25426() {
        // Controls stack from a quarter of the way down, 25 pixels apart: on a 480-high screen
        // startY is 120, the toggle sits at 90, the sliders at 120 to 220 and Done at 250, each
        // 200 wide starting 100 left of centre.
        int centerX = this.field_22789 / 2;
        int startY = this.field_22790 / 4;
        int sliderWidth = 200;
        
        // Toggle outline button
        this.method_37063(class_4185.method_46430(
            class_2561.method_43471(OutlineXClient.outlineEnabled ? 
                            "screen.outlinex.enabled" : 
                            "screen.outlinex.disabled"),
            button -> {
                // Updates the config field but not the file; the button label is then reset to
                // match the new state.
                OutlineXClient.outlineEnabled = !OutlineXClient.outlineEnabled;
                OutlineXConfig.INSTANCE.outlineEnabled = OutlineXClient.outlineEnabled;
                button.method_25355(class_2561.method_43471(OutlineXClient.outlineEnabled ? 
                                                  "screen.outlinex.enabled" : 
                                                  "screen.outlinex.disabled"));
            }
        ).method_46434(centerX - 100, startY - 30, 200, 20).method_46431());
        
        // Red slider
        this.redSlider = this.method_37063(new ColorSliderWidget(
            centerX - sliderWidth / 2,
            startY,
            sliderWidth,
            20,
            class_2561.method_43471("screen.outlinex.red"),
            OutlineXClient.outlineRed,
            value -> {
                // As with every slider callback here, the live field changes at once, so the
                // outline and the preview follow the drag, while the config field waits for Done
                // to be saved.
                OutlineXClient.outlineRed = value;
                OutlineXConfig.INSTANCE.outlineRed = value;
            }
        ));
        
        // Green slider
        this.greenSlider = this.method_37063(new ColorSliderWidget(
            centerX - sliderWidth / 2,
            startY + 25,
            sliderWidth,
            20,
            class_2561.method_43471("screen.outlinex.green"),
            OutlineXClient.outlineGreen,
            value -> {
                OutlineXClient.outlineGreen = value;
                OutlineXConfig.INSTANCE.outlineGreen = value;
            }
        ));
        
        // Blue slider
        this.blueSlider = this.method_37063(new ColorSliderWidget(
            centerX - sliderWidth / 2,
            startY + 50,
            sliderWidth,
            20,
            class_2561.method_43471("screen.outlinex.blue"),
            OutlineXClient.outlineBlue,
            value -> {
                OutlineXClient.outlineBlue = value;
                OutlineXConfig.INSTANCE.outlineBlue = value;
            }
        ));
        
        // Alpha slider
        this.alphaSlider = this.method_37063(new ColorSliderWidget(
            centerX - sliderWidth / 2,
            startY + 75,
            sliderWidth,
            20,
            class_2561.method_43471("screen.outlinex.alpha"),
            OutlineXClient.outlineAlpha,
            value -> {
                OutlineXClient.outlineAlpha = value;
                OutlineXConfig.INSTANCE.outlineAlpha = value;
            }
        ));


        
        // Thickness slider
        this.thicknessSlider = this.method_37063(new ThicknessSliderWidget(
            centerX - sliderWidth / 2,
            startY + 100,
            sliderWidth,
            20,
            class_2561.method_43471("screen.outlinex.thickness"),
            OutlineXClient.outlineThickness,
            value -> {
                // Receives the already scaled thickness, at least 1, from
                // ThicknessSliderWidget.method_25344.
                OutlineXClient.outlineThickness = value;
                OutlineXConfig.INSTANCE.outlineThickness = value;
            }
        ));
        
        // Done button
        this.method_37063(class_4185.method_46430(
            class_5244.field_24334,
            button -> {
                // Saving before closing writes all toggle and slider edits to disk; method_25419
                // itself does not save.
                OutlineXConfig.INSTANCE.save();
                this.method_25419();
            }
        ).method_46434(centerX - 100, startY + 130, 200, 20).method_46431());
    }
    
    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        // Background first, then super draws the widgets, so the title and preview drawn next
        // appear on top.
        this.method_25420(context, mouseX, mouseY, delta);
        super.method_25394(context, mouseX, mouseY, delta);
        
        // Draw title
        context.method_27534(
            this.field_22793,
            this.field_22785,
            this.field_22789 / 2,
            10,
            0xFFFFFF
        );
        
        // Draw color preview
        int previewX = this.field_22789 / 2 + 120;
        // The preview sits 120 pixels right of centre, just past the slider column whose right
        // edge is centre + 100, and 40 pixels below the first slider row.
        int previewY = this.field_22790 / 4 + 40;
        
        // Draw border
        context.method_25294(
            previewX - 1,
            previewY - 1,
            previewX + PREVIEW_WIDTH + 1,
            previewY + PREVIEW_HEIGHT + 1,
            0xFFFFFFFF
        );
        
        // Draw preview
        int color = ((int) (OutlineXClient.outlineAlpha * 255) << 24)
                  | ((int) (OutlineXClient.outlineRed * 255) << 16)
                  | ((int) (OutlineXClient.outlineGreen * 255) << 8)
                  | ((int) (OutlineXClient.outlineBlue * 255));
        // The colour is packed as ARGB with each channel scaled to 0 to 255: alpha 0.5 gives 127
        // in the top byte, and red, green and blue at 1.0 give 255 each, so the defaults pack to
        // 0x7FFFFFFF. The white border fill is drawn first and one pixel larger, so it frames the
        // square and shows through it when alpha is below 1.
        context.method_25294(previewX, previewY, previewX + PREVIEW_WIDTH, previewY + PREVIEW_HEIGHT, color);
        
        // Draw preview label
        context.method_27534(
            this.field_22793,
            class_2561.method_43471("screen.outlinex.preview"),
            previewX + PREVIEW_WIDTH / 2,
            previewY - 15,
            0xFFFFFF
        );
    }
    
    @Override
    public void method_25419() {
        // Switches back to the parent, which with a null parent shows no screen.
        this.field_22787.method_1507(this.parent);
    }
    
    /**
     * Slider that passes its stored value to the consumer unchanged and labels itself with the
     * given text plus the value to two decimals, such as 0.50.
     */
    private static class ColorSliderWidget extends class_357 {
        private final Consumer<Float> valueConsumer;
        private final class_2561 label;

        public ColorSliderWidget(int x, int y, int width, int height, class_2561 text, float value, Consumer<Float> valueConsumer) {
            super(x, y, width, height, text, value);
            this.valueConsumer = valueConsumer;
            this.label = text;
            // Sets the label once at construction so it shows the start value before any drag.
            this.method_25346();
        }

        @Override
        protected void method_25346() {
            this.method_25355(class_2561.method_43469("screen.outlinex.color.value",
                    this.label.getString(),
                    String.format("%.2f", field_22753)));
        }

        @Override
        protected void method_25344() {
            // Narrows the slider's double value to float for the consumer.
            valueConsumer.accept((float) field_22753);
        }
    }

    /**
     * Slider that maps thickness to its position by a factor of 10: a thickness of 4.0 starts the
     * slider at 0.4, and a position of 0.45 gives 4.5.
     */
    private static class ThicknessSliderWidget extends class_357 {
        private final Consumer<Float> valueConsumer;
        private final class_2561 label;

        public ThicknessSliderWidget(int x, int y, int width, int height, class_2561 text, float value, Consumer<Float> valueConsumer) {
            super(x, y, width, height, text, value / 10.0f);
            this.valueConsumer = valueConsumer;
            this.label = text;
            // Pushes the start value through the consumer on construction, so opening the screen
            // writes the thickness, raised to at least 1, back into the live field and the config
            // field.
            method_25344(); // Initial application of value
            method_25346();
        }

        @Override
        protected void method_25346() {
            // The label shows the position times 10 without the lower limit applied in
            // method_25344, so a position of 0.05 reads 0.5 while 1 is applied.
            float actualValue = (float) (field_22753 * 10.0);
            this.method_25355(class_2561.method_43469("screen.outlinex.thickness.value",
                    this.label.getString(),
                    String.format("%.1f", actualValue)));
        }

        @Override
        protected void method_25344() {
            // Math.max sets a floor of 1: a position of 0.03 gives 0.3, which becomes 1, while
            // 0.45 stays 4.5.
            float actualValue = (float) Math.max(1, field_22753 * 10.0);
            valueConsumer.accept(actualValue);
            OutlineX.LOGGER.info("Setting outline thickness to: " + actualValue);
        }
    }
}
