/*
 * Turns a fragment's root view into its FragmentEditProfileBinding by calling the generated bind
 * method. The fragment passes the single INSTANCE to its view-binding delegate as the bind
 * function.
 */
package com.solrilia.kitchenstories.feature.profile.ui.editprofile;

import android.view.View;

import com.solrilia.kitchenstories.feature.profile.databinding.FragmentEditProfileBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

final class EditProfileFragment$binding$2 extends FunctionReferenceImpl implements Function1 {
    public static final EditProfileFragment$binding$2 INSTANCE = new EditProfileFragment$binding$2();

    EditProfileFragment$binding$2() {
        super(1, FragmentEditProfileBinding.class, "bind",
                "bind(Landroid/view/View;)Lcom/solrilia/kitchenstories/feature/profile/databinding/FragmentEditProfileBinding;",
                0);
    }

    @Override
    public Object invoke(Object p0) {
        // Casts the untyped argument to View, so any other argument type fails here with a
        // ClassCastException.
        return invoke((View) p0);
    }

    public final FragmentEditProfileBinding invoke(View view) {
        return FragmentEditProfileBinding.bind(view);
    }
}
