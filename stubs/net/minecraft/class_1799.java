// Stand-in for Minecraft's ItemStack (class_1799): a tool, suitable and fast on some tags, that wears out.
package net.minecraft;

import java.util.List;

public class class_1799 {

    private final float speed;
    private final int maxDamage;
    private final List<class_6862> suitableFor;
    private int damage;

    public class_1799(float speed, int maxDamage, class_6862... suitableFor) {
        this.speed = speed;
        this.maxDamage = maxDamage;
        this.suitableFor = List.of(suitableFor);
    }

    public boolean method_7951(class_2680 state) {
        return suitableFor.stream().anyMatch(state::method_26164);
    }

    public float method_7924(class_2680 state) {
        return method_7951(state) ? speed : 1.0f;
    }

    /**
     * Counts as empty once damage reaches maxDamage, unlike Minecraft's isEmpty, which checks the
     * count and air.
     */
    public boolean method_7960() {
        return damage >= maxDamage;
    }

    public void method_7970(int amount, class_3222 entity, class_1304 slot) {
        if (!method_7960()) damage += amount;
    }

    public int getDamage() {
        return damage;
    }
}
