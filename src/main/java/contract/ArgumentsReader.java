package contract;

/**
 * A screen that copies its launch arguments into fields before it builds its views.
 */
public interface ArgumentsReader {
    /**
     * Runs before the views are built, so they can use the copied fields.
     */
    void readArguments();
}
