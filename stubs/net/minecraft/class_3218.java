// Stand-in for Minecraft's ServerWorld (class_3218): block states by position, air where none is set,
// all of it loaded between the build limits, and a record of what was dropped (by class_2248).
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.server.MinecraftServer;

public class class_3218 {

    private final MinecraftServer server;
    private final Map<class_2338, class_2680> blocks = new HashMap<>();
    public final List<String> drops = new ArrayList<>();

    public class_3218(MinecraftServer server) {
        this.server = server;
    }

    public class_2680 method_8320(class_2338 pos) {
        return blocks.getOrDefault(pos, class_2680.AIR);
    }

    public MinecraftServer method_8503() {
        return server;
    }

    public boolean method_8477(class_2338 pos) {
        return pos.y() >= -64 && pos.y() < 320;
    }

    public boolean method_8651(class_2338 pos, boolean drop, class_3222 entity) {
        return blocks.remove(pos) != null;
    }

    public void method_8501(class_2338 pos, class_2680 state) {
        blocks.put(pos, state);
    }
}
