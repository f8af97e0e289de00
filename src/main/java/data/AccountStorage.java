package data;

/**
 * Storage of the signed-in account that the login screen empties before a new sign-in.
 */
public interface AccountStorage {
    /**
     * Called before a new sign-in, so nothing of the previous account stays.
     */
    void clear();
}
