package dev.architectury.platform;

import java.nio.file.Path;

/** Stand-in for Architectury's platform: this game runs on Fabric, with its config folder in the working directory. */
public class Platform {
    public static boolean isFabric() { return true; }
    public static Path getConfigFolder() { return Path.of("config"); }
}
