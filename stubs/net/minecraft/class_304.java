// Stand-in for Minecraft's KeyBinding (class_304): counts the presses of its key until they are read.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_304 {

    private static final Map<Integer, class_304> BY_CODE = new HashMap<>();
    private int field_1661;

    public class_304(String translationKey, int code, String category) {
        BY_CODE.put(code, this);
    }

    public static void onKeyPressed(int code) {
        class_304 binding = BY_CODE.get(code);
        if (binding != null) binding.field_1661++;
    }

    public boolean method_1436() {
        if (field_1661 == 0) return false;
        field_1661--;
        return true;
    }
}
