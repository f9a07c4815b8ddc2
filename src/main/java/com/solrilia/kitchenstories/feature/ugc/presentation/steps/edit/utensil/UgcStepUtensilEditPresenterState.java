/*
 * Holds the utensil edit screen's saved state and moves it in and out of an Android Parcel. That
 * state is the draft utensil, the current screen mode and the step-edit use case's own parcelable
 * state.
 */
package com.solrilia.kitchenstories.feature.ugc.presentation.steps.edit.utensil;

import android.os.Parcel;
import android.os.Parcelable;

import com.solrilia.kitchenstories.repository.common.model.ugc.DraftUtensil;

public final class UgcStepUtensilEditPresenterState implements Parcelable {
    public static final Parcelable.Creator<UgcStepUtensilEditPresenterState> CREATOR = new UgcStepUtensilEditPresenterState.Creator();
    private final DraftUtensil utensil;
    private final UgcStepUtensilEditState screenState;
    private final Parcelable stepEditUseCaseState;

    public UgcStepUtensilEditPresenterState(DraftUtensil utensil, UgcStepUtensilEditState screenState,
            Parcelable stepEditUseCaseState) {
        this.utensil = utensil;
        this.screenState = screenState;
        this.stepEditUseCaseState = stepEditUseCaseState;
    }

    public final UgcStepUtensilEditState getScreenState() {
        return screenState;
    }

    public final Parcelable getStepEditUseCaseState() {
        return stepEditUseCaseState;
    }

    public final DraftUtensil getUtensil() {
        return utensil;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The write order here must match the read order in createFromParcel: utensil, then screen
        // state, then use case state.
        out.writeParcelable(utensil, flags);
        // The enum is stored by constant name, so valueOf on restore needs that same name to still
        // exist. A null screenState makes name() throw here.
        out.writeString(screenState.name());
        out.writeParcelable(stepEditUseCaseState, flags);
    }

    public static final class Creator implements Parcelable.Creator<UgcStepUtensilEditPresenterState> {
        @Override
        public final UgcStepUtensilEditPresenterState createFromParcel(Parcel parcel) {
            // Both parcelables are read with this class's class loader so that their concrete
            // types can be resolved on restore.
            return new UgcStepUtensilEditPresenterState(parcel.readParcelable(UgcStepUtensilEditPresenterState.class
                    .getClassLoader()), UgcStepUtensilEditState.valueOf(parcel.readString()),
                    parcel.readParcelable(UgcStepUtensilEditPresenterState.class.getClassLoader()));
        }

        @Override
        public final UgcStepUtensilEditPresenterState[] newArray(int size) {
            return new UgcStepUtensilEditPresenterState[size];
        }
    }
}
