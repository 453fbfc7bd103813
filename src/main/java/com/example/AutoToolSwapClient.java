/*
 * Client entrypoint: it loads the saved settings once, registers the O key binding, and at the end
 * of every client tick opens a settings screen for each press counted since the last tick.
 */
package com.example;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_304;
import org.lwjgl.glfw.GLFW;

@Environment(EnvType.CLIENT)
public class AutoToolSwapClient implements ClientModInitializer {

    @Override
    public void onInitializeClient() {
        AutoToolSwapConfigManager.load();

        class_304 settingsKey = KeyBindingHelper.registerKeyBinding(
                new class_304("key.autotoolswap.settings", GLFW.GLFW_KEY_O, "category.autotoolswap"));

        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // method_1436 consumes one counted press per call, so two presses within one tick open
            // two screens in turn, and the last one stays.
            while (settingsKey.method_1436()) {
                client.method_1507(new AutoToolSwapSettingsScreen());
            }
        });
    }
}
