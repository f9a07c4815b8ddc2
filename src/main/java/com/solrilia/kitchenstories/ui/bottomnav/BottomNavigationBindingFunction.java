package com.solrilia.kitchenstories.ui.bottomnav;

import android.view.View;

import com.solrilia.kitchenstories.databinding.FragmentBottomNavigationBinding;

import unnamed.bz0;
import unnamed.e01;
import unnamed.ef1;

/**
 * Singleton one-argument function that the view binding property calls with the fragment's view.
 * bind expects the fragment_bottom_navigation layout and throws when a required view id is
 * missing.
 */
class BottomNavigationBindingFunction
        extends e01 implements bz0<View, FragmentBottomNavigationBinding> {
    public static final BottomNavigationBindingFunction INSTANCE = new BottomNavigationBindingFunction();

    BottomNavigationBindingFunction() {
        super(1, FragmentBottomNavigationBinding.class, "bind", "bind(Landroid/view/View;)Lcom/solrilia/kitchenstories/databinding/FragmentBottomNavigationBinding;", 0);
    }

    @Override
    public final FragmentBottomNavigationBinding invoke(View p0) {
        ef1.f(p0, "p0");
        return FragmentBottomNavigationBinding.bind(p0);
    }
}
