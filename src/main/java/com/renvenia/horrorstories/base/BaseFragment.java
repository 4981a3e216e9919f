package com.renvenia.horrorstories.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * Superclass of the screens. Once a screen's view exists, it is handed to the steps below in this
 * order, each time the view is made anew.
 */
public abstract class BaseFragment extends Fragment {

    public abstract void setListeners();

    public abstract void getDataFromViews();

    public abstract void setDataOnViews();

    public abstract void initializePresenter();

    public abstract View getFragmentLayout(ViewGroup container);

    public abstract void initializeViews(View view);

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return getFragmentLayout(container);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initializePresenter();
        initializeViews(view);
        setListeners();
        getDataFromViews();
        setDataOnViews();
    }
}
