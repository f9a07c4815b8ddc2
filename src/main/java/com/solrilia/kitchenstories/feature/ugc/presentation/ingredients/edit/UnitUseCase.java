/*
 * Loads the list of ingredient units and publishes it as UnitState through a BehaviorSubject,
 * keeping the raw units in currentUnits so a picked position can be turned back into an
 * IngredientUnit. Each repository emission first refreshes that cache and is then mapped to
 * default names plus loading and error flags. loadUnits starts a request only while no state
 * exists yet or the last state is an error.
 */
package com.solrilia.kitchenstories.feature.ugc.presentation.ingredients.edit;

import android.annotation.SuppressLint;

import com.solrilia.kitchenstories.common.model.ListResource;
import com.solrilia.kitchenstories.repository.common.model.ingredient.IngredientUnit;
import com.solrilia.kitchenstories.repository.ugc.UgcRepositoryApi;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import io.reactivex.rxkotlin.SubscribersKt;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.Observable;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import io.reactivex.subjects.BehaviorSubject;

public final class UnitUseCase implements UnitUseCaseMethods {
   private final BehaviorSubject<UnitState> stateSubject;
   private final UgcRepositoryApi ugcRepository;
   /**
    * Same order as the names in the last emitted state; null until an emission carrying data
    * arrives.
    */
   private List<IngredientUnit> currentUnits;

   public UnitUseCase(UgcRepositoryApi ugcRepository) {
      Intrinsics.checkNotNullParameter(ugcRepository, "ugcRepository");
      this.ugcRepository = ugcRepository;
      BehaviorSubject<UnitState> subject = BehaviorSubject.create();
      Intrinsics.checkNotNullExpressionValue(subject, "create()");
      this.stateSubject = subject;
   }

   private static final void setCurrentUnits(UnitUseCase useCase, ListResource it) {
      Intrinsics.checkNotNullParameter(useCase, "this$0");
      useCase.currentUnits = it.getData();
   }

   /**
    * Missing data gives an empty name list; for example, an Error resource without data yields no
    * names, isLoading false and isError true.
    */
   private final UnitState mapToState(ListResource<IngredientUnit> it) {
      Iterable<IngredientUnit> units = it.getData();
      List names;
      if (units == null) {
         names = null;
      } else {
         ArrayList mapped = new ArrayList(CollectionsKt.collectionSizeOrDefault(units, 10));
         Iterator<IngredientUnit> iterator = units.iterator();

         while(iterator.hasNext()) {
            IngredientUnit unit = iterator.next();
            mapped.add(unit.getName().getDefault());
         }

         names = mapped;
      }

      List displayedNames;
      if (names == null) {
         displayedNames = CollectionsKt.emptyList();
      } else {
         displayedNames = names;
      }

      boolean isLoading = it instanceof ListResource.Loading;
      boolean isError = it instanceof ListResource.Error;
      return new UnitState(displayedNames, isLoading, isError);
   }

   @Override
   public BehaviorSubject<UnitState> getState() {
      return this.stateSubject;
   }

   @Override
   @SuppressLint({"CheckResult"})
   public void loadUnits() {
      // getValue is null until the subject first emits, which is the case of the very first load.
      UnitState state = this.getState().getValue();
      // load only when nothing was loaded yet or the last attempt failed
      boolean shouldLoad;
      if (state != null && !state.isError()) {
         shouldLoad = false;
      } else {
         shouldLoad = true;
      }

      if (shouldLoad) {
         Observable unitsObservable = this.ugcRepository.getUnits().doOnNext(resource -> setCurrentUnits(this, resource)).map(resource -> this.mapToState(resource));
         Intrinsics.checkNotNullExpressionValue(unitsObservable, "ugcRepository.loadIngredientUnits()\n                .doOnNext { currentUnits = it.data }\n                .map(::mapToState)");
         BehaviorSubject<UnitState> subject = this.getState();
         // Every mapped state, including intermediate ones, is pushed to the shared subject in the
         // order the repository emits it.
         unitsObservable.subscribe(newState -> {
            subject.onNext((UnitState)newState);
         });
      }

   }

   @Override
   public IngredientUnit getUnitAt(int position) {
      IngredientUnit unit = null;
      List<IngredientUnit> units = this.currentUnits;
      if (units != null) {
         unit = CollectionsKt.getOrNull(units, position);
      }

      // Throws when no units are cached or the position is outside the cached list, e.g. position
      // 5 when three units are cached.
      if (unit == null) {
         throw new IllegalStateException("Could not select unit");
      } else {
         return unit;
      }
   }
}
