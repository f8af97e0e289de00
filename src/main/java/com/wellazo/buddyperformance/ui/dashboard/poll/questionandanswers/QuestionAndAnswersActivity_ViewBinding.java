/*
 * Looks up the activity's toolbar, expandable list and progress layout in the given root view and
 * writes each into the activity's matching field; unbind later clears them. Each lookup fails
 * during construction if its id is absent from the layout or the view has a different type.
 */
package com.wellazo.buddyperformance.ui.dashboard.poll.questionandanswers;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.wellazo.buddyperformance.R;
import com.wellazo.buddyperformance.view.SimpleToolbar;

public final class QuestionAndAnswersActivity_ViewBinding implements Unbinder {
  private QuestionAndAnswersActivity target;

  public QuestionAndAnswersActivity_ViewBinding(QuestionAndAnswersActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", SimpleToolbar.class);
    target.questionAndAnswersExpandableListView = Utils.findRequiredViewAsType(source, R.id.questionAndAnswersExpandableListView, "field 'questionAndAnswersExpandableListView'", ExpandableListView.class);
    target.progressLayout = Utils.findRequiredViewAsType(source, R.id.layout_progress, "field 'progressLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    QuestionAndAnswersActivity target = this.target;
    // A second unbind call ends here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.questionAndAnswersExpandableListView = null;
    target.progressLayout = null;
  }
}
