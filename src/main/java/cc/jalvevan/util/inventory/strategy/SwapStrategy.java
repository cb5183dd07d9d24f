/*
 * Takes a Result for swap, and an int plus a Result for swapBack; each returns a boolean.
 */
package cc.jalvevan.util.inventory.strategy;

import cc.jalvevan.util.inventory.Result;

public interface SwapStrategy {
    boolean swap(Result result);
    boolean swapBack(int old, Result result);
}
