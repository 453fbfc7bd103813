/*
 * Round-trips two settings through the properties file, and checks that loading with no file
 * leaves the fields untouched. Both tests write static fields and the shared config file, so their
 * values carry over into tests that run later.
 */
package com.example;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;

class AutoToolSwapConfigManagerTest {

    @Test
    void loadBringsBackWhatWasSaved() {
        AutoToolSwapSettings.soundEnabled = false;
        AutoToolSwapSettings.minDurabilityLeft = 25;
        AutoToolSwapConfigManager.save();

        // The values are changed after saving, so the assertions can pass only if load restores
        // the saved values from the file.
        AutoToolSwapSettings.soundEnabled = true;
        AutoToolSwapSettings.minDurabilityLeft = 3;
        AutoToolSwapConfigManager.load();

        assertFalse(AutoToolSwapSettings.soundEnabled);
        assertEquals(25, AutoToolSwapSettings.minDurabilityLeft);
    }

    @Test
    void loadWithNoFileKeepsTheFields() throws Exception {
        Files.deleteIfExists(Path.of("config", "autotoolswap.properties"));
        AutoToolSwapSettings.minDurabilityLeft = 7;

        AutoToolSwapConfigManager.load();

        assertEquals(7, AutoToolSwapSettings.minDurabilityLeft);
    }
}
