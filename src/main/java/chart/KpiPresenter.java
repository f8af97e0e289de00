package chart;

import com.google.gson.Gson;

import java.util.Calendar;
import java.util.List;

import app.feedback.KpiItem;
import app.feedback.Result;
import app.network.ApiObserver;
import app.network.ApiService2;

import mvp.BasePresenter;

/**
 * Loads the KPIs of the current year. The server answers the signed-in user's KPIs for a year, so
 * the employee id the charts screen passes does not narrow the request.
 */
public class KpiPresenter extends BasePresenter<KpiView> {

    private final ApiService2 api;

    public KpiPresenter(ApiService2 api, Gson parser) {
        this.api = api;
    }

    public void fetch(int employeeId) {
        // Turned on before the request; the hideLoading override below turns it off again.
        getView().showKpiLoading(true);

        ApiObserver<List<KpiItem>> observer = new ApiObserver<List<KpiItem>>() {
            @Override
            protected void onSuccess(List<KpiItem> kpis) {
                getView().onKpisLoaded(kpis);
            }

            @Override
            protected void showError(Result error) {
                getView().onKpiError(error.getResultMessage());
            }

            @Override
            protected void hideLoading() {
                getView().showKpiLoading(false);
            }
        };

        // The year comes from the device clock and default time zone, so around New Year the
        // device decides which year is asked for.
        int year = Calendar.getInstance().get(Calendar.YEAR);
        // Tracked in disposables along with the presenter's other requests.
        disposables.add(api.getKpis(year).subscribeWith(observer));
    }
}
