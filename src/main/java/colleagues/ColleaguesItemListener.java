package colleagues;

import app.feedback.EmployeeDetail;

/**
 * A tap on a colleague in the team list.
 */
public interface ColleaguesItemListener {
    /**
     * Gets the colleague object from the loaded team list.
     */
    void onColleagueSelected(EmployeeDetail colleague);
}
