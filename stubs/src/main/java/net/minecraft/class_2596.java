// Stand-in for Minecraft's Packet (class_2596): apply is the game handling it.
package net.minecraft;

public interface class_2596<T extends class_2547> {
    /**
     * Packets that don't override this do nothing; the game's apply is abstract.
     */
    default void method_11054(T listener) {}
}
