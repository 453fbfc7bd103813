/*
 * Breaks the rest of an ore vein one block at a time after the player mines one block of it.
 * onBlockBroken filters the break, findConnectedOres gathers up to 64 matching blocks by a
 * breadth-first walk, and startChainBreak gives each block a growing delay. scheduleBreak then
 * waits on a daemon thread and hands breakBlock to the level's method_8503 executor. The static
 * processing set is shared by all of these steps: it holds positions already scheduled, and each
 * one is removed as it breaks.
 */
package org.dorlelor;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;
import java.util.Set;

import net.minecraft.class_1304;
import net.minecraft.class_1799;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3481;

public class ChainReactionHandler {

    /**
     * Upper bound on the blocks collected per chain, not counting the block the player broke.
     */
    private static final int MAX_CHAIN = 64;
    /**
     * Holds positions that are scheduled but not yet broken; a break at one of them does not start
     * another chain.
     */
    private static final Set<class_2338> processing = new HashSet<>();

    public static void onBlockBroken(class_3222 player, class_3218 level, class_2338 pos, class_2680 state) {
        if (!isEnabled()) return;
        // Ignores breaks of blocks that are already part of a pending chain.
        if (processing.contains(pos)) return;
        if (!isOre(state)) return;

        class_1799 tool = player.method_6047();
        // The held stack's method_7951 test must accept the ore state; breakBlock repeats the same
        // test before each delayed break.
        if (!tool.method_7951(state)) return;

        // Find connected ores
        List<class_2338> oreChain = findConnectedOres(level, pos, state);
        if (oreChain.isEmpty()) return;

        // Calculate delay based on mining speed
        float miningSpeed = tool.method_7924(state);
        // Worked values: speed 2 gives 5 ticks between blocks and speed 0.5 gives 20. Speed 3
        // gives 3, because the int cast truncates 3.33. Speed 20 gives 0, which the max raises to
        // 1.
        int delayTicks = Math.max(1, (int)(10.0f / miningSpeed)); // Base 10 ticks, faster = less delay

        // Start chain reaction with delays
        startChainBreak(player, level, oreChain, delayTicks);
    }

    /**
     * Walks breadth-first from start over the 26 cells around each block; start is walked but left
     * out of the result, so the other blocks come back in the order they were reached.
     */
    private static List<class_2338> findConnectedOres(class_3218 level, class_2338 start, class_2680 startState) {
        List<class_2338> result = new ArrayList<>();
        Set<class_2338> visited = new HashSet<>();
        Queue<class_2338> queue = new LinkedList<>();

        queue.add(start);
        // Positions are marked visited when first seen, not when polled, so no position is queued
        // twice.
        visited.add(start);

        // The cap is checked on each poll, so the result holds at most 64 positions even if the
        // queue still has more.
        while (!queue.isEmpty() && result.size() < MAX_CHAIN) {
            class_2338 current = queue.poll();
            class_2680 currentState = level.method_8320(current);

            // Re-reads the polled block and walks on from it only if it still shares an ore tag
            // with the start.
            if (isOre(currentState) && isSameOreType(startState, currentState)) {
                if (!current.equals(start)) {
                    result.add(current);
                }

                // Check 26 neighbors
                for (int x = -1; x <= 1; x++) {
                    for (int y = -1; y <= 1; y++) {
                        for (int z = -1; z <= 1; z++) {
                            if (x == 0 && y == 0 && z == 0) continue;
                            class_2338 neighbor = current.method_10069(x, y, z);
                            if (!visited.contains(neighbor)) {
                                // Non-matching neighbours are marked as well, so each position is
                                // looked up at most once as a neighbour.
                                visited.add(neighbor);
                                class_2680 neighborState = level.method_8320(neighbor);
                                if (isOre(neighborState) && isSameOreType(startState, neighborState)) {
                                    queue.add(neighbor);
                                }
                            }
                        }
                    }
                }
            }
        }

        return result;
    }

    private static void startChainBreak(class_3222 player, class_3218 level, List<class_2338> blocks, int delayTicks) {
        // All positions are marked before any thread starts, so onBlockBroken ignores breaks of
        // them in the meantime.
        processing.addAll(blocks);

        for (int i = 0; i < blocks.size(); i++) {
            class_2338 pos = blocks.get(i);
            // With delayTicks 5 and three blocks, the breaks fall at 5, 10 and 15 ticks, which is
            // 250, 500 and 750 ms.
            int delay = delayTicks * (i + 1); // First block: +delay, Second: +2*delay, etc.

            scheduleBreak(player, level, pos, delay);
        }
    }

    private static void scheduleBreak(class_3222 player, class_3218 level, class_2338 pos, int delayTicks) {
        // Use a simple thread-based delay
        Thread thread = new Thread(() -> {
            try {
                Thread.sleep(delayTicks * 50L); // 50ms per tick
                level.method_8503().execute(() -> {
                    breakBlock(player, level, pos);
                });
            } catch (InterruptedException e) {
                // The break will not be posted, so the position is released here instead.
                processing.remove(pos);
            }
        });
        // As daemon threads, these do not keep the JVM alive while breaks are still pending.
        thread.setDaemon(true);
        thread.start();
    }

    private static void breakBlock(class_3222 player, class_3218 level, class_2338 pos) {
        // The position is released first so that every early return below also clears it.
        processing.remove(pos);

        // The world may have changed during the delay, so the loaded check, the ore tag and the
        // player's current held stack are all checked again.
        if (!level.method_8477(pos)) return;

        class_2680 state = level.method_8320(pos);
        if (!isOre(state)) return;

        class_1799 tool = player.method_6047();
        // The held stack is read now, not at scheduling, so if the hand was swapped or emptied,
        // each remaining block returns here without breaking.
        if (tool.method_7960() || !tool.method_7951(state)) return;

        // Drop items
        class_2248.method_9511(state, level, pos, null, player, tool);

        // Destroy block
        level.method_8651(pos, false, player);

        // Damage tool
        tool.method_7970(1, player, class_1304.field_6173);
    }

    /**
     * True when the state carries any of eight class_3481 tags; adding a tag here also needs a
     * matching clause in isSameOreType.
     */
    private static boolean isOre(class_2680 state) {
        return state.method_26164(class_3481.field_29193) ||
                state.method_26164(class_3481.field_28988) ||
                state.method_26164(class_3481.field_29195) ||
                state.method_26164(class_3481.field_23062) ||
                state.method_26164(class_3481.field_28990) ||
                state.method_26164(class_3481.field_28991) ||
                state.method_26164(class_3481.field_28989) ||
                state.method_26164(class_3481.field_29194);
    }

    /**
     * Two states match when both carry at least one of the same tags from the eight; a state with
     * none of them never matches.
     */
    private static boolean isSameOreType(class_2680 a, class_2680 b) {
        return (a.method_26164(class_3481.field_29193) && b.method_26164(class_3481.field_29193)) ||
                (a.method_26164(class_3481.field_28988) && b.method_26164(class_3481.field_28988)) ||
                (a.method_26164(class_3481.field_29195) && b.method_26164(class_3481.field_29195)) ||
                (a.method_26164(class_3481.field_23062) && b.method_26164(class_3481.field_23062)) ||
                (a.method_26164(class_3481.field_28990) && b.method_26164(class_3481.field_28990)) ||
                (a.method_26164(class_3481.field_28991) && b.method_26164(class_3481.field_28991)) ||
                (a.method_26164(class_3481.field_28989) && b.method_26164(class_3481.field_28989)) ||
                (a.method_26164(class_3481.field_29194) && b.method_26164(class_3481.field_29194));
    }

    /**
     * Reads AutoToolSwapSettings.chainReaction by name through reflection; any failure, such as
     * the class or field being absent or renamed, makes the feature count as off.
     */
    public static boolean isEnabled() {
        try {
            Class<?> settingsClass = Class.forName("com.example.AutoToolSwapSettings");
            return (Boolean) settingsClass.getField("chainReaction").get(null);
        } catch (Exception e) {
            return false;
        }
    }
}
