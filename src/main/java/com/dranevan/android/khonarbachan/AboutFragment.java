/*
 * Inflates the frag_about layout as the About page; false leaves attaching the view to the
 * container to the fragment manager.
 */
package com.dranevan.android.khonarbachan;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * The About page: the app's full name, its version and what it holds.
 */
public final class AboutFragment extends Fragment {
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.frag_about, container, false);
    }
}
