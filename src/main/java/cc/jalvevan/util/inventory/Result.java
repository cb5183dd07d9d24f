package cc.jalvevan.util.inventory;

/** Where a search found its item: the slot and its category, or slot -1 and NONE. */
public record Result(int slot, ResultType type) {

    public static final Result NONE = new Result(-1, ResultType.NONE);

    public boolean found() {
        return type != ResultType.NONE;
    }
}
