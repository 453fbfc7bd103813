/*
 * Exercises the chain reaction through the host helpers. row places iron ore along x at height 64,
 * the player breaks the block at x 0, the server ticks until the handler has nothing pending, and
 * the test then inspects what is left. The cases cover a vein with a diagonal member next to a
 * different ore, the three conditions a chain needs in order to start, the 64-block cap, the limit
 * set by tool wear, and queued blocks that change before their turn.
 */
package org.dorlelor;

import static host.AutoToolSwapExample.breakAsWoven;
import static host.AutoToolSwapExample.tickUntilChainEnds;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;
import java.util.stream.IntStream;

import com.example.AutoToolSwapSettings;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3481;
import net.minecraft.server.MinecraftServer;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ChainReactionHandlerTest {

    private static final class_2680 IRON = new class_2680("iron_ore", class_3481.field_28988);
    private static final class_2680 COAL = new class_2680("coal_ore", class_3481.field_29193);

    @BeforeEach
    void chainOn() {
        AutoToolSwapSettings.chainReaction = true;
    }

    @Test
    void breakingAnOreBreaksItsWholeVeinAndLeavesAnotherOre() throws Exception {
        class_3218 world = row(true, 2);
        // The block at pos(1) offset by (1,1,1) touches the row only at a corner, so it breaks
        // only if the vein follows diagonal neighbours. The coal at x -1 is adjacent but a
        // different ore, so it must stay.
        List<class_2338> vein = List.of(pos(0), pos(1), pos(1).method_10069(1, 1, 1));
        world.method_8501(vein.get(2), IRON);
        world.method_8501(pos(-1), COAL);
        class_1799 pickaxe = pickaxe(100);

        breakAsWoven(new class_3222(pickaxe), world, pos(0));
        tickUntilChainEnds(world.method_8503());

        vein.forEach(p -> assertEquals(class_2680.AIR, world.method_8320(p)));
        assertEquals(COAL, world.method_8320(pos(-1)));
        assertEquals(vein.stream().map(p -> "iron_ore at " + p).sorted().toList(), world.drops.stream().sorted().toList());
        // Wear equals the vein size, 3: one for the player's break and one for each of the two
        // chained blocks.
        assertEquals(vein.size(), pickaxe.getDamage());
    }

    @Test
    void chainStartsOnlyWhenOnInSingleplayerWithASuitableStack() throws Exception {
        AutoToolSwapSettings.chainReaction = false;
        // Each call must leave 2 of the 3 iron blocks. Only the player's block breaks when the
        // setting is off, when the server is not singleplayer, or when the stack (speed 20,
        // durability 100, no tags) suits no ore.
        assertEquals(2, ironLeft(row(true, 3), pickaxe(100)));
        AutoToolSwapSettings.chainReaction = true;
        assertEquals(2, ironLeft(row(false, 3), pickaxe(100)));
        assertEquals(2, ironLeft(row(true, 3), new class_1799(20, 100)));
    }

    @Test
    void chainStopsAt64ExtraBlocksAndWhereTheToolWearsOut() throws Exception {
        // A 70-block row minus the player's block and at most 64 chained blocks leaves 70 - 65 =
        // 5.
        assertEquals(5, ironLeft(row(true, 70), pickaxe(100)));
        // With durability 3, the player's break and two chained breaks raise the damage to 3.
        // After that the stack counts as worn out and the chain stops, leaving x 3 to 5.
        assertEquals(3, ironLeft(row(true, 6), pickaxe(3)));
    }

    @Test
    void aQueuedBlockStaysWhenNoLongerAnOreOrTheHeldItemCannotHarvestIt() throws Exception {
        class_3218 world = row(true, 3);
        class_2680 stone = new class_2680("stone");

        breakAsWoven(new class_3222(pickaxe(100)), world, pos(0));
        // The block at x 1 becomes stone after the chain has started but before any tick. The
        // handler leaves the stone standing, yet x 2 still breaks.
        world.method_8501(pos(1), stone);
        tickUntilChainEnds(world.method_8503());

        assertEquals(stone, world.method_8320(pos(1)));
        assertEquals(class_2680.AIR, world.method_8320(pos(2)));

        class_3222 player = new class_3222(pickaxe(100));
        breakAsWoven(player, world = row(true, 2), pos(0));
        // The main hand switches to a stack that suits no ore before the first tick, so the queued
        // block at x 1 stays.
        player.mainHand = new class_1799(20, 100);
        tickUntilChainEnds(world.method_8503());
        assertEquals(IRON, world.method_8320(pos(1)));
    }

    private static class_2338 pos(int x) {
        return new class_2338(x, 64, 0);
    }

    // Speed 20 keeps the delay at one tick a block.
    private static class_1799 pickaxe(int durability) {
        return new class_1799(20, durability, class_3481.field_28988, class_3481.field_29193);
    }

    private static class_3218 row(boolean singleplayer, int length) {
        class_3218 world = new class_3218(new MinecraftServer(singleplayer));
        IntStream.range(0, length).forEach(x -> world.method_8501(pos(x), IRON));
        return world;
    }

    private static long ironLeft(class_3218 world, class_1799 tool) throws Exception {
        breakAsWoven(new class_3222(tool), world, pos(0));
        tickUntilChainEnds(world.method_8503());
        // Checks x from 0 to 69, which covers the longest row used. The identity comparison works
        // because every row places the same IRON instance.
        return IntStream.range(0, 70).filter(x -> world.method_8320(pos(x)) == IRON).count();
    }
}
