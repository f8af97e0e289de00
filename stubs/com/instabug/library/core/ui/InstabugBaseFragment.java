// Stand-in for the Instabug SDK's InstabugBaseFragment (the SDK is not used: the files that carry
// its parts call internals of one build that no published artifact matches), written from the calls
// in survey/ui/BaseSurveyFragment and bugreport/ (through its base BaseReportingFragment).
package com.instabug.library.core.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

/**
 * A fragment that inflates {@link #getLayout()} and then sets it up in
 * {@link #initViews(View, Bundle)}.
 */
public abstract class InstabugBaseFragment extends Fragment {
    protected View rootView;

    protected abstract int getLayout();

    protected abstract void initViews(View view, Bundle savedInstanceState);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(getLayout(), container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view, savedInstanceState);
    }

    protected View findViewById(int id) {
        return rootView != null ? rootView.findViewById(id) : null;
    }

    public String getLocalizedString(int stringId) {
        return getResources().getString(stringId);
    }
}
