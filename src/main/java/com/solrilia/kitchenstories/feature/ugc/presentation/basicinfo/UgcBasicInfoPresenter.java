/*
 * Drives the basic-info step of a draft recipe: it reads the draft from UgcRepositoryApi and
 * pushes servings, difficulty and three durations to the attached view, opens bottom-sheet pickers
 * preset to the current values, and writes choices back to the repository while sending a tracking
 * event for each. Per-field streams are built once in the constructor and held in subjects whose
 * latest value seeds the pickers; onLifecycleResume subscribes view updates to them on each
 * resume. Picker results return through onPickerValueChanged, which dispatches by picker type to a
 * save method that turns indices or hours and minutes into stored values.
 */
package com.solrilia.kitchenstories.feature.ugc.presentation.basicinfo;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.solrilia.kitchenstories.common.ResourceProviderApi;
import com.solrilia.kitchenstories.common.RxExtensionsKt;
import com.solrilia.kitchenstories.common.util.NumberHelper;
import com.solrilia.kitchenstories.feature.common.dialog.picker.BottomSheetPickerType;
import com.solrilia.kitchenstories.feature.common.dialog.picker.PickerColumn;
import com.solrilia.kitchenstories.feature.common.presentation.BasePresenter;
import com.solrilia.kitchenstories.feature.ugc.R;
import com.solrilia.kitchenstories.repository.common.model.feeditem.recipe.RecipeServings;
import com.solrilia.kitchenstories.repository.common.model.ugc.DraftRecipe;
import com.solrilia.kitchenstories.repository.ugc.UgcRepositoryApi;
import com.solrilia.kitchenstories.tracking.TrackEvent;
import com.solrilia.kitchenstories.tracking.TrackablePage;
import com.solrilia.kitchenstories.tracking.TrackingApi;
import com.solrilia.kitchenstories.tracking.constants.PropertyValue;
import com.solrilia.kitchenstories.tracking.events.UgcTrackEvent;
import com.solrilia.kitchenstories.ultron.model.recipe.Difficulty;
import com.solrilia.kitchenstories.ultron.model.recipe.RecipeServingsType;

import java.util.List;

import kotlin.NoWhenBranchMatchedException;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.IntRange;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import io.reactivex.rxkotlin.SubscribersKt;
import io.reactivex.rxkotlin.DisposableKt;
import io.reactivex.Observable;
import kotlin.collections.CollectionsKt;
import io.reactivex.subjects.BehaviorSubject;

public final class UgcBasicInfoPresenter extends BasePresenter<ViewMethods> implements
    PresenterMethods, TrackablePage {

  private final UgcRepositoryApi repository;

  private final ResourceProviderApi resourceProvider;

  private final TrackingApi tracking;

  /**
   * Latest servings of the draft; onServingsClicked reads getValue, which is null until a value
   * has arrived.
   */
  private final BehaviorSubject<RecipeServings> servingsState;

  /**
   * Baking time in minutes, the unit saveBakingTime stores; onBakingTimeClicked reads it to
   * preselect the picker, and it is null before any value.
   */
  private final BehaviorSubject<Integer> bakingTimeState;

  private final BehaviorSubject<Integer> prepTimeState;

  private final BehaviorSubject<Integer> restingTimeState;

  public UgcBasicInfoPresenter(UgcRepositoryApi ugcRepository, ResourceProviderApi resourceProvider,
                               TrackingApi trackingApi) {
    super();
    this.repository = ugcRepository;
    this.resourceProvider = resourceProvider;
    tracking = trackingApi;

    // Each field follows only its own draft property; distinctUntilChanged drops draft emissions
    // where that property is unchanged, so editing one field does not re-notify the others.
    Observable servingsChanges = ugcRepository.getDraftState()
        .map(DraftRecipe::getServings)
        .distinctUntilChanged();

    servingsState = RxExtensionsKt.toPublishSubject(servingsChanges);

    Observable bakingTimeChanges = ugcRepository.getDraftState()
        .map(DraftRecipe::getBakingTime)
        .distinctUntilChanged();

    bakingTimeState = RxExtensionsKt.toPublishSubject(bakingTimeChanges);

    Observable preparationTimeChanges = ugcRepository.getDraftState()
        .map(DraftRecipe::getPreparationTime)
        .distinctUntilChanged();

    prepTimeState = RxExtensionsKt.toPublishSubject(preparationTimeChanges);

    Observable restingTimeChanges = ugcRepository.getDraftState()
        .map(DraftRecipe::getRestingTime)
        .distinctUntilChanged();

    restingTimeState = RxExtensionsKt.toPublishSubject(restingTimeChanges);
  }

  @Override
  protected TrackingApi getTrackingApi() {
    return tracking;
  }

  @Override
  public void onServingsClicked() {
    ViewMethods methods = getView();
    if (methods != null) {
      BottomSheetPickerType type = BottomSheetPickerType.SERVINGS;
      // The amount column lists 1 to 100, so the index is the amount minus one: 4 servings
      // preselect index 3, and with no value yet index 0 selects 1.
      List<String> list = NumberHelper.toStringList(new IntRange(1, 100));
      RecipeServings servings = servingsState.getValue();
      int selectedAmount = servings == null ? 0 : servings.getAmount() - 1;
      // the column keeps its default, empty title
      PickerColumn column = new PickerColumn(list, "", selectedAmount);
      // The type column holds piece at index 0 and portion at index 1; portion preselects 1, while
      // piece or no servings yet preselects 0.
      RecipeServings currentServings = servingsState.getValue();
      RecipeServingsType currentType = currentServings == null ? null : currentServings.getType();
      PickerColumn column1 = new PickerColumn(CollectionsKt.listOf(new String[]{resourceProvider.getString(R.string.ugc_servings_type_piece),
                                                                 resourceProvider.getString(R.string.ugc_servings_type_portion)}), "",
                                              currentType == RecipeServingsType.portion ? 1 : 0);
      methods.showPicker(type, column, column1);
    }
  }

  @Override
  public void onPrepTimeClicked() {
    showTimePicker(BottomSheetPickerType.PREP_TIME, prepTimeState.getValue());
  }

  @Override
  public void onRestingTimeClicked() {
    showTimePicker(BottomSheetPickerType.RESTING_TIME, restingTimeState.getValue());
  }

  @Override
  public void onBakingTimeClicked() {
    showTimePicker(BottomSheetPickerType.BAKING_TIME, bakingTimeState.getValue());
  }

  /**
   * Opens an hours-and-minutes picker for one duration field, doing nothing without a view.
   * preselectedTime is total minutes, split so 135 preselects hour index 2 and minute index 15,
   * and null preselects 0 and 0; both lists start at 0, so each index equals the value it selects.
   */
  private void showTimePicker(BottomSheetPickerType type, Integer preselectedTime) {
    ViewMethods methods = getView();
    if (methods != null) {
      List<String> hourValues = NumberHelper.toStringList(new IntRange(0, 72));
      List<String> minuteValues = NumberHelper.toStringList(new IntRange(0, 59));
      String hoursLabel = resourceProvider.getString(R.string.ugc_picker_hours);
      int hourIndex = preselectedTime == null ? 0 : preselectedTime / 60;
      PickerColumn hourColumn = new PickerColumn(hourValues, hoursLabel, hourIndex);
      String minutesLabel = resourceProvider.getString(R.string.ugc_picker_minutes);
      int minuteIndex = preselectedTime == null ? 0 : preselectedTime % 60;
      PickerColumn minuteColumn = new PickerColumn(minuteValues, minutesLabel, minuteIndex);
      methods.showPicker(type, hourColumn, minuteColumn);
    }
  }

  /**
   * For time pickers the two ints are hours and minutes; for SERVINGS they are the amount index
   * and type index, which saveServings maps back. Any other type throws IllegalArgumentException.
   */
  @Override
  public void onPickerValueChanged(BottomSheetPickerType type, int hours, int minutes) {
    switch (type) {
      case SERVINGS:
        saveServings(hours, minutes);
        break;
      case PREP_TIME:
        savePrepTime(hours, minutes);
        break;
      case BAKING_TIME:
        saveBakingTime(hours, minutes);
        break;
      case RESTING_TIME:
        saveRestingTime(hours, minutes);
        break;
      default:
        throw new IllegalArgumentException(Intrinsics.stringPlus("Invalid UgcPickerType: ", type));
    }
  }

  /**
   * Reverses the offsets used in onServingsClicked: index 3 becomes 4 servings, type index 0 is
   * piece and any other index portion. The draft is updated first, then tracked with portion as
   * SERVINGS and piece as PIECES.
   */
  private void saveServings(int amount, int selectedType) {
    int servingsAmount = amount + 1;
    RecipeServingsType type = selectedType == 0 ? RecipeServingsType.piece
            : RecipeServingsType.portion;
    repository.setServings(new RecipeServings(servingsAmount, type));
    PropertyValue value;
    switch (type) {
      case portion:
        value = PropertyValue.SERVINGS;
        break;
      case piece:
        value = PropertyValue.PIECES;
        break;
      default:
        throw new NoWhenBranchMatchedException();
    }
    getTrackingApi().track(UgcTrackEvent.INSTANCE.ugcPickerAmountButton(servingsAmount, value));
  }

  /**
   * Stores the picked duration in minutes, then tracks it with the BAKING value; savePrepTime and
   * saveRestingTime follow the same two steps with their own setter and value.
   */
  private void saveBakingTime(int hours, int minutes) {
    int bakingTime = getMinutesFromHoursAndMinutes(hours, minutes);
    repository.setBakingTime(bakingTime);
    getTrackingApi().track(UgcTrackEvent.INSTANCE.ugcPickerTimeButton(bakingTime, PropertyValue.BAKING));
  }

  private void savePrepTime(int hours, int minutes) {
    int prepTime = getMinutesFromHoursAndMinutes(hours, minutes);
    repository.setPreparationTime(prepTime);
    getTrackingApi().track(UgcTrackEvent.INSTANCE.ugcPickerTimeButton(prepTime, PropertyValue.PREP));
  }

  private void saveRestingTime(int hours, int minutes) {
    int restingTime = getMinutesFromHoursAndMinutes(hours, minutes);
    repository.setRestingTime(restingTime);
    getTrackingApi().track(UgcTrackEvent.INSTANCE.ugcPickerTimeButton(restingTime, PropertyValue.RESTING));
  }

  /**
   * Inverse of the split in showTimePicker: 2 hours and 15 minutes give 135.
   */
  private int getMinutesFromHoursAndMinutes(int hours, int minutes) {
    return hours * 60 + minutes;
  }

  /**
   * Runs on every ON_RESUME and adds each subscription to the base class's disposables. The
   * subjects are BehaviorSubjects, so a new subscriber gets their latest value at once and the
   * view is filled right after resuming.
   */
  @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
  public final void onLifecycleResume() {
    DisposableKt.addTo(servingsState.subscribe(new ServingsObserver()::invoke), getDisposables());

    // take(1) shows the difficulty once per resume and then stops; later changes reach the view
    // through the paired stream below.
    Observable difficultyChanges = repository.getDraftState()
        .map(DraftRecipe::getDifficulty)
        .take(1);

    DisposableKt.addTo(difficultyChanges.subscribe(new DifficultyObserver()::invoke), getDisposables());

    Observable difficultyChangesForBuffer = repository.getDraftState()
        .map(DraftRecipe::getDifficulty)
        .distinctUntilChanged();

    // buffer(2, 1) emits overlapping pairs of consecutive distinct difficulties, so a change from
    // easy to medium arrives as [easy, medium]; no pair exists until a second value arrives.
    DisposableKt.addTo(difficultyChangesForBuffer.buffer(2, 1).subscribe(new DifficultyBufferObserver()::invoke),
                  getDisposables());
    DisposableKt.addTo(bakingTimeState.subscribe(new BakingTimeObserver()::invoke), getDisposables());

    DisposableKt.addTo(prepTimeState.subscribe(new PrepTimeObserver()::invoke), getDisposables());

    DisposableKt.addTo(restingTimeState.subscribe(new RestingTimeObserver()::invoke), getDisposables());
  }

  /**
   * Saves the choice, then tracks it: medium and hard map to their own values, and every other
   * difficulty is tracked as EASY.
   */
  @Override
  public void onDifficultySelected(Difficulty difficulty) {
    repository.setDifficulty(difficulty);
    PropertyValue value;
    switch (difficulty) {
      case medium:
        value = PropertyValue.MEDIUM;
        break;
      case hard:
        value = PropertyValue.HARD;
        break;
      default:
        value = PropertyValue.EASY;
        break;
    }
    getTrackingApi().track(UgcTrackEvent.INSTANCE.ugcDifficultyButton(value));
  }

  /**
   * Returns the page event at once without suspending, so the continuation is not used.
   */
  @Override
  public Object getTrackEvent(Continuation<? super TrackEvent> continuation) {
    return UgcTrackEvent.ugcPage$default(UgcTrackEvent.INSTANCE, 1, null, null, 6, null);
  }

  /**
   * Forwards each servings emission to updateServingsLabel, going through applyServings.
   */
  private final class ServingsObserver extends Lambda implements Function1 {
    ServingsObserver() {
      super(1);
    }

    public final void accept(RecipeServings servings) {
      applyServings(UgcBasicInfoPresenter.this, servings.getAmount(), servings.getType());
    }

    @Override
    public Object invoke(Object o) {
      accept((RecipeServings) o);
      return Unit.INSTANCE;
    }
  }

  public static final void applyServings(UgcBasicInfoPresenter presenter, int amount, RecipeServingsType type) {
    presenter.updateServingsLabel(amount, type);
  }

  /**
   * Picks the plural resource by servings type and lets the resource provider choose the form from
   * amount; nothing happens without a view, and a type other than portion or piece throws.
   */
  private final void updateServingsLabel(int amount, RecipeServingsType type) {
    ViewMethods methods = getView();
    if (methods != null) {
      int pluralResId;
      switch (type) {
        case portion:
          pluralResId = R.plurals.ugc_servings_portion;
          break;
        case piece:
          pluralResId = R.plurals.ugc_servings_piece;
          break;
        default:
          throw new NoWhenBranchMatchedException();
      }
      methods.showServingsLabel(resourceProvider.getQuantityStringByCount(pluralResId, amount));
    }
  }

  /**
   * Shows the difficulty from the single take(1) emission when a view is attached.
   */
  private final class DifficultyObserver extends Lambda implements Function1 {
    DifficultyObserver() {
      super(1);
    }

    public final void accept(Difficulty it) {
      ViewMethods methods = viewOrNull(UgcBasicInfoPresenter.this);
      if (methods != null) {
        Intrinsics.checkNotNullExpressionValue(it, "it");
        methods.showDifficulty(it);
      }
    }

    @Override
    public Object invoke(Object o) {
      accept((Difficulty) o);
      return Unit.INSTANCE;
    }
  }

  private final class DifficultyBufferObserver extends Lambda implements Function1 {
    DifficultyBufferObserver() {
      super(1);
    }

    /**
     * Lists of one element, such as a trailing buffer when the stream ends, are ignored; a full
     * pair goes to showDifficultyChange as previous then new.
     */
    public final void accept(List<Difficulty> it) {
      if (it.size() > 1) {
        ViewMethods methods = viewOrNull(UgcBasicInfoPresenter.this);
        if (methods != null) {
          Difficulty previousDifficulty = it.get(0);
          Intrinsics.checkNotNullExpressionValue(previousDifficulty, "it[0]");
          Difficulty newDifficulty = it.get(1);
          Intrinsics.checkNotNullExpressionValue(newDifficulty, "it[1]");
          methods.showDifficultyChange(previousDifficulty, newDifficulty);
        }
      }
    }

    @Override
    public Object invoke(Object o) {
      accept((List<Difficulty>) o);
      return Unit.INSTANCE;
    }
  }

  /**
   * Shows each distinct baking time in minutes while a view is attached; PrepTimeObserver and
   * RestingTimeObserver do the same for their fields.
   */
  private final class BakingTimeObserver extends Lambda implements Function1 {
    BakingTimeObserver() {
      super(1);
    }

    public final void accept(Integer it) {
      ViewMethods methods = viewOrNull(UgcBasicInfoPresenter.this);
      if (methods != null) {
        Intrinsics.checkNotNullExpressionValue(it, "it");
        methods.showBakingTime(it);
      }
    }

    @Override
    public Object invoke(Object o) {
      accept((Integer) o);
      return Unit.INSTANCE;
    }
  }

  private final class PrepTimeObserver extends Lambda implements Function1 {
    PrepTimeObserver() {
      super(1);
    }

    public final void accept(Integer it) {
      ViewMethods methods = viewOrNull(UgcBasicInfoPresenter.this);
      if (methods != null) {
        Intrinsics.checkNotNullExpressionValue(it, "it");
        methods.showPrepTime(it);
      }
    }

    @Override
    public Object invoke(Object o) {
      accept((Integer) o);
      return Unit.INSTANCE;
    }
  }

  private final class RestingTimeObserver extends Lambda implements Function1 {
    RestingTimeObserver() {
      super(1);
    }

    public final void accept(Integer it) {
      ViewMethods methods = viewOrNull(UgcBasicInfoPresenter.this);
      if (methods != null) {
        Intrinsics.checkNotNullExpressionValue(it, "it");
        methods.showRestingTime(it);
      }
    }

    @Override
    public Object invoke(Object o) {
      accept((Integer) o);
      return Unit.INSTANCE;
    }
  }

  /**
   * Returns the current view, which can be null when none is attached, so each caller checks
   * before use.
   */
  public static final ViewMethods viewOrNull(UgcBasicInfoPresenter presenter) {
    return presenter.getView();
  }
}
