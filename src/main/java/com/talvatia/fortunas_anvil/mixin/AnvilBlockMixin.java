/*
 * Hooks the anvil block's landing handler and, after it returns, calls the anvil fall event's
 * invoker. The invoker receives the world, the landing position, both block states and the falling
 * block entity.
 */
package com.talvatia.fortunas_anvil.mixin;

import com.talvatia.fortunas_anvil.event.FortunaEvent;

import net.minecraft.class_1540;
import net.minecraft.class_1937;
import net.minecraft.class_2199;
import net.minecraft.class_2338;
import net.minecraft.class_2680;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Mixin intercepting the anvil landing callback and firing the anvil fall event.
 */
@Mixin(class_2199.class)
public class AnvilBlockMixin {

    /**
     * Injected at RETURN without the cancellable flag, so the event runs after the landing logic
     * and cannot stop it.
     */
    @Inject(method = "onLand", at = @At(value = "RETURN"))
    public void onLand(class_1937 level, class_2338 blockPos, class_2680 blockState, class_2680 hitBlockState, class_1540 fallingBlockEntity, CallbackInfo ci) {
        FortunaEvent.ANVIL_FALL_EVENT.invoker().fall(level, blockPos, blockState, hitBlockState, fallingBlockEntity);
    }

}
