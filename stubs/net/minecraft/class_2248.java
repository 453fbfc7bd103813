// Stand-in for Minecraft's Block (class_2248): dropping a block's stacks records the drop in the world.
package net.minecraft;

public class class_2248 {

    public static void method_9511(class_2680 state, class_3218 world, class_2338 pos, Object blockEntity,
                                   class_3222 entity, class_1799 tool) {
        world.drops.add(state + " at " + pos);
    }
}
