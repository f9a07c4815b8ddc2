/*
 * Loads one list of named items from the repository, chosen by type, and publishes it as an
 * AdditionalInfoState through a BehaviorSubject, which hands its latest value to late subscribers.
 * loadAdditionalInfo subscribes to the repository stream. Each emission first stores the raw item
 * list, then is mapped to names plus loading and error flags and pushed into the subject.
 * getAdditionalInfoAt reads the stored list, so a position taken from the displayed names resolves
 * to the item at the same index. Before any load has emitted data, that lookup throws.
 */
package com.solrilia.kitchenstories.feature.ugc.presentation.common.additionalinfo;

import android.annotation.SuppressLint;

import com.solrilia.kitchenstories.common.model.ListResource;
import com.solrilia.kitchenstories.repository.common.model.base.IdentifiableName;
import com.solrilia.kitchenstories.repository.ugc.UgcRepositoryApi;

import java.util.ArrayList;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;

import io.reactivex.rxkotlin.SubscribersKt;
import io.reactivex.Observable;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import io.reactivex.subjects.BehaviorSubject;

public final class AdditionalInfoUseCase implements AdditionalInfoUseCaseMethods {
    private final UgcRepositoryApi ugcRepository;
    private final BehaviorSubject<AdditionalInfoState> state;
    /**
     * Set to whatever the latest resource carried, which may be null; it is replaced on every
     * emission.
     */
    private List<IdentifiableName> currentAdditionalInfo;

    public AdditionalInfoUseCase(UgcRepositoryApi ugcRepository) {
        this.ugcRepository = ugcRepository;
        state = BehaviorSubject.create();
    }

    @Override
    public BehaviorSubject<AdditionalInfoState> getState() {
        return state;
    }

    @Override
    public IdentifiableName getAdditionalInfoAt(int position) {
        List<IdentifiableName> infos = currentAdditionalInfo;
        // getOrNull returns null for an out-of-range index, e.g. position 3 on a two-item list,
        // which ends in the same exception as a missing list.
        IdentifiableName name = infos == null ? null : CollectionsKt.getOrNull(infos, position);
        if (name == null) {
            throw new IllegalStateException("Could not select additional info");
        }
        return name;
    }

    @Override
    @SuppressLint("CheckResult")
    public void loadAdditionalInfo(AdditionalInfoType type) {
        // Only load when nothing was loaded yet or the last load failed
        AdditionalInfoState current = getState().getValue();
        // A null value means no load has started; any non-error state, including one still
        // loading, blocks a second load.
        if (current != null && !current.isError()) {
            return;
        }
        Observable<ListResource<IdentifiableName>> resultStream;
        switch (type) {
            case INGREDIENTS:
                resultStream = ugcRepository.getIngredientAdditionalInfo();
                break;
            case UTENSILS:
                resultStream = ugcRepository.getUtensilAdditionalInfo();
                break;
            default:
                // Reached only if a constant is added to AdditionalInfoType without a branch here.
                throw new NoWhenBranchMatchedException();
        }

        // doOnNext runs before map, so the stored list already matches when subscribers receive
        // the new state.
        Observable<AdditionalInfoState> stateStream = resultStream
                .doOnNext(resource -> currentAdditionalInfo = resource.getData())
                .map(this::mapToState);
        final BehaviorSubject<AdditionalInfoState> subject = getState();
        // The returned Disposable is discarded.
        stateStream.subscribe(newState -> {
            subject.onNext(newState);
        });
    }

    /**
     * A null data list becomes an empty names list, so the state always carries a list; the
     * loading and error flags come from the resource subtype.
     */
    private AdditionalInfoState mapToState(ListResource<IdentifiableName> rawData) {
        List<IdentifiableName> data = rawData.getData();
        List<String> names;
        if (data == null) {
            names = null;
        } else {
            names = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(data, 10));
            for (IdentifiableName item : data) {
                names.add(item.getName());
            }
        }
        return new AdditionalInfoState(
                names == null ? CollectionsKt.emptyList() : names,
                rawData instanceof ListResource.Loading,
                rawData instanceof ListResource.Error);
    }
}
