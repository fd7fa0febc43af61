package com.talvatia.fortunas_anvil;

import com.google.gson.Gson;

import dev.architectury.platform.Platform;

import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Random;

import net.minecraft.class_2960;

/**
 * Read from config/fortunas_anvil.json when it is there; settings it lacks keep these defaults.
 */
public class Config {
    public static Config INSTANCE = new Config();

    public int announcerStartLevel = 5;
    public float baseUpgradeChance = 0.5f;
    public float fortunaLuckSuccessMultiplier = 0.1f;
    public int maxItemLevel = 10;
    public List<LootEntry> lootEntries = List.of(new LootEntry("minecraft:chests/.*", 25, List.of(6, 3, 1)));
    public List<DynamicGaussianLootEntry> enhanceLootPowers = List.of(new DynamicGaussianLootEntry("minecraft:chests/.*", 20, 2, 1.5));

    // An entry applies to the loot tables whose id matches its pattern.
    public interface LootTableRule {
        String pattern();

        default boolean matches(class_2960 lootTableId) {
            return lootTableId.toString().matches(pattern());
        }
    }

    // Adds components to the loot tables whose id matches.
    public record LootEntry(String pattern, float lootChance, List<Integer> lootWeights) implements LootTableRule {
    }

    // Levels the gear in the loot tables whose id matches, to a level drawn around mean.
    public record DynamicGaussianLootEntry(String pattern, float lootChance, double mean, double deviation) implements LootTableRule {
        public int roll(Random random) {
            return (int) Math.round(mean + random.nextGaussian() * deviation);
        }
    }

    public static void load() {
        Path file = Platform.getConfigFolder().resolve(FortunasAnvil.MOD_ID + ".json");
        if (!Files.exists(file))
            return;
        try (Reader reader = Files.newBufferedReader(file)) {
            INSTANCE = new Gson().fromJson(reader, Config.class);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
