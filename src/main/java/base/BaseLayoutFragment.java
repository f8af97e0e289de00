package base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/**
 * An injected fragment whose view is the layout getLayoutId names, bound on creation.
 */
public abstract class BaseLayoutFragment extends BaseFragment {

    protected abstract int getLayoutId();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        // Stored where BaseFragment releases it in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }
}
