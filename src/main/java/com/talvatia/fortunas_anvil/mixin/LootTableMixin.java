/*
 * Injects at the return of the table's method_319 and swaps the loot it returns for whatever the
 * shared modifier makes of it.
 */
package com.talvatia.fortunas_anvil.mixin;

import com.talvatia.fortunas_anvil.loot.AbstractLootModifier;
import com.talvatia.fortunas_anvil.loot.EnhancedItemsLootModifier;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_47;
import net.minecraft.class_52;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/** Hands the loot of every generated table to the mod's loot modifier. */
@Mixin(class_52.class)
public class LootTableMixin {
    /**
     * One static modifier serves every table; the table's id and the loot context come in with
     * each call.
     */
    private static final AbstractLootModifier ENHANCED_ITEMS = new EnhancedItemsLootModifier();

    /**
     * Shadows the target's own id field; remap = false keeps the name exactly as written.
     */
    @Shadow(remap = false) @Final private class_2960 id;

    /**
     * cancellable = true is what allows setReturnValue on this callback.
     */
    @Inject(method = "method_319", at = @At("RETURN"), cancellable = true, remap = false)
    private void modifyGeneratedLoot(class_47 lootContext, CallbackInfoReturnable<ObjectArrayList<class_1799>> cir) {
        cir.setReturnValue(ENHANCED_ITEMS.modifyItems(id, cir.getReturnValue(), lootContext));
    }
}
