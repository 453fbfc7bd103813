/*
 * Builds a centred settings panel whose toggle buttons flip the static fields of
 * AutoToolSwapSettings and save the config after every click. method_25426 lays out the rows from
 * the top down using a running y, and method_25394 draws the separators and labels at offsets
 * worked out from the same row sizes, so the two must change together. Each button reads and
 * writes its field through a getter and setter pair and keeps no copy of the value. Clicking Done
 * or closing the screen saves through AutoToolSwapConfigManager.
 */
package com.example;

import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_437;

@Environment(EnvType.CLIENT)
public class AutoToolSwapSettingsScreen extends class_437 {

    private static final int PANEL_WIDTH = 220;
    private static final int BUTTON_WIDTH = 200;
    private static final int BUTTON_HEIGHT = 20;
    private static final int BUTTON_SPACING = 24;

    /**
     * Panel bounds are set in method_25426 and read by method_25394; until the layout has run they
     * hold their default of zero.
     */
    private int panelX, panelY, panelH;

    public AutoToolSwapSettingsScreen() {
        super(class_2561.method_43470("Auto Tool Swap"));
    }

    @Override
    protected void method_25426() {
        // The height is fixed, not derived from the rows: the Done button ends at panelY + 326,
        // which leaves 34 px of panel below it.
        panelH = 360;
        // Centres the panel; on a screen narrower than 220 px, panelX goes negative and the panel
        // overhangs the left edge.
        panelX = (this.field_22789 - PANEL_WIDTH) / 2;
        panelY = (this.field_22790 - panelH) / 2;

        int buttonX = panelX + 10;
        // Rows start 35 px down, below the title at panelY + 12 and its divider at panelY + 28.
        int y = panelY + 35;

        addButton(buttonX, y, "Mod Enabled",
                () -> AutoToolSwapSettings.enabled,
                v -> AutoToolSwapSettings.enabled = v);
        y += BUTTON_SPACING;

        addButton(buttonX, y, "Sound",
                () -> AutoToolSwapSettings.soundEnabled,
                v -> AutoToolSwapSettings.soundEnabled = v);
        y += BUTTON_SPACING;

        addButton(buttonX, y, "HUD",
                () -> AutoToolSwapSettings.hudEnabled,
                v -> AutoToolSwapSettings.hudEnabled = v);
        y += BUTTON_SPACING;

        addButton(buttonX, y, "Creative Mode",
                () -> AutoToolSwapSettings.workInCreative,
                v -> AutoToolSwapSettings.workInCreative = v);
        y += BUTTON_SPACING;

        // This 15 px gap makes room for the Tools separator drawn at panelY + 136, so the tool
        // rows begin at panelY + 146.
        y += 15;
        addButton(buttonX, y, "Pickaxe",
                () -> AutoToolSwapSettings.usePickaxe,
                v -> AutoToolSwapSettings.usePickaxe = v);
        y += BUTTON_SPACING;

        addButton(buttonX, y, "Axe",
                () -> AutoToolSwapSettings.useAxe,
                v -> AutoToolSwapSettings.useAxe = v);
        y += BUTTON_SPACING;

        addButton(buttonX, y, "Shovel",
                () -> AutoToolSwapSettings.useShovel,
                v -> AutoToolSwapSettings.useShovel = v);
        y += BUTTON_SPACING;

        addButton(buttonX, y, "Shears",
                () -> AutoToolSwapSettings.useShears,
                v -> AutoToolSwapSettings.useShears = v);
        y += BUTTON_SPACING;

        // The second 15 px gap holds the Extra separator at panelY + 247, so Chain Reaction sits
        // at panelY + 257.
        y += 15;
        addButton(buttonX, y, "Chain Reaction",
                () -> AutoToolSwapSettings.chainReaction,
                v -> AutoToolSwapSettings.chainReaction = v);
        y += BUTTON_SPACING;

        // Done lands at panelY + 306, which leaves room for the two warning lines drawn under
        // Chain Reaction.
        y += 25;
        // Done is 80 px wide at panelX + 70, which centres it in the 220 px panel; its action goes
        // through method_25419, so it saves before closing.
        this.method_37063(class_4185.method_46430(
                class_2561.method_43470("Done"),
                btn -> this.method_25419()
        ).method_46434(panelX + 70, y, 80, BUTTON_HEIGHT).method_46431());
    }

    /**
     * The label text comes from the getter when the layout runs, so every run of method_25426
     * shows the current values.
     */
    private void addButton(int x, int y, String name, BooleanSupplier getter, Consumer<Boolean> setter) {
        this.method_37063(class_4185.method_46430(
                getText(name, getter.getAsBoolean()),
                btn -> {
                    // Negates the live field value, not a copy held by the button, so the toggle
                    // stays correct even if the field changed elsewhere after layout.
                    boolean newValue = !getter.getAsBoolean();
                    setter.accept(newValue);
                    // The label is rebuilt from newValue because the button's text is never
                    // re-read from the getter.
                    btn.method_25355(getText(name, newValue));
                    // Saving on every click keeps a change even if the screen is left without
                    // passing through method_25419.
                    AutoToolSwapConfigManager.save();
                }
        ).method_46434(x, y, BUTTON_WIDTH, BUTTON_HEIGHT).method_46431());
    }

    private class_2561 getText(String name, boolean on) {
        // The § codes are Minecraft formatting codes that colour the state green (§a) or red (§c);
        // for example, "Axe: §aON".
        return class_2561.method_43470(name + ": " + (on ? "§aON" : "§cOFF"));
    }

    @Override
    public void method_25394(class_332 g, int mouseX, int mouseY, float delta) {
        // Fills are drawn back to front: the full-screen dimming, then the panel body, a 3 px top
        // accent bar, and 1 px left, right and bottom edges.
        g.method_25294(0, 0, this.field_22789, this.field_22790, 0x99000000);
        g.method_25294(panelX, panelY, panelX + PANEL_WIDTH, panelY + panelH, 0xEE1A1A2E);
        g.method_25294(panelX, panelY, panelX + PANEL_WIDTH, panelY + 3, 0xFF00FF88);
        g.method_25294(panelX, panelY, panelX + 1, panelY + panelH, 0x44FFFFFF);
        g.method_25294(panelX + PANEL_WIDTH - 1, panelY, panelX + PANEL_WIDTH, panelY + panelH, 0x44FFFFFF);
        g.method_25294(panelX, panelY + panelH - 1, panelX + PANEL_WIDTH, panelY + panelH, 0x44FFFFFF);

        String title = "AUTO TOOL SWAP";
        // Centres the text by halving the space left after its rendered width; the same formula
        // places "Tools", "Extra" and both warning lines.
        int titleX = panelX + (PANEL_WIDTH - this.field_22793.method_1727(title)) / 2;
        g.method_51433(this.field_22793, title, titleX, panelY + 12, 0xFF00FF88, false);
        g.method_25294(panelX + 10, panelY + 28, panelX + PANEL_WIDTH - 10, panelY + 29, 0x44FFFFFF);

        // 96 is four rows of BUTTON_SPACING, so the line falls at panelY + 136: 9 px below the
        // Creative Mode button's bottom at 127 and 10 px above the first tool row.
        int toolsSepY = panelY + 35 + 96 + 5;
        g.method_25294(panelX + 10, toolsSepY, panelX + PANEL_WIDTH - 10, toolsSepY + 1, 0x44FFFFFF);
        String toolsText = "Tools";
        g.method_51433(this.field_22793, toolsText, panelX + (PANEL_WIDTH - this.field_22793.method_1727(toolsText)) / 2, toolsSepY - 6, 0x888888, false);

        // The second separator follows the same rule: 35 + 96 + 15 + 96 + 5 = 247, between the
        // Shears button's bottom at 238 and Chain Reaction at 257.
        int extraSepY = panelY + 35 + 96 + 15 + 96 + 5;
        g.method_25294(panelX + 10, extraSepY, panelX + PANEL_WIDTH - 10, extraSepY + 1, 0x44FFFFFF);
        String extraText = "Extra";
        g.method_51433(this.field_22793, extraText, panelX + (PANEL_WIDTH - this.field_22793.method_1727(extraText)) / 2, extraSepY - 6, 0x888888, false);

        // The Chain Reaction row is 10 px below extraSepY; one row past it is panelY + 281, above
        // Done.
        int warnY = extraSepY + 10 + BUTTON_SPACING;
        String warn1 = "§7Singleplayer only!";
        String warn2 = "§7Breaks connected ores";
        g.method_51433(this.field_22793, warn1, panelX + (PANEL_WIDTH - this.field_22793.method_1727(warn1)) / 2, warnY, 0x888888, false);
        g.method_51433(this.field_22793, warn2, panelX + (PANEL_WIDTH - this.field_22793.method_1727(warn2)) / 2, warnY + 10, 0x888888, false);

        // This is called last so the widgets added in method_25426 draw over the panel fills.
        super.method_25394(g, mouseX, mouseY, delta);
    }

    @Override
    public void method_25419() {
        // Saving here as well covers every exit that goes through this method, including the Done
        // button.
        AutoToolSwapConfigManager.save();
        super.method_25419();
    }

    @Override
    public boolean method_25421() {
        return false;
    }
}
