// Plays the host's part on the mod's real classes and the stand-ins in stubs/: what Fabric Loader
// and Minecraft would do, and no more.
package host;

import java.awt.image.BufferedImage;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Set;
import javax.imageio.ImageIO;

import com.google.gson.JsonParser;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3225;
import net.minecraft.class_332;
import net.minecraft.class_3481;
import net.minecraft.class_437;
import net.minecraft.class_4185;
import net.minecraft.server.MinecraftServer;
import org.dorlelor.ChainReactionHandler;
import org.dorlelor.mixin.BlockBreakMixin;
import org.lwjgl.glfw.GLFW;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Runs the mod's client side and then its server side in one process against the classes under
 * stubs. The tests import its static helpers, so a change to those helpers also changes what the
 * tests check.
 */
public class AutoToolSwapExample {

    public static void main(String[] args) throws Exception {
        // A new game folder: nothing saved yet.
        Path settings = Path.of("config", "autotoolswap.properties");
        // With no file, the mod's load at startup returns early and leaves AutoToolSwapSettings at
        // its initial values, so the file printed below shows only what the two clicks changed.
        Files.deleteIfExists(settings);

        class_310 client = startClient();
        // startClient pressed O once and ran one tick, and the tick listener answered that press
        // by opening the settings screen.
        class_437 screen = client.field_1755;
        System.out.println("Client: O pressed, open: " + screen.getClass().getSimpleName());
        screen.children().forEach(b -> System.out.println("  " + b.method_25369().getString()));
        for (String name : List.of("Sound", "Chain Reaction")) {
            class_4185 toggle = button(screen, name);
            // The click lands one pixel inside the button's top-left corner, which class_437
            // counts as a hit because it tests x <= mouse < x + width. The client test shows that
            // a click also writes the file, so the file is read only after both clicks.
            screen.method_25402(toggle.x + 1, toggle.y + 1, 0);
            System.out.println("Clicked: " + toggle.method_25369().getString());
        }
        System.out.println(settings + ":\n" + Files.readString(settings));
        BufferedImage image = new BufferedImage(400, 400, BufferedImage.TYPE_INT_ARGB);
        screen.method_25394(new class_332(image), 0, 0, 0);
        // The target folder must already exist, because ImageIO does not create folders.
        ImageIO.write(image, "png", Path.of("target", "settings-screen.png").toFile());
        System.out.println("Drawn: target/settings-screen.png");
        // 256 is GLFW's Escape key code. Closing goes through method_1507(null), so the client's
        // screen becomes null.
        screen.method_25404(256, 0, 0);
        System.out.println("Escape, screen closed: " + (client.field_1755 == null));

        // true makes the server singleplayer, which a chain needs to start; the handler test shows
        // that a non-singleplayer server breaks only the player's block.
        class_3218 world = new class_3218(new MinecraftServer(true));
        // The fourth position lies one step diagonally from the third, as in the handler test,
        // where such a block still counts as part of the vein. The coal at x -1 is a different ore
        // and should stay.
        List<class_2338> blocks = List.of(new class_2338(-1, 64, 0), new class_2338(0, 64, 0), new class_2338(1, 64, 0), new class_2338(2, 65, 1));
        world.method_8501(blocks.get(0), new class_2680("coal_ore", class_3481.field_29193));
        class_2680 iron = new class_2680("iron_ore", class_3481.field_28988);
        blocks.subList(1, 4).forEach(p -> world.method_8501(p, iron));
        // The tests use speed 20, which keeps the delay at one tick a block, so speed 8 can make
        // blocks wait longer. The tick loop below therefore waits for the queue to empty instead
        // of counting ticks.
        class_1799 pickaxe = new class_1799(8, 250, class_3481.field_28988, class_3481.field_29193);
        System.out.println("Server: the player breaks " + blocks.get(1));
        // As in the handler test, the three iron blocks should turn to air, the coal should stay,
        // three drops should be recorded and the wear should reach 3: one for the player's break
        // and one for each chained block.
        breakAsWoven(new class_3222(pickaxe), world, blocks.get(1));
        tickUntilChainEnds(world.method_8503());
        blocks.forEach(p -> System.out.println("  " + p + ": " + world.method_8320(p)));
        System.out.println("Dropped: " + world.drops);
        System.out.println("Pickaxe wear: " + pickaxe.getDamage());
    }

    // Fabric Loader starts the entrypoint in fabric.mod.json; the client counts a press on O and ticks.
    public static class_310 startClient() throws Exception {
        // Reads the first client entrypoint from fabric.mod.json on the classpath, so the class
        // started is the one the mod declares.
        var mod = new JsonParser().parse(new InputStreamReader(
                AutoToolSwapExample.class.getResourceAsStream("/fabric.mod.json"))).getAsJsonObject();
        String entrypoint = mod.getAsJsonObject("entrypoints").getAsJsonArray("client").get(0).getAsString();
        System.out.println("Loader: " + entrypoint + ".onInitializeClient()");
        ((ClientModInitializer) Class.forName(entrypoint).getConstructor().newInstance()).onInitializeClient();
        class_310 client = new class_310(400, 400);
        class_304.onKeyPressed(GLFW.GLFW_KEY_O);
        // One press followed by one tick: the listener drains the counted press and opens one
        // screen for it.
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(client);
        return client;
    }

    /**
     * Matches by label prefix because toggle labels end in a state such as ": §aON". Returns the
     * first button in the order they were added, and throws NoSuchElementException when none
     * matches.
     */
    public static class_4185 button(class_437 screen, String label) {
        return screen.children().stream()
                .filter(b -> b.method_25369().getString().startsWith(label)).findFirst().orElseThrow();
    }

    // What the woven class_3225 does: BlockBreakMixin's handler at the head of method_14266.
    public static boolean breakAsWoven(class_3222 player, class_3218 world, class_2338 pos) throws Exception {
        // The anonymous subclass fills the mixin's shadow fields with the same player and world
        // that the class_3225 below receives, so the handler sees what the woven method would see.
        BlockBreakMixin mixin = new BlockBreakMixin() {{
            field_14008 = player;
            field_14007 = world;
        }};
        Method head = BlockBreakMixin.class.getDeclaredMethod("onBlockDestroy", class_2338.class, CallbackInfoReturnable.class);
        head.setAccessible(true);
        // The head handler runs first, while the block is still in the world. The callback's
        // result is not read, so the player's own break below runs in every case.
        head.invoke(mixin, pos, new CallbackInfoReturnable<Boolean>("method_14266", false));
        return new class_3225(player, world).method_14266(pos);
    }

    // Ticks the server until the handler has no break pending, or ten seconds pass.
    public static void tickUntilChainEnds(MinecraftServer server) throws Exception {
        // The set object is fetched once, so the loop sees changes made to that set but would not
        // see a new set assigned to the field.
        Field processing = ChainReactionHandler.class.getDeclaredField("processing");
        processing.setAccessible(true);
        Set<?> pending = (Set<?>) processing.get(null);
        long deadline = System.currentTimeMillis() + 10_000;
        // The do-while always runs at least one tick, so tasks queued by the break run even when
        // the set is already empty. The 50 ms sleep matches the game's 20 ticks a second.
        do {
            Thread.sleep(50);
            server.runTasks();
        } while (!pending.isEmpty() && System.currentTimeMillis() < deadline);
    }
}
