// Stand-in for the Instabug SDK's base reporting presenter (the SDK is not used: the files that
// carry its parts call internals of one build that no published artifact matches), written from the
// calls in bugreport/BugReportPresenter.
package reporting;

import android.content.Context;

import com.instabug.library.network.NetworkManager;
import com.instabug.library.network.Request;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.lang.ref.WeakReference;

import org.json.JSONException;
import org.json.JSONObject;

import threading.ThreadSchedulers;

/**
 * Sends the report written on its screen, with the screen's header as its title, to the reporting
 * server when reporting is available, and tells the screen how it went.
 */
public abstract class BaseReportingPresenter implements ReportingPresenter {
    protected WeakReference<ReportingView> view;
    private final NetworkManager networkManager = new NetworkManager();

    public BaseReportingPresenter(ReportingView view) {
        this.view = new WeakReference<>(view);
    }

    @Override
    public void sendReport(Context context, String message) {
        ReportingView reportingView = view.get();
        if (reportingView == null) return;
        if (!isReportingAvailable()) {
            reportingView.onReportingUnavailable();
            return;
        }
        Request request = networkManager.buildRequest(context, Request.Endpoint.REPORT_BUG, Request.RequestMethod.Post);
        try {
            request.addRequestBodyParameter("title", getHeader());
            request.addRequestBodyParameter("message", message);
        } catch (JSONException e) {
            reportingView.onReportFailed(e);
            return;
        }
        networkManager.doRequest(request)
                .map(response -> new JSONObject((String) response.getResponseBody()).getString("id"))
                .subscribeOn(ThreadSchedulers.networkScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(id -> {
                    ReportingView current = view.get();
                    if (current != null) current.onReportSent(id);
                }, error -> {
                    ReportingView current = view.get();
                    if (current != null) current.onReportFailed(error);
                });
    }
}
