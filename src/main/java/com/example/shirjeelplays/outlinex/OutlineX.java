/*
 * Common mod entry point that only logs a start and a completion message under the outlinex
 * logger, doing no setup of its own in between.
 */
package com.example.shirjeelplays.outlinex;

import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class OutlineX implements ModInitializer {
    public static final String MOD_ID = "outlinex";
    public static final String MOD_NAME = "OutlineX";
    /**
     * Shared logger, also used by the client initializer, the block outline mixin and the settings
     * screen.
     */
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    @Override
    public void onInitialize() {
        LOGGER.info("Initializing {} mod", MOD_NAME);
        
        // Config will be initialized on client side in OutlineXClient

        LOGGER.info("{} initialized successfully", MOD_NAME);
    }
}
