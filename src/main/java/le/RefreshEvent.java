package le;

/**
 * Posted on the bus when the lists of notifications and polls should be loaded again.
 */
public class RefreshEvent {
}
