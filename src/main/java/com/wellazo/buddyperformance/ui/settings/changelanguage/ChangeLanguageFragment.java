/*
 * Lists the app's languages with the current one checked, and switches the app to a tapped
 * language. setupViews finds the current language's position in Language.values() and passes it to
 * LanguageAdapter, whose rows call back onLanguageSelected through LanguageListener. Choosing a
 * language stores the new locale, closes every activity in the task and reopens the dashboard, so
 * the next screens start under that locale.
 */
package com.wellazo.buddyperformance.ui.settings.changelanguage;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.wellazo.buddyperformance.R;
import com.wellazo.buddyperformance.ui.dashboard.DashboardActivity;
import com.wellazo.buddyperformance.util.LocaleUtils;
import com.wellazo.buddyperformance.view.SimpleToolbar;

import base.ToolbarFragment;

import app.locale.Language;

import callback.LanguageListener;

public class ChangeLanguageFragment extends ToolbarFragment implements LanguageListener {
    /**
     * Position in Language.values(), or -1 when the current language is not listed. With -1, no
     * row starts checked.
     */
    private int selectedIndex;

    @BindView(R.id.toolbar) SimpleToolbar toolbar;
    @BindView(R.id.recycler_language) RecyclerView recyclerLanguage;

    // Returns -1 when the current language is not in the list
    private int findCurrentLanguageIndex() {
        // The search uses the same order as the adapter, which also reads Language.values(), so
        // the index found here is the matching row position. For example, if the stored id equals
        // the third constant's id, this returns 2 and row 2 starts checked.
        Language[] languages = Language.values();
        String id = LocaleUtils.getLanguage(getActivity()).id;
        for (int i = 0; i < languages.length; i++)
            if (languages[i].id.equals(id))
                return i;
        return -1;
    }

    private void setupViews() {
        toolbar.setLeftIconOnClickListener(this::closeScreen);
        selectedIndex = findCurrentLanguageIndex();
        LanguageAdapter adapter = new LanguageAdapter(this, selectedIndex);
        recyclerLanguage.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerLanguage.addItemDecoration(new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL));
        recyclerLanguage.setAdapter(adapter);
    }

    private void closeScreen(View v) {
        getActivity().finish();
    }

    public static ChangeLanguageFragment newInstance() {
        return new ChangeLanguageFragment();
    }

    @Override public void onLanguageSelected(Language language) {
        // The locale is saved before the task is closed, so the dashboard starts with the new
        // language.
        LocaleUtils.setNewLocale(getActivity(), language);
        // finishAffinity finishes this activity and every one below it in the task, so back from
        // the dashboard does not reach screens drawn in the old language.
        ActivityCompat.finishAffinity(getActivity());
        startActivity(DashboardActivity.createIntent(getActivity()));
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_change_language, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupViews();
    }
}
