package chip;

/**
 * The screen behind a single-chip employee field, told when the chosen employee is removed.
 */
public interface EditChipSingleControlView {

    /**
     * After this call the single-employee field holds no one.
     */
    void onChipRemoved();
}
