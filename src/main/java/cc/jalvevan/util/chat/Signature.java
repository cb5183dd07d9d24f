/*
 * Declares a single accessor that returns a signature as a byte array.
 */
package cc.jalvevan.util.chat;

public interface Signature {
    byte[] getByteSignature();
}
