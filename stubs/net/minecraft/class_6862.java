// Stand-in for Minecraft's TagKey (class_6862): a tag's id.
package net.minecraft;

public record class_6862(String id) {
}
