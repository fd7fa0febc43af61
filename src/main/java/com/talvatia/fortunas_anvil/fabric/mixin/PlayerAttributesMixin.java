/*
 * Adds the attribute held in Registry.FORTUNAS_LUCK_ATTRIBUTE to the builder returned by the
 * player's static createAttributes factory. It hooks the factory's return, and on any loader other
 * than Fabric it leaves the builder untouched.
 */
package com.talvatia.fortunas_anvil.fabric.mixin;

import com.talvatia.fortunas_anvil.registry.Registry;

import dev.architectury.platform.Platform;

import net.minecraft.class_1657;
import net.minecraft.class_5132;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1657.class)
public class PlayerAttributesMixin {
    @Inject(method ="createAttributes", at = @At("RETURN"), cancellable = true,remap = false)
    private static void createAttributes(CallbackInfoReturnable<class_5132.class_5133> cir) {

        // This only works on Fabric
        if (!Platform.isFabric()) {return;}

        class_5132.class_5133 builder = cir.getReturnValue();
        builder.method_26867(Registry.FORTUNAS_LUCK_ATTRIBUTE);
        // The builder is changed in place and then set back as the return value, so callers get
        // the extended builder.
        cir.setReturnValue(builder);
    }
}
