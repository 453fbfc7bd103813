package com.example;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_4185;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

class AutoToolSwapClientTest {

    @Test
    void keyOpensTheScreenWhoseTogglesAreSavedAndEscapeClosesIt() throws Exception {
        new AutoToolSwapClient().onInitializeClient();
        class_310 client = new class_310(400, 400);
        class_304.onKeyPressed(GLFW.GLFW_KEY_O);
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(client);
        AutoToolSwapSettingsScreen screen = assertInstanceOf(AutoToolSwapSettingsScreen.class, client.field_1755);

        boolean before = AutoToolSwapSettings.hudEnabled;
        class_4185 hud = screen.children().stream()
                .filter(b -> b.method_25369().getString().startsWith("HUD:")).findFirst().orElseThrow();
        screen.method_25402(hud.x + 1, hud.y + 1, 0);
        assertEquals(!before, AutoToolSwapSettings.hudEnabled);
        assertEquals("HUD: " + (before ? "§cOFF" : "§aON"), hud.method_25369().getString());
        Properties saved = new Properties();
        try (Reader in = Files.newBufferedReader(Path.of("config", "autotoolswap.properties"))) {
            saved.load(in);
        }
        assertEquals(String.valueOf(!before), saved.getProperty("hudEnabled"));

        screen.method_25404(256, 0, 0);
        assertNull(client.field_1755);
    }
}
