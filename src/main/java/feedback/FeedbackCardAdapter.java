package feedback;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.wellazo.buddyperformance.R;

import java.util.List;

import app.feedback.Competency;
import app.feedback.FeedbackSummary;

/**
 * Makes one card per competency of a feedback request. The like and pass overlays start hidden;
 * the screen fades them in while the top card is dragged. The comment button opens the screen's
 * comment dialog for the top card.
 */
public class FeedbackCardAdapter extends ArrayAdapter<FeedbackSummary> {

    private final int resource;
    private final FeedbackDialogView dialogView;

    public FeedbackCardAdapter(Context context, int resource, List<FeedbackSummary> cards, FeedbackDialogView dialogView) {
        super(context, resource, cards);
        this.resource = resource;
        this.dialogView = dialogView;
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        // A recycled card keeps its earlier contents, so every field below is set again.
        View view = convertView != null
                ? convertView
                : LayoutInflater.from(getContext()).inflate(resource, parent, false);
        // Every card must carry an employee competency that holds its competency.
        Competency competency = getItem(position).getEmployeeCompetency().competency();

        ((TextView) view.findViewById(R.id.text_category_name)).setText(competency.getCategoryName());
        ((TextView) view.findViewById(R.id.text_competency)).setText(competency.getName());
        ((TextView) view.findViewById(R.id.text_competency_description)).setText(competency.getDescription());
        // Reset on every bind, because a recycled card may keep the alpha left from a drag.
        view.findViewById(R.id.layout_drag_like).setAlpha(0);
        view.findViewById(R.id.layout_drag_pass).setAlpha(0);
        // The click ignores position, since the dialog is always for the top card.
        view.findViewById(R.id.button_comment).setOnClickListener(v -> dialogView.showCommentDialog());
        return view;
    }
}
