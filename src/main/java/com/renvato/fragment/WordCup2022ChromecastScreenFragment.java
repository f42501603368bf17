/*
 * Shows a static screen inflated from one layout, with no state or logic of its own.
 */
package com.renvato.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.renvato.livetv.R;

public class WordCup2022ChromecastScreenFragment extends Fragment {

    /**
     * The framework re-creates fragments through a public no-argument constructor, for example
     * after a configuration change.
     */
    public WordCup2022ChromecastScreenFragment(){
        //empty constructor required
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_chromecast_screen, container, false);
    }
}
