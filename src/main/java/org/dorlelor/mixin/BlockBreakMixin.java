/*
 * Injects at the start of class_3225.method_14266 and passes the instance's player, its server
 * level, the broken position and that position's current block state to
 * ChainReactionHandler.onBlockBroken. Because the hook runs at HEAD, the block is still in the
 * world, so the state read is the one about to be broken and the vein search can start from it.
 */
package org.dorlelor.mixin;

import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3225;

import org.dorlelor.ChainReactionHandler;
import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_3225.class)
public abstract class BlockBreakMixin {

    @Shadow @Final protected class_3222 field_14008;
    @Shadow protected class_3218 field_14007;

    /**
     * The callback neither cancels nor changes the return value, so the original method always
     * goes on to run.
     */
    @Inject(method = "method_14266", at = @At("HEAD"))
    private void onBlockDestroy(class_2338 pos, CallbackInfoReturnable<Boolean> cir) {
        // Returns before reading the block when the level has no method_8503 server or that
        // server's method_3724 check is false.
        if (field_14007.method_8503() == null) return;
        if (!field_14007.method_8503().method_3724()) return;
        class_2680 state = field_14007.method_8320(pos);
        ChainReactionHandler.onBlockBroken(field_14008, field_14007, pos, state);
    }
}
