/*
 * Shows the chapter titles from the string-array resource arr_mahabharat_list as a vertical
 * RecyclerView list. Once the view exists, setupRecyclerView builds a FragmentNavigator, loads the
 * titles into chapterNames and hands both to MainListAdapter. The back stack listener added during
 * setup is removed in onDestroyView.
 */
package com.elnezo.mahabharat.fragments;

import android.app.FragmentManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elnezo.mahabharat.R;
import com.elnezo.mahabharat.adapter.MainListAdapter;

import java.util.ArrayList;

public class ChapterListFragment extends BaseFragment implements FragmentManager.OnBackStackChangedListener {
    private View rootView;
    RecyclerView recyclerView;
    RecyclerView.LayoutManager layoutManager;
    private FragmentNavigator navigator;
    ArrayList<String> chapterNames;

    /**
     * Loop counter for loadChapterNames, kept as a field; once loading ends it equals the number
     * of chapters.
     */
    int index = 0;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        setupRecyclerView();
    }

    private void setupRecyclerView() {
        getFragmentManager().addOnBackStackChangedListener(this);
        navigator = new FragmentNavigator();

        recyclerView = getView().findViewById(R.id.rv_list);
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);

        // The names must be loaded before the adapter is built, because the adapter receives the
        // chapterNames list that this call creates.
        loadChapterNames();


        MainListAdapter adapter = new MainListAdapter(getActivity(), navigator, chapterNames);
        recyclerView.setAdapter(adapter);

    }

    /**
     * Each call builds a new list in resource order and replaces the old one; an empty array gives
     * an empty list.
     */
    public void loadChapterNames() {
        String[] chapterList = this.getResources().getStringArray(R.array.arr_mahabharat_list);
        chapterNames = new ArrayList<String>();
        for (index = 0; index < chapterList.length; index++) {
            chapterNames.add(chapterList[index]);
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        getFragmentManager().removeOnBackStackChangedListener(this);
    }

    @Override
    public void onBackStackChanged() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_list, container, false);

        return rootView;
    }

}
