/*
 * Finds mods only as fabric.mod.json resources on the class path, applies their mixins to every
 * class GAME loads outside the PARENT_FIRST prefixes, runs all main entry points before all client
 * ones, then calls class_310.run; Fabric Loader also scans the mods folder.
 */
package net.fabricmc.loader;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.launch.platform.container.ContainerHandleVirtual;
import org.spongepowered.asm.launch.platform.container.IContainerHandle;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;
import org.spongepowered.asm.mixin.transformer.IMixinTransformerFactory;
import org.spongepowered.asm.service.*;

/** Stand-in for Fabric Loader's Knot launcher: applies the mods' mixins, runs their entry points, starts class_310. */
public class Knot extends MixinServiceAbstract implements IClassProvider, IClassBytecodeProvider {
    /** The fabric.mod.json of each loaded mod. */
    public static final List<JsonObject> MODS = new ArrayList<>();
    private static final String[] PARENT_FIRST = {"java", "org.", "com.google.", "net.fabricmc.api.", "net.fabricmc.loader."};
    private static final ClassLoader CLASSPATH = Knot.class.getClassLoader();
    private static IMixinTransformer transformer;

    private static final ClassLoader GAME = new ClassLoader(CLASSPATH) {
        @Override
        protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
            Class<?> loaded = findLoadedClass(name);
            if (loaded != null) return loaded;
            for (String prefix : PARENT_FIRST) {
                if (name.startsWith(prefix)) return super.loadClass(name, resolve);
            }
            byte[] bytes = transformer.transformClassBytes(name, name, readClass(name));
            return defineClass(name, bytes, 0, bytes.length);
        }
    };

    public static void main(String[] args) throws Exception {
        for (URL url : Collections.list(CLASSPATH.getResources("fabric.mod.json"))) {
            try (InputStream in = url.openStream()) {
                MODS.add(JsonParser.parseReader(new InputStreamReader(in)).getAsJsonObject());
            }
        }
        System.setProperty("mixin.service", Knot.class.getName());
        MixinBootstrap.init();
        for (JsonObject mod : MODS) {
            // Only object entries with a config field are read; fabric.mod.json also allows a
            // plain string here, which getAsJsonObject rejects.
            for (JsonElement config : mod.getAsJsonArray("mixins")) {
                Mixins.addConfiguration(config.getAsJsonObject().get("config").getAsString());
            }
        }
        var gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
        gotoPhase.setAccessible(true);
        gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
        gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);

        Object client = GAME.loadClass("net.minecraft.class_310").getConstructor().newInstance();
        for (String kind : new String[] {"main", "client"}) {
            for (JsonObject mod : MODS) {
                JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
                if (entrypoints == null || !entrypoints.has(kind)) continue;
                // Entries must be strings; Fabric Loader also takes objects with a value and an
                // adapter.
                for (JsonElement entry : entrypoints.getAsJsonArray(kind)) {
                    Object initializer = GAME.loadClass(entry.getAsString()).getConstructor().newInstance();
                    // The interface picks the call, not the list: a client entry that also
                    // implements ModInitializer gets onInitialize, where Fabric Loader calls
                    // onInitializeClient for client entries.
                    if (initializer instanceof ModInitializer main) main.onInitialize();
                    else ((ClientModInitializer) initializer).onInitializeClient();
                }
            }
        }
        client.getClass().getMethod("run").invoke(client);
    }

    private static byte[] readClass(String name) throws ClassNotFoundException {
        try (InputStream in = CLASSPATH.getResourceAsStream(name.replace('.', '/') + ".class")) {
            if (in == null) throw new ClassNotFoundException(name);
            return in.readAllBytes();
        } catch (IOException e) {
            throw new ClassNotFoundException(name, e);
        }
    }

    @Override
    public void offer(IMixinInternal internal) {
        if (internal instanceof IMixinTransformerFactory factory) transformer = factory.createTransformer();
        super.offer(internal);
    }

    @Override public String getName() { return "Knot"; }
    @Override public boolean isValid() { return true; }
    @Override public IClassProvider getClassProvider() { return this; }
    @Override public IClassBytecodeProvider getBytecodeProvider() { return this; }
    @Override public ITransformerProvider getTransformerProvider() { return null; }
    @Override public IClassTracker getClassTracker() { return null; }
    @Override public IMixinAuditTrail getAuditTrail() { return null; }
    @Override public Collection<String> getPlatformAgents() { return List.of(); }
    @Override public IContainerHandle getPrimaryContainer() { return new ContainerHandleVirtual(getName()); }
    @Override public InputStream getResourceAsStream(String name) { return CLASSPATH.getResourceAsStream(name); }

    @Override @Deprecated public URL[] getClassPath() { return new URL[0]; }
    @Override public Class<?> findClass(String name) throws ClassNotFoundException { return GAME.loadClass(name); }
    @Override public Class<?> findClass(String name, boolean initialize) throws ClassNotFoundException { return Class.forName(name, initialize, GAME); }
    @Override public Class<?> findAgentClass(String name, boolean initialize) throws ClassNotFoundException { return Class.forName(name, initialize, CLASSPATH); }

    @Override public ClassNode getClassNode(String name) throws ClassNotFoundException { return getClassNode(name, true, 0); }
    @Override public ClassNode getClassNode(String name, boolean runTransformers) throws ClassNotFoundException { return getClassNode(name, runTransformers, 0); }
    @Override
    public ClassNode getClassNode(String name, boolean runTransformers, int readerFlags) throws ClassNotFoundException {
        ClassNode node = new ClassNode();
        new ClassReader(readClass(name)).accept(node, readerFlags);
        return node;
    }

    /** Mixin's global properties, kept in a map. */
    public static class Properties extends HashMap<IPropertyKey, Object> implements IGlobalPropertyService {
        record Key(String name) implements IPropertyKey {}

        @Override public IPropertyKey resolveKey(String name) { return new Key(name); }
        @Override public <T> T getProperty(IPropertyKey key) { return getProperty(key, null); }
        @Override public void setProperty(IPropertyKey key, Object value) { put(key, value); }
        @SuppressWarnings("unchecked")
        @Override public <T> T getProperty(IPropertyKey key, T defaultValue) { return (T) getOrDefault(key, defaultValue); }
        @Override public String getPropertyString(IPropertyKey key, String defaultValue) { return Objects.toString(get(key), defaultValue); }
    }
}
