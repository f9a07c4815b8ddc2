package com.solrilia.kitchenstories.feature.ugc.presentation.common.additionalinfo;

import com.solrilia.kitchenstories.repository.common.model.base.IdentifiableName;

import unnamed.zh;

/**
 * Contract for loading one list of additional info and picking an entry by its position in that
 * list.
 */
public interface AdditionalInfoUseCaseMethods {
    zh<AdditionalInfoState> getState();

    IdentifiableName getAdditionalInfoAt(int position);

    void loadAdditionalInfo(AdditionalInfoType type);
}
