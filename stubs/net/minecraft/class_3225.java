// Stand-in for Minecraft's ServerPlayerInteractionManager (class_3225): the player's own break.
package net.minecraft;

public class class_3225 {

    protected final class_3222 field_14008;
    protected class_3218 field_14007;

    public class_3225(class_3222 player, class_3218 world) {
        field_14008 = player;
        field_14007 = world;
    }

    /**
     * Drops only for a suitable stack, whereas Minecraft also drops blocks that need no tool.
     */
    public boolean method_14266(class_2338 pos) {
        class_2680 state = field_14007.method_8320(pos);
        if (state == class_2680.AIR) return false;
        class_1799 tool = field_14008.method_6047();
        if (tool.method_7951(state)) class_2248.method_9511(state, field_14007, pos, null, field_14008, tool);
        field_14007.method_8651(pos, false, field_14008);
        tool.method_7970(1, field_14008, class_1304.field_6173);
        return true;
    }
}
