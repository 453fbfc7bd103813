// Stand-in for Minecraft's ServerPlayerEntity (class_3222): a player holding one stack in the main hand.
package net.minecraft;

public class class_3222 {

    public class_1799 mainHand;

    public class_3222(class_1799 mainHand) {
        this.mainHand = mainHand;
    }

    public class_1799 method_6047() {
        return mainHand;
    }
}
