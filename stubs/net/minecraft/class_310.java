// Stand-in for Minecraft's MinecraftClient (class_310): a window of a fixed size and the screen shown
// in it.
package net.minecraft;

public class class_310 {

    public class_437 field_1755;
    private final int width, height;

    public class_310(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public void method_1507(class_437 screen) {
        field_1755 = screen;
        if (screen != null) screen.method_25423(this, width, height);
    }
}
