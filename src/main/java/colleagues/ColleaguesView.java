package colleagues;

import java.util.List;

import app.feedback.EmployeeDetail;

/**
 * A screen that shows an employee's team.
 */
public interface ColleaguesView {
    /**
     * The server's list, passed through unchanged.
     */
    void showColleagues(List<EmployeeDetail> colleagues);

    void showError(String message);
}
