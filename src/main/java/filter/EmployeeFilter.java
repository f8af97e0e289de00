package filter;

import android.widget.Filter;

import com.wellazo.buddyperformance.ui.feedback.EmployeeAdapter;

import java.util.ArrayList;
import java.util.Locale;

import app.feedback.Requester;

/**
 * Narrows an employee adapter to the employees whose name holds the typed text, ignoring case.
 * It always filters the list it was made with, so clearing the text brings every employee back.
 */
public class EmployeeFilter extends Filter {

    private final ArrayList<Requester> employees;
    private final EmployeeAdapter adapter;

    public EmployeeFilter(ArrayList<Requester> employees, EmployeeAdapter adapter) {
        this.employees = employees;
        this.adapter = adapter;
    }

    @Override
    protected FilterResults performFiltering(CharSequence constraint) {
        // A null constraint matches everyone, since every name contains the empty string.
        String text = constraint == null ? "" : constraint.toString().toLowerCase(Locale.getDefault());
        ArrayList<Requester> matches = new ArrayList<>();
        // A null source list gives an empty result.
        if (employees != null) {
            for (Requester employee : employees) {
                // Both sides are lowercased in the device locale, so matching follows that
                // locale's case rules.
                if (employee.getFullName().toLowerCase(Locale.getDefault()).contains(text)) {
                    matches.add(employee);
                }
            }
        }
        FilterResults results = new FilterResults();
        results.values = matches;
        results.count = matches.size();
        return results;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void publishResults(CharSequence constraint, FilterResults results) {
        // Runs on the UI thread; values is always the ArrayList built above, so the cast holds.
        adapter.setEmployees((ArrayList<Requester>) results.values);
    }
}
