package base;

import android.os.Bundle;

import butterknife.Unbinder;

import contract.ArgumentsReader;

import dagger.android.support.DaggerFragment;

/**
 * Base of the injected fragments. The graph injects them when they attach, their arguments are
 * read in onCreate, and the views a subclass binds into unbinder are released in onDestroyView.
 */
public abstract class BaseFragment extends DaggerFragment implements ArgumentsReader {

    protected Unbinder unbinder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readArguments();
        loadTemplateArgument();
    }

    /**
     * Copies the arguments into fields; runs before any view exists, also when there are no
     * arguments.
     */
    @Override
    public void readArguments() {
    }

    /**
     * The same step under the name the poll screens give it; runs right after readArguments.
     */
    public void loadTemplateArgument() {
    }

    @Override
    public void onDestroyView() {
        // The view goes away here while the fragment can live on, e.g. on the back stack, so
        // bindings are released now rather than in onDestroy. Nulling the field means a second
        // unbind cannot happen.
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}
