/*
 * Lists Requester employees, each row showing a photo, a name and a radio button checked when the
 * employee's id is in selectedIds. Tapping a row changes the selection according to mode:
 * REQUESTER toggles the id, while REQUESTEE replaces the selection with the tapped id. After a tap
 * or a new list, the listener learns whether the selection is empty, and all rows rebind.
 * Selection is kept by id, so it survives replacing the list, and getSelectedEmployees maps the
 * ids back to Requester objects from a given list.
 */
package com.wellazo.buddyperformance.ui.feedback;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.LogUtils;
import com.wellazo.buddyperformance.R;

import app.feedback.Requester;

import java.util.ArrayList;
import java.util.HashSet;

import filter.EmployeeFilter;

import util.ImageLoader;
import xf.SelectType;

public class EmployeeAdapter extends RecyclerView.Adapter<EmployeeAdapter.ViewHolder> implements Filterable {

  /**
   * Ids rather than objects, so a selection stays valid across replaced lists; adding an id twice
   * keeps one entry.
   */
  private final HashSet<Integer> selectedIds = new HashSet<>();
  private ArrayList<Requester> employees;
  /**
   * Must be set before the first tap, because the switch in onEmployeeClicked throws
   * NullPointerException on a null mode.
   */
  private SelectType mode;
  private SelectionListener listener;
  private EmployeeFilter filter;

  /**
   * With no listener set, the selection change is only logged.
   */
  private void notifyListener() {
    if (listener != null) {
      if (selectedIds.isEmpty()) {
        listener.onSelectionEmpty();
      } else {
        listener.onEmployeesSelected();
      }
    } else {
      LogUtils.i("EmployeeAdapterListener", "NULL");
    }
  }

  private void onEmployeeClicked(Requester item, View view) {

    // A mode other than the two cases leaves the selection unchanged but still notifies and
    // rebinds.
    switch (mode) {

      case REQUESTER:
        if (selectedIds.contains(item.getId())) {
          selectedIds.remove(item.getId());
        } else {
          selectedIds.add(item.getId());
        }
        break;
      // For example, with {3} selected, tapping 5 gives {5}, and tapping 5 again keeps {5} rather
      // than clearing it.
      case REQUESTEE:
        // Only a single employee can be selected in this mode.
        if (!selectedIds.isEmpty()) {
          selectedIds.clear();
        }
        selectedIds.add(item.getId());
        break;
    }
    notifyListener();
    // A full rebind is needed because in REQUESTEE mode a tap can uncheck a different row.
    notifyDataSetChanged();
  }

  public void setSelectionListener(SelectionListener listener) {
    this.listener = listener;
  }

  /**
   * Neither notifies the listener nor rebinds; a following setEmployees does both.
   */
  public void addSelectedIds(ArrayList<Integer> ids) {
    selectedIds.addAll(ids);
  }

  /**
   * Empties the held list in place, which is the same list object passed to setEmployees; selected
   * ids are kept.
   */
  public void clearEmployees() {
    if (employees == null) {
      return;
    }
    employees.clear();
    notifyDataSetChanged();
  }

  public Requester getEmployee(int index) {
    return employees.get(index);
  }

  /**
   * Returns the selected employees of the given list (the whole list, not only the filtered one
   * shown), kept in list order.
   */
  public ArrayList<Requester> getSelectedEmployees(ArrayList<Requester> from) {
    ArrayList<Requester> ee = new ArrayList<>();
    for (Requester employee : from) {
      if (selectedIds.contains(employee.getId())) {
        ee.add(employee);
      }
    }
    return ee;
  }

  @Override public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
    final Requester item = employees.get(position);

    holder.itemView.setOnClickListener(view -> onEmployeeClicked(item, view));

    ImageLoader.load(holder.itemView.getContext(), holder.imageProfilePhoto, item.getImageUrl());

    holder.textName.setText(item.getFullName());

    // The checked state is derived from selectedIds on every bind, so recycled rows never keep a
    // stale check.
    holder.radioButton.setChecked(selectedIds.contains(item.getId()));
  }

  @NonNull @Override
  public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.item_employee, parent, false);

    return new ViewHolder(view);
  }

  public void setMode(SelectType mode) {
    this.mode = mode;
  }

  public void setEmployees(ArrayList<Requester> employeeArrayList) {
    employees = employeeArrayList;
    // The selection is not cleared here, so the listener is told whether the existing ids are
    // still non-empty.
    notifyListener();
    notifyDataSetChanged();
  }

  @Override public int getItemCount() {
    return employees != null ? employees.size() : 0;
  }

  /**
   * Created on the first call with the list held at that moment and reused afterwards, so a list
   * set later by setEmployees is not passed to it.
   */
  @Override public Filter getFilter() {
    if (filter == null) {
      filter = new EmployeeFilter(employees, this);
    }
    return filter;
  }

  public static class ViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.text_name) AppCompatTextView textName;
    @BindView(R.id.image_profile_photo) ImageView imageProfilePhoto;
    @BindView(R.id.radioButton) RadioButton radioButton;

    public ViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }

  /**
   * onEmployeesSelected fires when at least one id is selected after a change, and
   * onSelectionEmpty fires when none is.
   */
  public interface SelectionListener {
    void onEmployeesSelected();

    void onSelectionEmpty();
  }
}
