package net.minecraft;

/** Stand-in for the game's box, from one block position's corner to another's. */
public record class_238(class_2338 min, class_2338 max) {
    public boolean contains(double x, double y, double z) {
        return x >= min.x() && x < max.x() && y >= min.y() && y < max.y() && z >= min.z() && z < max.z();
    }
}
