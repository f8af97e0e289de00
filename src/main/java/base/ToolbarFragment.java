package base;

import androidx.fragment.app.Fragment;

import butterknife.Unbinder;

/**
 * Base of the fragments outside the graph, which show their own toolbar; the views a subclass
 * binds into unbinder are released in onDestroyView.
 */
public abstract class ToolbarFragment extends Fragment {

    protected Unbinder unbinder;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Null when nothing was bound; it is reset after unbinding so a second call does nothing.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}
