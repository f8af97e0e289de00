package chips;

/**
 * The screen behind a multi-chip employee field, told whenever a chip is added or removed.
 */
public interface EditChipControlView {

    /**
     * True while at least one chip remains; sent after every add, removal and clear.
     */
    void onEmployeeSelectionChanged(boolean hasEmployee);
}
