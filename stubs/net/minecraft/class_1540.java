package net.minecraft;

/** Stand-in for the game's falling block. */
public class class_1540 extends class_1297 {
    private final class_2680 state;

    public class_1540(class_1937 world, double x, double y, double z, class_2680 state) {
        super(world, x, y, z);
        this.state = state;
    }

    /** Places its block where it is, then lets an anvil know that it landed. */
    public void land() {
        class_2338 pos = new class_2338((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
        class_2680 replaced = world.getBlockState(pos);
        world.method_8652(pos, state, 3);
        if (state.block() instanceof class_2199 anvil)
            anvil.onLand(world, pos, state, replaced, this);
    }
}
