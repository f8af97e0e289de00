/*
 * Looks up nine views in the inflated layout, stores each one in the fragment's matching field and
 * routes save button clicks to saveButtonClick; unbind reverses all of it. Each lookup fails
 * during construction if its id is missing or the view has a different type, so every bound field
 * is non-null until unbind.
 */
package com.wellazo.buddyperformance.ui.dashboard.poll.selectemployee;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.wellazo.buddyperformance.R;
import com.wellazo.buddyperformance.view.SimpleToolbar;

public class SelectEmployeeFragment_ViewBinding implements Unbinder {
  private SelectEmployeeFragment target;

  /**
   * Kept separately so that unbind can remove the click listener after it clears the fragment's
   * saveButton field.
   */
  private View saveButtonView;

  public SelectEmployeeFragment_ViewBinding(final SelectEmployeeFragment target, View source) {
    this.target = target;

    target.scrollRoot = Utils.findRequiredViewAsType(source, R.id.scroll_root, "field 'scrollRoot'", ScrollView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", SimpleToolbar.class);
    target.recyclerEmployee = Utils.findRequiredViewAsType(source, R.id.recycler_employee, "field 'recyclerEmployee'", RecyclerView.class);
    target.rootProgressRequestFeedback = Utils.findRequiredViewAsType(source, R.id.root_progress_request_feedback, "field 'rootProgressRequestFeedback'", ConstraintLayout.class);
    target.progressLayout = Utils.findRequiredViewAsType(source, R.id.layout_progress, "field 'progressLayout'", RelativeLayout.class);
    target.progressIconSuccess = Utils.findRequiredViewAsType(source, R.id.image_progress_icon_success, "field 'progressIconSuccess'", AppCompatImageView.class);
    target.progressLabelSuccess = Utils.findRequiredViewAsType(source, R.id.text_progress_label_success, "field 'progressLabelSuccess'", AppCompatTextView.class);
    target.searchEditText = Utils.findRequiredViewAsType(source, R.id.searchEditText, "field 'searchEditText'", AppCompatEditText.class);
    // The save button is first fetched as a plain View and then cast, so the same view both fills
    // the field and receives the listener.
    View view = Utils.findRequiredView(source, R.id.saveButton, "field 'saveButton' and method 'saveButtonClick'");
    target.saveButton = Utils.castView(view, R.id.saveButton, "field 'saveButton'", AppCompatButton.class);
    saveButtonView = view;
    // The debouncing listener drops rapid repeat taps, so a double tap does not run
    // saveButtonClick twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView
      ) {
        target.saveButtonClick();
      }
    });
  }

  @Override
  public void unbind() {
    SelectEmployeeFragment target = this.target;
    // A second unbind call throws here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scrollRoot = null;
    target.toolbar = null;
    target.recyclerEmployee = null;
    target.rootProgressRequestFeedback = null;
    target.progressLayout = null;
    target.progressIconSuccess = null;
    target.progressLabelSuccess = null;
    target.searchEditText = null;
    target.saveButton = null;

    // Clearing the listener removes the view's reference to the fragment through the listener.
    saveButtonView.setOnClickListener(null);
    saveButtonView = null;
  }
}
