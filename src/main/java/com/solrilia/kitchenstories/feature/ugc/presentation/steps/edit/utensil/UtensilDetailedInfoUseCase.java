/*
 * Turns a utensil's sizes and characteristics into lists of display names and publishes them, with
 * loading and error flags, through a BehaviorSubject that also replays the latest state to late
 * subscribers. A load by id streams repository resources; each one is first cached as raw lists
 * and then mapped to a state. updateUtensil replaces those caches directly and emits only on
 * change. getSize and getCharacteristic resolve a picker position against the caches. Every load
 * or update disposes the previous subscription first, so an older load cannot overwrite newer
 * data.
 */
package com.solrilia.kitchenstories.feature.ugc.presentation.steps.edit.utensil;

import com.solrilia.kitchenstories.common.model.Resource;
import com.solrilia.kitchenstories.repository.common.model.base.IdentifiableName;
import com.solrilia.kitchenstories.repository.common.model.feeditem.recipe.UtensilSize;
import com.solrilia.kitchenstories.repository.common.model.utensil.Utensil;
import com.solrilia.kitchenstories.repository.ugc.UgcRepositoryApi;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import io.reactivex.rxkotlin.SubscribersKt;
import io.reactivex.Observable;
import kotlin.collections.CollectionsKt;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.BehaviorSubject;

public final class UtensilDetailedInfoUseCase implements UtensilDetailedInfoUseCaseMethods {
    /**
     * Subscription of the running id load. It is null when no load is running, and cleared by each
     * load or update.
     */
    private Disposable disposable;
    /**
     * Raw lists of the last loaded or updated utensil. Position lookups index into them in the
     * same order as the emitted names.
     */
    private List<UtensilSize> currentSizes;
    private List<IdentifiableName> currentCharacteristics;
    private final UgcRepositoryApi ugcRepository;
    private final BehaviorSubject<UtensilDetailedInfoState> state;

    public UtensilDetailedInfoUseCase(UgcRepositoryApi ugcRepository) {
        this.ugcRepository = ugcRepository;
        state = BehaviorSubject.create();
    }

    @Override
    public void loadUtensilDetailedInfo(String utensilId) {
        disposeLoad();
        // A null or empty id emits empty lists with loading and error both false. It leaves the
        // cached lists untouched.
        if (utensilId == null || utensilId.length() == 0) {
            getState().onNext(new UtensilDetailedInfoState(CollectionsKt.emptyList(), CollectionsKt.emptyList(), false, false));
        } else {
            // doOnNext runs before map for each resource, so the cache already matches a state by
            // the time that state reaches subscribers.
            Observable observable = ugcRepository.getUtensil(utensilId)
                    .doOnNext(resource -> storeLoadedUtensil(resource))
                    .map(resource -> mapResourcesToState(resource));
            // Keeps the handle so the next load or update can dispose this one.
            disposable = observable.subscribe(new StateOnNextAction(getState())::invoke);
        }
    }

    @Override
    public void updateUtensil(Utensil utensil) {
        // Disposing first keeps a late repository result from replacing the utensil set here.
        disposeLoad();
        List<UtensilSize> sizes = currentSizes;
        // Emits only when sizes or characteristics differ by equals from the cache. For example,
        // with empty caches, a utensil with sizes S and M emits the names S and M, and passing it
        // again emits nothing. A null utensil compares as null lists.
        if (!Objects.equals(sizes, utensil == null ? null : utensil.getSizes())
                || !Objects.equals(currentCharacteristics, utensil == null ? null : utensil.getCharacteristics())) {
            currentSizes = utensil == null ? null : utensil.getSizes();
            currentCharacteristics = utensil == null ? null : utensil.getCharacteristics();
            List<UtensilSize> newSizes = utensil == null ? null : utensil.getSizes();
            List<IdentifiableName> newCharacteristics = utensil != null ? utensil.getCharacteristics() : null;
            // Null lists become empty name lists. Loading and error are false because no request
            // is involved.
            getState().onNext(new UtensilDetailedInfoState(newSizes == null ? CollectionsKt.emptyList() : sizeNames(newSizes), newCharacteristics == null ? CollectionsKt.emptyList() : characteristicNames(newCharacteristics), false, false));
        }
    }

    @Override
    public UtensilSize getSize(int position) {
        List<UtensilSize> sizes = currentSizes;
        UtensilSize size;
        if (sizes == null) {
            size = null;
        } else {
            // getOrNull returns null for an out-of-range position, such as 3 on two sizes. That
            // case and a missing cache both end in the exception below.
            size = CollectionsKt.getOrNull(sizes, position);
        }
        if (size == null) {
            throw new IllegalStateException("Could not select size");
        }
        return size;
    }

    @Override
    public IdentifiableName getCharacteristic(int position) {
        List<IdentifiableName> characteristics = currentCharacteristics;
        IdentifiableName name;
        if (characteristics == null) {
            name = null;
        } else {
            // Same rule as getSize: a null cache or out-of-range position throws.
            name = CollectionsKt.getOrNull(characteristics, position);
        }
        if (name == null) {
            throw new IllegalStateException("Could not select characteristic");
        }
        return name;
    }

    @Override
    public BehaviorSubject<UtensilDetailedInfoState> getState() {
        return state;
    }

    /**
     * Disposing stops emissions from the old load, and clearing the field makes a repeated call do
     * nothing.
     */
    private void disposeLoad() {
        Disposable currentDisposable = disposable;
        if (currentDisposable != null) {
            currentDisposable.dispose();
        }
        disposable = null;
    }

    /**
     * Replaces the caches with the resource's lists, or with null when it carries no data. During
     * a data-less resource, position lookups therefore throw.
     */
    private void storeLoadedUtensil(Resource<Utensil> resource) {
        Utensil utensil = resource.getData();
        currentSizes = utensil == null ? null : utensil.getSizes();
        Utensil loadedUtensil = resource.getData();
        currentCharacteristics = loadedUtensil != null ? loadedUtensil.getCharacteristics() : null;
    }

    /**
     * The loading and error flags come from the resource subtype, so an error resource still shows
     * any lists its data carries.
     */
    private UtensilDetailedInfoState mapResourcesToState(Resource<Utensil> sizesResource) {
        Utensil utensil = sizesResource.getData();
        List<UtensilSize> sizes = utensil == null ? null : utensil.getSizes();
        Utensil loadedUtensil = sizesResource.getData();
        List<IdentifiableName> characteristics = loadedUtensil != null ? loadedUtensil.getCharacteristics() : null;
        return new UtensilDetailedInfoState(sizes == null ? CollectionsKt.emptyList() : sizeNames(sizes),
                characteristics == null ? CollectionsKt.emptyList() : characteristicNames(characteristics),
                sizesResource instanceof Resource.Loading, sizesResource instanceof Resource.Error);
    }

    private List<String> sizeNames(List<UtensilSize> sizes) {
        // A List is a Collection, so the list is presized to its exact size. Names keep the input
        // order, which is what lets positions line up with the caches.
        ArrayList<String> names = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(sizes, 10));
        Iterator<UtensilSize> iterator = sizes.iterator();
        while (iterator.hasNext()) {
            names.add(iterator.next().getName());
        }
        return names;
    }

    private List<String> characteristicNames(List<IdentifiableName> characteristics) {
        ArrayList<String> names = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(characteristics, 10));
        Iterator<IdentifiableName> iterator = characteristics.iterator();
        while (iterator.hasNext()) {
            names.add(iterator.next().getName());
        }
        return names;
    }
}
