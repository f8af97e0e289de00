package chart;

/**
 * The weighted point shown on the competency card of the charts screen.
 */
public interface WeightedScoreView {
    /**
     * The server's text parsed as a number, so a decimal comma is accepted.
     */
    void onWeightedScoreLoaded(double score);

    void onWeightedScoreError(String msg);
}
