/*
 * Contract for starting something and for reading or setting its ready flag.
 */
package listeners;

public interface StateListener {

    void onStart();

    boolean isReady();

    void setReady(boolean isReady);
}
