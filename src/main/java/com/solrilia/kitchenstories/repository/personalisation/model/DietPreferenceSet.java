/*
 * Records the diet answers chosen for one question, keyed by questionId, in a form an Android
 * Parcel can carry. writeToParcel writes the question id, the number of answers and then each
 * DietOptionValues inline. Creator.createFromParcel reads them back in exactly that order. equals
 * and hashCode depend on the question id and on the ordered answer list.
 */
package com.solrilia.kitchenstories.repository.personalisation.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class DietPreferenceSet extends PreferenceSet implements Parcelable {


    public static final Parcelable.Creator<DietPreferenceSet> CREATOR = new DietPreferenceSet.Creator();

    private final String questionId;

    /**
     * Holds the caller's list reference; an empty list is valid and is written as a count of zero.
     */
    private final List<DietOptionValues> answers;

    /**
     * Throws on a null argument through the Kotlin checks; the superclass constructor has already
     * received questionId by then.
     */
    public DietPreferenceSet(String questionId, List<DietOptionValues> answers) {
        super(questionId);
        Intrinsics.checkNotNullParameter(questionId, "questionId");
        Intrinsics.checkNotNullParameter(answers, "answers");
        this.questionId = questionId;
        this.answers = answers;
    }

    public final List<DietOptionValues> getAnswers() {
        return answers;
    }

    public String getQuestionId() {
        return questionId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DietPreferenceSet)) {
            return false;
        }
        DietPreferenceSet set = (DietPreferenceSet) o;
        if (!Intrinsics.areEqual(getQuestionId(), set.getQuestionId())) {
            return false;
        }
        if (!Intrinsics.areEqual(answers, set.answers)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // With a question id hashing to 5 and an empty answer list (hash 1), the result is 5*31+1
        // = 156.
        return getQuestionId().hashCode() * 31 + answers.hashCode();
    }

    @Override
    public String toString() {
        return "DietPreferenceSet(questionId=" + getQuestionId() + ", answers=" + answers + ")";
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(questionId);
        // Writing the size before the elements is what lets the reader know how many answers to
        // read.
        out.writeInt(answers.size());
        for (DietOptionValues answer : answers) {
            answer.writeToParcel(out, flags);
        }
    }

    public static final class Creator implements Parcelable.Creator<DietPreferenceSet> {
        @Override
        public final DietPreferenceSet createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            String questionId = parcel.readString();
            // This is read immediately after the question id, as it was written; a negative value
            // makes the ArrayList constructor throw.
            int answersSize = parcel.readInt();
            ArrayList<DietOptionValues> answers = new ArrayList<>(answersSize);
            for (int i = 0; i != answersSize; i++) {
                // DietOptionValues.CREATOR consumes exactly the uuid and enum name of one answer.
                answers.add(DietOptionValues.CREATOR.createFromParcel(parcel));
            }

            return new DietPreferenceSet(
                    questionId,
                    answers
            );

        }

        @Override
        public final DietPreferenceSet[] newArray(int size) {
            return new DietPreferenceSet[size];
        }
    }
}
