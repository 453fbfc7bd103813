/*
 * Drives the mod's client entrypoint through the host helpers. One test opens the screen with the
 * O key, toggles HUD, checks the field, the label and the saved file, then closes the screen with
 * Escape. The other test lays out a bare 400 by 400 screen, renders it, and checks where the grey
 * warning lines fall.
 */
package com.example;

import static host.AutoToolSwapExample.button;
import static host.AutoToolSwapExample.startClient;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.image.BufferedImage;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import org.junit.jupiter.api.Test;

class AutoToolSwapClientTest {

    @Test
    void entrypointOpensTheScreenOnItsKeyTogglesAreSavedAndEscapeCloses() throws Exception {
        class_310 client = startClient();
        AutoToolSwapSettingsScreen screen = assertInstanceOf(AutoToolSwapSettingsScreen.class, client.field_1755);

        // The expectations are derived from the field's current value, because the settings are
        // static and an earlier test or an existing file may already have flipped it.
        boolean before = AutoToolSwapSettings.hudEnabled;
        class_4185 hud = button(screen, "HUD");
        screen.method_25402(hud.x + 1, hud.y + 1, 0);
        assertEquals(!before, AutoToolSwapSettings.hudEnabled);
        // §a (green) and §c (red) are Minecraft colour codes, and the label shows the state after
        // the click.
        assertEquals("HUD: " + (before ? "§cOFF" : "§aON"), hud.method_25369().getString());
        assertTrue(Files.readString(Path.of("config", "autotoolswap.properties")).contains("hudEnabled=" + !before));

        screen.method_25404(256, 0, 0);
        assertNull(client.field_1755);
    }

    @Test
    void warningLinesLieBetweenChainReactionAndDone() {
        AutoToolSwapSettingsScreen screen = new AutoToolSwapSettingsScreen();
        // A null client is enough here because this test never closes the screen, and the stub
        // screen only stores the client.
        screen.method_25423(null, 400, 400);
        class_332 context = new class_332(new BufferedImage(400, 400, BufferedImage.TYPE_INT_ARGB));
        screen.method_25394(context, 0, 0, 0);

        class_4185 chain = button(screen, "Chain"), done = button(screen, "Done");
        // Warning lines are picked out by their §7 grey prefix. Taking 9 pixels as the line
        // height, each line must start below the Chain Reaction button and end above Done.
        List<Integer> warnings = context.texts.stream().filter(t -> t.text().startsWith("§7")).map(t -> t.y()).toList();
        assertEquals(2, warnings.size());
        warnings.forEach(y -> assertTrue(y >= chain.y + chain.height && y + 9 <= done.y));
    }
}
