/*
 * Fragment with no content and no behaviour of its own.
 */
package com.solrilia.kitchenstories.mvp.base;

import android.support.v4.app.Fragment;

public class EmptyFragment extends Fragment {
    public EmptyFragment() {
    }
}
