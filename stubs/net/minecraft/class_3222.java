package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.server.MinecraftServer;

/** Stand-in for a player on the server, who keeps the chat messages sent to them. */
public class class_3222 extends class_1657 {
    public final List<class_2561> messages = new ArrayList<>();
    private final MinecraftServer server;

    public class_3222(MinecraftServer server, String name) {
        super(name);
        this.server = server;
        server.method_3760().players.add(this);
    }

    public void method_43496(class_2561 message) { messages.add(message); }
    public class_2561 method_5476() { return class_2561.method_43470(name); }
    public MinecraftServer method_5682() { return server; }
}
