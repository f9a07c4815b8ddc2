/*
 * Keeps the characteristics of the ingredient being edited and publishes them as
 * CharacteristicState on a BehaviorSubject, so a late subscriber gets the latest state at once.
 * loadCharacteristics fetches an ingredient from the repository, caches its characteristics in
 * currentCharacteristics and maps each Resource to names plus loading and error flags.
 * setCharacteristics replaces the cache directly. Both first dispose any pending load, so only the
 * newest source feeds the subject. getCharacteristicAt reads the same cache, so a picked position
 * must refer to the list most recently emitted.
 */
package com.solrilia.kitchenstories.feature.ugc.presentation.ingredients.edit;

import com.solrilia.kitchenstories.common.model.Resource;
import com.solrilia.kitchenstories.repository.common.model.base.IdentifiableName;
import com.solrilia.kitchenstories.repository.common.model.ingredient.Ingredient;
import com.solrilia.kitchenstories.repository.ugc.UgcRepositoryApi;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import io.reactivex.rxkotlin.SubscribersKt;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.Observable;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.BehaviorSubject;

public final class CharacteristicUseCase implements CharacteristicUseCaseMethods {
   private final BehaviorSubject<CharacteristicState> stateSubject;
   private final UgcRepositoryApi ugcRepository;
   /**
    * Active repository subscription started by loadCharacteristics; null when no load has started
    * or after clearSubscription has disposed it.
    */
   private Disposable subscription;
   /**
    * Cache of the last known characteristics, in the same order as the emitted names, so an index
    * into the displayed list points to the same entry here; null before any load or when a loaded
    * Resource carries no ingredient.
    */
   private List<IdentifiableName> currentCharacteristics;

   public CharacteristicUseCase(UgcRepositoryApi ugcRepository) {
      Intrinsics.checkNotNullParameter(ugcRepository, "ugcRepository");
      this.ugcRepository = ugcRepository;
      BehaviorSubject<CharacteristicState> subject = BehaviorSubject.create();
      Intrinsics.checkNotNullExpressionValue(subject, "create()");
      this.stateSubject = subject;
   }

   private final void clearSubscription() {
      Disposable current = this.subscription;
      if (current != null) {
         current.dispose();
      }

      this.subscription = null;
   }

   /**
    * Runs for each emitted Resource before it is mapped, so the cache is already updated when the
    * matching state reaches subscribers; a Resource without data resets the cache to null.
    */
   private static final void setCurrentCharacteristics(CharacteristicUseCase useCase, Resource it) {
      Intrinsics.checkNotNullParameter(useCase, "this$0");
      Ingredient ingredient = (Ingredient)it.getData();
      useCase.currentCharacteristics = ingredient == null ? null : ingredient.getCharacteristics();
   }

   /**
    * Names keep the order of the characteristics, missing data yields an empty list, and the flags
    * come from the Resource subtype; for example, a Loading resource carrying two characteristics
    * gives both names with isLoading true and isError false.
    */
   private final CharacteristicState mapResourcesToState(Resource<Ingredient> it) {
      Ingredient ingredient = it.getData();
      List<IdentifiableName> characteristics = ingredient == null ? null : ingredient.getCharacteristics();
      List names;
      if (characteristics == null) {
         names = null;
      } else {
         // Sizes the list to the number of characteristics; 10 is only the fallback for an
         // iterable whose size is unknown.
         ArrayList mapped = new ArrayList(CollectionsKt.collectionSizeOrDefault(characteristics, 10));
         Iterator<IdentifiableName> iterator = characteristics.iterator();

         while(iterator.hasNext()) {
            IdentifiableName characteristic = iterator.next();
            mapped.add(characteristic.getName());
         }

         names = mapped;
      }

      List displayedNames;
      if (names == null) {
         displayedNames = CollectionsKt.emptyList();
      } else {
         displayedNames = names;
      }

      boolean isLoading = it instanceof Resource.Loading;
      boolean isError = it instanceof Resource.Error;
      return new CharacteristicState(displayedNames, isLoading, isError);
   }

   @Override
   public IdentifiableName getCharacteristicAt(int position) {
      IdentifiableName characteristic = null;
      List<IdentifiableName> characteristics = this.currentCharacteristics;
      if (characteristics != null) {
         characteristic = CollectionsKt.getOrNull(characteristics, position);
      }

      // Throws instead of returning null when nothing is cached or the position is out of range,
      // e.g. position 3 when two characteristics are cached.
      if (characteristic == null) {
         throw new IllegalStateException("Could not select characteristic");
      } else {
         return characteristic;
      }
   }

   @Override
   public void loadCharacteristics(String ingredientId) {
      // Disposes an earlier load first, so a slow response for a previous ingredient can no longer
      // overwrite the state for this one.
      this.clearSubscription();
      boolean isEmpty;
      if (ingredientId != null && ingredientId.length() != 0) {
         isEmpty = false;
      } else {
         isEmpty = true;
      }

      // A null or empty id means there is nothing to fetch: an empty state with both flags false
      // is published and the cache is left as it was.
      if (isEmpty) {
         this.getState().onNext(new CharacteristicState(CollectionsKt.emptyList(), false, false));
      } else {
         Observable ingredientObservable = this.ugcRepository.getIngredient(ingredientId).doOnNext(resource -> setCurrentCharacteristics(this, resource)).map(resource -> this.mapResourcesToState(resource));
         Intrinsics.checkNotNullExpressionValue(ingredientObservable, "ugcRepository\n                .loadIngredient(ingredientId)\n                .doOnNext { currentCharacteristics = it.data?.characteristics }\n                .map(::mapResourcesToState)");
         BehaviorSubject<CharacteristicState> subject = this.getState();
         // Each mapped state goes straight to the shared subject; the Disposable is kept so the
         // next load or setCharacteristics can cancel it.
         this.subscription = ingredientObservable.subscribe(state -> {
            subject.onNext((CharacteristicState)state);
         });
      }

   }

   @Override
   public BehaviorSubject<CharacteristicState> getState() {
      return this.stateSubject;
   }

   @Override
   public void setCharacteristics(List<IdentifiableName> characteristics) {
      Intrinsics.checkNotNullParameter(characteristics, "characteristics");
      // Cancels an in-flight load even when the new list turns out equal, so a later repository
      // emission cannot replace the list set here.
      this.clearSubscription();
      // Equal lists are skipped so an identical state is not re-emitted; a new list updates the
      // cache before emitting, so getCharacteristicAt matches the names subscribers receive.
      if (!Intrinsics.areEqual(characteristics, this.currentCharacteristics)) {
         this.currentCharacteristics = characteristics;
         BehaviorSubject<CharacteristicState> subject = this.getState();
         ArrayList names = new ArrayList(CollectionsKt.collectionSizeOrDefault(characteristics, 10));
         Iterator<IdentifiableName> iterator = characteristics.iterator();

         while(iterator.hasNext()) {
            IdentifiableName characteristic = iterator.next();
            names.add(characteristic.getName());
         }

         subject.onNext(new CharacteristicState(names, false, false));
      }

   }
}
