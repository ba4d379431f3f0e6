/*
 * Base for fragments that build their views in code. onCreateView takes the subclass's ViewBinding
 * and returns its root. Once the view exists, onViewCreated runs initView, initListener and
 * initData in that order, so loading data can rely on views and listeners already being set up.
 * handleClick is a static helper that finishes the hosting activity.
 */
package com.chat.base.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

/**
 * Base of the app's fragments: shows the view binding a fragment builds and calls its set-up
 * steps in order.
 */
public abstract class WKBaseFragment<VB extends ViewBinding> extends Fragment {
    public VB wkVBinding;

    /** Builds the fragment's view binding. */
    public abstract VB getViewBinding();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is built again each time the view is created, so wkVBinding always refers to
        // the current view.
        wkVBinding = getViewBinding();
        return wkVBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initListener();
        initData();
    }

    public void initView() {
    }

    public void initListener() {
    }

    public void initData() {
    }

    /** The title bar's back button: leaves the screen the fragment is in. */
    public static void handleClick(WKBaseFragment fragment, View view) {
        // requireActivity throws IllegalStateException when the fragment is not attached to an
        // activity.
        fragment.requireActivity().finish();
    }
}
