/*
 * Declares a Dagger-android subcomponent type that injects UgcChefsNoteFragment. Its nested
 * Factory creates the injector for a given fragment, and the private constructor blocks instances
 * of the holder class.
 */
package com.solrilia.kitchenstories.feature.ugc.di;

import com.solrilia.kitchenstories.feature.ugc.ui.chefsnote.UgcChefsNoteFragment;

import dagger.android.AndroidInjector;

public abstract class FeatureUgcModule_ContributeChefsNoteFragment {

    public interface UgcChefsNoteFragmentSubcomponent extends AndroidInjector<UgcChefsNoteFragment> {

        public interface Factory extends AndroidInjector.Factory<UgcChefsNoteFragment> {}
    }

    private FeatureUgcModule_ContributeChefsNoteFragment() {}
}
