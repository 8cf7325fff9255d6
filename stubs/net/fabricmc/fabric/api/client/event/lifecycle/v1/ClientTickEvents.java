package net.fabricmc.fabric.api.client.event.lifecycle.v1;

import java.util.ArrayList;

import net.minecraft.class_310;

/** Stand-in for Fabric API's client tick events: class_310 runs each END_CLIENT_TICK listener after a tick. */
public final class ClientTickEvents {
    public static final Event<EndTick> END_CLIENT_TICK = new Event<>();

    public interface EndTick {
        void onEndTick(class_310 client);
    }

    public static final class Event<T> extends ArrayList<T> {
        public void register(T listener) {
            add(listener);
        }
    }
}
