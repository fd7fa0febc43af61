package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/** Stand-in for the game's loot pool: weighted entries drawn for its rolls plus bonus rolls times luck. */
public record class_55(List<class_77> entries, class_5658 rolls, class_5658 bonusRolls) {
    public void addGeneratedLoot(Consumer<class_1799> loot, class_47 context) {
        // Weights ignore luck, whereas the game adds each entry's quality times luck.
        long totalWeight = entries.stream().mapToLong(entry -> entry.weight).sum();
        int count = Math.round(rolls.nextFloat(context)) + (int) Math.floor(bonusRolls.nextFloat(context) * context.luck());
        for (int i = 0; i < count && totalWeight > 0; i++) {
            long pick = (long) (context.random().nextDouble() * totalWeight);
            for (class_77 entry : entries) {
                pick -= entry.weight;
                if (pick < 0) {
                    if (entry.item != class_1802.field_8162)
                        loot.accept(new class_1799(entry.item));
                    break;
                }
            }
        }
    }

    public static class class_56 {
        private final List<class_77> entries = new ArrayList<>();
        private class_5658 rolls = class_44.method_32448(1), bonusRolls = class_44.method_32448(0);

        public class_56 method_352(class_5658 rolls) { this.rolls = rolls; return this; }
        public class_56 method_35509(class_5658 bonusRolls) { this.bonusRolls = bonusRolls; return this; }
        public class_56 method_351(class_77 entry) { entries.add(entry); return this; }
        public class_55 method_355() { return new class_55(entries, rolls, bonusRolls); }
    }
}
