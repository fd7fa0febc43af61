package net.minecraft;

/** Stand-in for the game's entity: a world and a position. */
public class class_1297 {
    public final class_1937 world;
    public final double x, y, z;

    public class_1297(class_1937 world, double x, double y, double z) {
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public void method_5768() { world.entities.remove(this); }
}
