// Stand-in for the Instabug SDK's survey question screen (the SDK is not used: the files that carry
// its parts call internals of one build that no published artifact matches), written from the call
// in survey/ui/BaseSurveyFragment; it is the screen survey/pages/PagesView describes.
package survey.ui;

import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.instabug.library.core.ui.InstabugBaseFragment;
import com.instabug.survey.R;
import com.instabug.survey.models.Survey;

import java.util.ArrayList;
import java.util.List;

import host.SurveyHost;
import questions.Question;
import survey.pages.PageAdapter;
import survey.pages.PageFragment;
import survey.pages.PagesView;

/**
 * All of a survey's questions, one page each: swipe or "Next" moves on, "Next" on the last page
 * submits the survey to the host, and the close button leaves it.
 */
public class QuestionFragment extends InstabugBaseFragment implements PagesView {
    private static final String KEY_SURVEY = "survey";
    private static final String KEY_HAS_TRANSACTION = "has_transaction";

    private Survey survey;
    private ViewPager pager;
    private View loading;

    /**
     * @param hasTransaction whether page changes are animated
     */
    public static QuestionFragment newInstance(Survey survey, boolean hasTransaction) {
        Bundle args = new Bundle();
        args.putSerializable(KEY_SURVEY, survey);
        args.putBoolean(KEY_HAS_TRANSACTION, hasTransaction);
        QuestionFragment fragment = new QuestionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayout() {
        return R.layout.ibg_survey_pages_sdk;
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        survey = (Survey) requireArguments().getSerializable(KEY_SURVEY);
        pager = (ViewPager) findViewById(R.id.ibg_survey_pager);
        loading = findViewById(R.id.ibg_survey_loading);
        findViewById(R.id.ibg_survey_next_btn).setOnClickListener(v -> showNextPage());
        findViewById(R.id.ibg_survey_back_btn).setOnClickListener(v -> showPreviousPage());
        findViewById(R.id.ibg_survey_close_btn).setOnClickListener(v -> dismiss());
        List<PageFragment> pages = new ArrayList<>();
        for (Question question : survey.getQuestions()) {
            pages.add(PageFragment.newInstance(question));
        }
        setPages(pages);
    }

    @Override
    public void setPages(List<PageFragment> fragments) {
        pager.setAdapter(new PageAdapter(getChildFragmentManager(), fragments));
    }

    @Override
    public void showNextPage() {
        int next = pager.getCurrentItem() + 1;
        if (next < pager.getAdapter().getCount()) {
            pager.setCurrentItem(next, requireArguments().getBoolean(KEY_HAS_TRANSACTION));
        } else if (getActivity() instanceof SurveyHost) {
            showLoading();
            ((SurveyHost) getActivity()).onSurveySubmitted(survey);
        }
    }

    @Override
    public void showPreviousPage() {
        if (pager.getCurrentItem() > 0) {
            pager.setCurrentItem(pager.getCurrentItem() - 1, requireArguments().getBoolean(KEY_HAS_TRANSACTION));
        }
    }

    @Override
    public void showLoading() {
        pager.setVisibility(View.INVISIBLE);
        loading.setVisibility(View.VISIBLE);
    }

    @Override
    public void dismiss() {
        if (getActivity() instanceof SurveyHost) {
            ((SurveyHost) getActivity()).exitSurvey(survey);
        }
    }
}
