// Stand-in for Minecraft's ClientConnection (class_2535): handing a received packet to its listener.
package net.minecraft;

public class class_2535 {
    @SuppressWarnings("unchecked")
    public static <T extends class_2547> void method_10759(class_2596<T> packet, class_2547 listener) {
        packet.method_11054((T) listener);
    }
}
