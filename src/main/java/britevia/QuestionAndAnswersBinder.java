/*
 * Injects a PollDetailPresenter into a QuestionAndAnswersActivity by writing the activity's field
 * directly.
 */
package britevia;

import com.wellazo.buddyperformance.ui.dashboard.poll.questionandanswers.QuestionAndAnswersActivity;

import polldetail.PollDetailPresenter;

public final class QuestionAndAnswersBinder {

    public static void setQuestion(QuestionAndAnswersActivity target, PollDetailPresenter question) {
        target.pollDetailPresenter = question;
    }
}
