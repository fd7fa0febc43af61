package net.minecraft;

/** Stand-in for the game's anvil block. */
public class class_2199 extends class_2248 {
    public void onLand(class_1937 world, class_2338 pos, class_2680 fallingBlockState, class_2680 currentStateInPos, class_1540 fallingBlockEntity) {
    }
}
