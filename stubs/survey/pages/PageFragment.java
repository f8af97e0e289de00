// Stand-in for the Instabug SDK's survey page (the SDK is not used: the files that carry its parts
// call internals of one build that no published artifact matches); survey/pages/PageAdapter and
// PagesView hold pages of this type.
package survey.pages;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.instabug.survey.R;
import com.instabug.survey.ui.custom.RatingView;

import questions.Question;

/**
 * One question and its answer: stars (ten for an NPS question) for a rating, a text field
 * otherwise. The answer is written into the question as it is given.
 */
public class PageFragment extends Fragment {
    private static final String KEY_QUESTION = "question";

    public static PageFragment newInstance(Question question) {
        Bundle args = new Bundle();
        args.putSerializable(KEY_QUESTION, question);
        PageFragment fragment = new PageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.ibg_survey_page_sdk, container, false);
        final Question question = (Question) requireArguments().getSerializable(KEY_QUESTION);
        ((TextView) view.findViewById(R.id.ibg_survey_page_title)).setText(question.getTitle());
        RatingView rating = view.findViewById(R.id.ibg_survey_page_rating);
        EditText text = view.findViewById(R.id.ibg_survey_page_answer);
        if (question.isRating()) {
            text.setVisibility(View.GONE);
            rating.setNumStars(question.getType() == Question.TYPE_NPS ? 10 : 5);
            if (question.getAnswer() != null) rating.setRating(Float.parseFloat(question.getAnswer()), false);
            rating.setOnRatingChangeListener((ratingView, value, fromUser) -> question.setAnswer(String.valueOf((int) value)));
        } else {
            rating.setVisibility(View.GONE);
            text.setText(question.getAnswer());
            text.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    question.setAnswer(s.length() > 0 ? s.toString() : null);
                }
            });
        }
        return view;
    }
}
