/*
 * Contract for the additional-info loader: observe its state, trigger a load per type, and resolve
 * a shown position back to its item.
 */
package com.solrilia.kitchenstories.feature.ugc.presentation.common.additionalinfo;

import com.solrilia.kitchenstories.repository.common.model.base.IdentifiableName;

import io.reactivex.subjects.BehaviorSubject;

public interface AdditionalInfoUseCaseMethods {
    BehaviorSubject<AdditionalInfoState> getState();

    IdentifiableName getAdditionalInfoAt(int position);

    void loadAdditionalInfo(AdditionalInfoType type);
}
