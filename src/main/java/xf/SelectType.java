package xf;

/**
 * How the employee picker selects: any number of requesters, or a single requestee.
 */
public enum SelectType {
    REQUESTER,
    REQUESTEE
}
