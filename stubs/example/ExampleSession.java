package example;

import static com.talvatia.fortunas_anvil.core.Upgrader.*;
import static com.talvatia.fortunas_anvil.registry.Registry.*;

import java.util.List;
import java.util.Random;

import net.fabricmc.loader.LoaderAgent;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;

/** Example: one short session, with the mod started through the loader stand-in. */
public class ExampleSession {
    public static void main(String[] args) throws Exception {
        LoaderAgent.startMods();
        MinecraftServer server = new MinecraftServer();
        class_3222 steve = new class_3222(server, "Steve"), alex = new class_3222(server, "Alex");
        steve.method_5996(FORTUNAS_LUCK.get()).setBaseValue(2);

        System.out.println("== Steve (Fortuna's luck 2) upgrades a level 5 sword with runes and power-3 catalysts");
        class_1735 item = new class_1735(sword(5)), output = new class_1735(sword(5)), rune = new class_1735(new class_1799(PROTECTION_RUNE.get(), 64));
        class_1735 catalyst = new class_1735(new class_1799(CATALYSTS.get(2).get(), 64)), material = new class_1735(new class_1799(UPGRADE_MATERIALS.get(0).get(), 64));
        for (boolean failed = false; !failed || alex.messages.isEmpty(); steve.messages.clear()) {
            System.out.printf("rate %.2f", getSuccessRate(steve, item.method_7677(), catalyst));
            failed |= !upgradeItem(steve, item, rune, catalyst, material, output);
            System.out.println(", level now " + getItemLevel(item.method_7677()));
            steve.messages.forEach(message -> System.out.println("  Steve reads: " + message.getString()));
        }
        String announcement = alex.messages.get(0).getString();
        System.out.println("  Alex reads: " + announcement + "(the glyph of level " + (announcement.charAt(announcement.length() - 1) - 0xE000) + ")");

        System.out.println("== An anvil lands on a level 7 sword");
        class_1937 world = new class_1937();
        world.method_8649(new class_1542(world, 0.5, 64, 0.5, sword(7)));
        new class_1540(world, 0.5, 64, 0.5, class_2246.ANVIL.method_9564()).land();
        world.entities.forEach(entity -> System.out.println("  it left: " + describe(((class_1542) entity).method_6983())));

        System.out.println("== Six dungeon chests, with a sword in each, are opened");
        class_55 swords = new class_55.class_56().method_351(class_77.method_411(class_1802.field_8802)).method_355();
        class_52 chest = new class_60().load(new class_2960("minecraft", "chests/simple_dungeon"), List.of(swords));
        Random random = new Random();
        for (int i = 0; i < 6; i++)
            System.out.println("  " + chest.method_319(new class_47(random, 0)).stream().map(ExampleSession::describe).toList());
    }

    private static class_1799 sword(int level) {
        class_1799 sword = new class_1799(class_1802.field_8802);
        writeItemLevel(sword, level);
        return sword;
    }

    private static String describe(class_1799 stack) {
        return stack.method_7964().getString() + (stack.method_7963() ? " level " + getItemLevel(stack) : "");
    }
}
