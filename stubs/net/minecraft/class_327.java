package net.minecraft;

/** Stand-in for Minecraft's text renderer (class_327). */
public class class_327 {
}
