/*
 * Backs an expandable list with poll questions as groups and their answer options as children.
 * Groups are read from the list by position, and children from the map under that same position,
 * so the map's keys must follow the list order. A group row shows the question and its type title.
 * A child row shows the strings of one AnswerOptions.
 */
package questionanswers;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.wellazo.buddyperformance.R;

import java.util.List;
import java.util.Map;

/**
 * Questions as groups, each expanding to the answers it offers. Reads the caller's list and map
 * as they are, so the caller fills them and calls notifyDataSetChanged.
 */
public class QuestionAnswersAdapter extends BaseExpandableListAdapter {

    private final Context context;
    private final List<QuestionGroup> questions;
    private final Map<Integer, List<AnswerOptions>> answersByQuestion;

    public QuestionAnswersAdapter(Context context, List<QuestionGroup> questions,
                                  Map<Integer, List<AnswerOptions>> answersByQuestion) {
        this.context = context;
        this.questions = questions;
        this.answersByQuestion = answersByQuestion;
    }

    @Override
    public int getGroupCount() {
        return questions.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A position with no map entry counts as having no children, so that question opens to
        // nothing.
        List<AnswerOptions> answers = answersByQuestion.get(groupPosition);
        return answers != null ? answers.size() : 0;
    }

    @Override
    public QuestionGroup getGroup(int groupPosition) {
        return questions.get(groupPosition);
    }

    @Override
    public AnswerOptions getChild(int groupPosition, int childPosition) {
        // There is no null check here. The method is only reached for child positions that
        // getChildrenCount reported, and that count needs a map entry.
        return answersByQuestion.get(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions and change whenever the data does, which is why hasStableIds
        // returns false.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // Recycled rows are reused as they are. Both text views are set again below, so no earlier
        // question's text stays visible.
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.item_question_group, parent, false);
        QuestionGroup group = getGroup(groupPosition);
        ((TextView) view.findViewById(R.id.text_question)).setText(group.getQuestion());
        ((TextView) view.findViewById(R.id.text_answer_type)).setText(group.getTypeTitle());
        return view;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.item_answer_options, parent, false);
        // One option a line, in the order the poll lists them.
        ((TextView) view.findViewById(R.id.text_answer_options))
                .setText(TextUtils.join("\n", getChild(groupPosition, childPosition).getOptions()));
        return view;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Children cannot be selected, so the list does not deliver child clicks for them.
        return false;
    }
}
