package util;

/**
 * The kinds of feed box items, by the server's inbox_item_type.
 */
public enum FeedItemTypes {
    FEEDBACK,
    GENERAL_SURVEY,
    WORKER_SURVEY,
    UNKNOWN;

    /**
     * Types 1 to 3 in declaration order; any other value is UNKNOWN, which the feed leaves alone.
     */
    public static FeedItemTypes getType(int inboxItemType) {
        // The cases are written out rather than taken from ordinal(), so 0 and anything above 3
        // give UNKNOWN.
        switch (inboxItemType) {
            case 1:
                return FEEDBACK;
            case 2:
                return GENERAL_SURVEY;
            case 3:
                return WORKER_SURVEY;
            default:
                return UNKNOWN;
        }
    }
}
