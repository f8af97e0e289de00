package chart;

import java.util.List;

import app.feedback.KpiItem;

/**
 * The KPI card of the charts screen.
 */
public interface KpiView {
    /**
     * Called with true before the KPI request is sent.
     */
    void showKpiLoading(boolean isLoading);

    void onKpisLoaded(List<KpiItem> items);

    void onKpiError(String msg);
}
