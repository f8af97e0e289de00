/*
 * Holds integer view identifiers as constants shared by code that looks up views.
 */
package attrs;

public final class ViewIds {

    public static final int dialogContainerId = 2131361937;
    public static final int submitButtonId = 2131362868;
    public static final int ratingBarId = 2131362903;
    public static final int questionTextId = 2131362971;
}
