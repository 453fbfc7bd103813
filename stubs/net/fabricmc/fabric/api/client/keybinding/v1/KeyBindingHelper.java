// Stand-in for Fabric API's KeyBindingHelper: the key binding is counted by its own key (class_304).
package net.fabricmc.fabric.api.client.keybinding.v1;

import net.minecraft.class_304;

public class KeyBindingHelper {

    public static class_304 registerKeyBinding(class_304 keyBinding) {
        return keyBinding;
    }
}
