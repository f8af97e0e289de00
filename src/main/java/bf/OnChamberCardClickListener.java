package bf;

/**
 * A tap on a performance chamber card; the position is the one the card was given with the
 * listener.
 */
public interface OnChamberCardClickListener {
    /**
     * The position comes back exactly as it was given; nothing here checks its range.
     */
    void onChamberCardClicked(int position);
}
