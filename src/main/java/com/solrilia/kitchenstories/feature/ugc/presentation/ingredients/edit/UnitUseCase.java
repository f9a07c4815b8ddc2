package com.solrilia.kitchenstories.feature.ugc.presentation.ingredients.edit;

import android.annotation.SuppressLint;

import com.solrilia.kitchenstories.common.model.ListResource;
import com.solrilia.kitchenstories.repository.common.model.ingredient.IngredientUnit;
import com.solrilia.kitchenstories.repository.ugc.UgcRepositoryApi;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.db3;
import unnamed.ef1;
import unnamed.i32;
import unnamed.iq3;
import unnamed.st;
import unnamed.zh;

/**
 * Publishes ingredient units as UnitState. currentUnits keeps the raw units so that a picker
 * position maps back to an IngredientUnit.
 */
public final class UnitUseCase implements UnitUseCaseMethods {
   private final zh<UnitState> stateSubject;
   private final UgcRepositoryApi ugcRepository;
   private List<IngredientUnit> currentUnits;

   public UnitUseCase(UgcRepositoryApi ugcRepository) {
      ef1.f(ugcRepository, "ugcRepository");
      this.ugcRepository = ugcRepository;
      zh<UnitState> subject = zh.q0();
      ef1.e(subject, "create()");
      this.stateSubject = subject;
   }

   /**
    * Runs before mapping, so getUnitAt matches the state about to be published. Missing data sets
    * currentUnits to null.
    */
   private static final void setCurrentUnits(UnitUseCase useCase, ListResource it) {
      ef1.f(useCase, "this$0");
      useCase.currentUnits = (List)it.getData();
   }

   /**
    * Units are shown by their singular name, and no data gives an empty list. Only the Loading and
    * Error subtypes set a flag.
    */
   private final UnitState mapToState(ListResource<IngredientUnit> it) {
      Iterable<IngredientUnit> units = it.getData();
      List names;
      if (units == null) {
         names = null;
      } else {
         ArrayList mapped = new ArrayList(st.t(units, 10));
         Iterator<IngredientUnit> iterator = units.iterator();

         while(iterator.hasNext()) {
            IngredientUnit unit = iterator.next();
            mapped.add(unit.getName().getSingular());
         }

         names = mapped;
      }

      List displayedNames;
      if (names == null) {
         displayedNames = st.i();
      } else {
         displayedNames = names;
      }

      boolean isLoading = it instanceof ListResource.Loading;
      boolean isError = it instanceof ListResource.Error;
      return new UnitState(displayedNames, isLoading, isError);
   }

   @Override
   public zh<UnitState> getState() {
      return this.stateSubject;
   }

   @Override
   @SuppressLint({"CheckResult"})
   public void loadUnits() {
      // The latest published state decides: a successful or loading state blocks a reload, while
      // no state or an error allows one.
      UnitState state = (UnitState)this.getState().s0();
      // load only when nothing was loaded yet or the last attempt failed
      boolean shouldLoad;
      if (state != null && !state.isError()) {
         shouldLoad = false;
      } else {
         shouldLoad = true;
      }

      if (shouldLoad) {
         i32 unitsObservable = this.ugcRepository.getUnits().B(resource -> setCurrentUnits(this, resource)).P(resource -> this.mapToState(resource));
         ef1.e(unitsObservable, "ugcRepository.loadIngredientUnits()\n                .doOnNext { currentUnits = it.data }\n                .map(::mapToState)");
         zh<UnitState> subject = this.getState();
         db3.j(unitsObservable, null, null, newState -> {
            subject.e((UnitState)newState);
            return iq3.a;
         }, 3, null);
      }

   }

   @Override
   public IngredientUnit getUnitAt(int position) {
      IngredientUnit unit = null;
      List<IngredientUnit> units = this.currentUnits;
      if (units != null) {
         IngredientUnit atPosition = (IngredientUnit)st.U(units, position);
         unit = atPosition;
      }

      if (unit == null) {
         throw new IllegalStateException("Could not select unit");
      } else {
         return unit;
      }
   }
}
