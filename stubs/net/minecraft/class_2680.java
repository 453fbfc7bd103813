// Stand-in for Minecraft's BlockState (class_2680): a named block and the tags that it is in.
package net.minecraft;

import java.util.List;

public class class_2680 {

    public static final class_2680 AIR = new class_2680("air");

    private final String name;
    private final List<class_6862> tags;

    public class_2680(String name, class_6862... tags) {
        this.name = name;
        this.tags = List.of(tags);
    }

    public boolean method_26164(class_6862 tag) {
        return tags.contains(tag);
    }

    @Override
    public String toString() {
        return name;
    }
}
