package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the server's player list. */
public class class_3324 {
    public final List<class_3222> players = new ArrayList<>();

    /**
     * The overlay flag is ignored.
     */
    public void method_43514(class_2561 message, boolean overlay) { players.forEach(player -> player.method_43496(message)); }
}
