// Stand-in for Minecraft's Screen (class_437): holds its buttons, draws them, presses the one under a
// click and closes on Escape.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_437 {

    protected int field_22789, field_22790;
    protected class_327 field_22793;
    protected class_310 field_22787;
    private final List<class_4185> buttons = new ArrayList<>();

    protected class_437(class_2561 title) {
    }

    public void method_25423(class_310 client, int width, int height) {
        field_22787 = client;
        field_22789 = width;
        field_22790 = height;
        field_22793 = new class_327();
        buttons.clear();
        method_25426();
    }

    protected void method_25426() {
    }

    protected <T extends class_4185> T method_37063(T button) {
        buttons.add(button);
        return button;
    }

    public List<class_4185> children() {
        return buttons;
    }

    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        for (class_4185 b : buttons) {
            context.method_25294(b.x, b.y, b.x + b.width, b.y + b.height, 0xFF555555);
            String label = b.method_25369().getString();
            int labelX = b.x + (b.width - field_22793.method_1727(label)) / 2;
            context.method_51433(field_22793, label, labelX, b.y + 6, 0xFFFFFFFF, true);
        }
    }

    /**
     * Presses a button for any mouse button, unlike Minecraft, where buttons answer only the left
     * one.
     */
    public boolean method_25402(double mouseX, double mouseY, int button) {
        for (class_4185 b : buttons) {
            if (mouseX >= b.x && mouseX < b.x + b.width
                    && mouseY >= b.y && mouseY < b.y + b.height) {
                b.method_25306();
                return true;
            }
        }
        return false;
    }

    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        // Closes without asking method_25421, unlike Minecraft, which checks shouldCloseOnEsc
        // first.
        if (keyCode != 256) return false;
        method_25419();
        return true;
    }

    public void method_25419() {
        field_22787.method_1507(null);
    }

    public boolean method_25421() {
        return true;
    }
}
