/*
 * Holds the cuisine answers recorded for one question, identified by questionId, and lets them
 * cross an Android Parcel. The parcel layout is the question id, then an answer count, then each
 * CuisineOptionValues written inline. Creator.createFromParcel reads that layout back in the same
 * order. Equality and hashing combine the question id with the ordered answer list.
 */
package com.solrilia.kitchenstories.repository.personalisation.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class CuisinePreferenceSet extends PreferenceSet implements Parcelable {


    public static final Parcelable.Creator<CuisinePreferenceSet> CREATOR = new CuisinePreferenceSet.Creator();

    private final String questionId;
    /**
     * Stores the caller's list reference; an empty list is allowed and round-trips through a
     * parcel as a count of zero.
     */
    private final List<CuisineOptionValues> answers;

    /**
     * A null argument throws in the Kotlin checks, but only after the superclass constructor has
     * already received questionId.
     */
    public CuisinePreferenceSet(String questionId, List<CuisineOptionValues> answers) {
        super(questionId);
        Intrinsics.checkNotNullParameter(questionId, "questionId");
        Intrinsics.checkNotNullParameter(answers, "answers");
        this.questionId = questionId;
        this.answers = answers;
    }

    public final List<CuisineOptionValues> getAnswers() {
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
        if (!(o instanceof CuisinePreferenceSet)) {
            return false;
        }
        CuisinePreferenceSet set = (CuisinePreferenceSet) o;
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
        // For a question id whose hash is 2 and an empty answer list (hash 1), the result is
        // 2*31+1 = 63.
        return getQuestionId().hashCode() * 31 + answers.hashCode();
    }

    @Override
    public String toString() {
        return "CuisinePreferenceSet(questionId=" + getQuestionId() + ", answers=" + answers + ")";
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(questionId);
        // The size is written first because the elements have no terminator, and the reader needs
        // the count to know how many to read.
        out.writeInt(answers.size());
        for (CuisineOptionValues answer : answers) {
            answer.writeToParcel(out, flags);
        }
    }

    public static final class Creator implements Parcelable.Creator<CuisinePreferenceSet> {
        @Override
        public final CuisinePreferenceSet createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            String questionId = parcel.readString();
            // This must be read straight after the question id to match the write order; a
            // negative count makes the ArrayList constructor throw.
            int answersSize = parcel.readInt();
            ArrayList<CuisineOptionValues> answers = new ArrayList<>(answersSize);
            for (int i = 0; i != answersSize; i++) {
                // CuisineOptionValues.CREATOR reads exactly the two strings that each element
                // wrote.
                answers.add(CuisineOptionValues.CREATOR.createFromParcel(parcel));
            }

            return new CuisinePreferenceSet(
                    questionId,
                    answers
            );

        }

        @Override
        public final CuisinePreferenceSet[] newArray(int size) {
            return new CuisinePreferenceSet[size];
        }
    }
}
