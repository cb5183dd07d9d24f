/*
 * Four constants: three named inventory regions, plus NONE.
 */
package cc.jalvevan.util.inventory;

public enum ResultType {
    HOTBAR,
    INVENTORY,
    OFFHAND,
    NONE
}
