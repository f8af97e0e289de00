package lf;

import java.util.List;

import app.feedback.Requester;

/**
 * The view of {@link EmployeeLoadPresenter}: the screens that search employees to pick from.
 */
public interface SelectEmployeeView {

    /**
     * Called when a search starts, before its results arrive.
     */
    void showProgress();

    /**
     * The matches of the latest search, because an earlier search is disposed before it can
     * answer.
     */
    void showEmployees(List<Requester> employees);

    void showEmployeeError(String message);
}
