package com.example;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;

class AutoToolSwapConfigManagerTest {

    @Test
    void loadBringsBackWhatWasSaved() {
        AutoToolSwapSettings.soundEnabled = false;
        AutoToolSwapSettings.chainReaction = true;
        AutoToolSwapSettings.minDurabilityLeft = 25;
        AutoToolSwapConfigManager.save();

        AutoToolSwapSettings.soundEnabled = true;
        AutoToolSwapSettings.chainReaction = false;
        AutoToolSwapSettings.minDurabilityLeft = 3;
        AutoToolSwapConfigManager.load();

        assertFalse(AutoToolSwapSettings.soundEnabled);
        assertTrue(AutoToolSwapSettings.chainReaction);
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
