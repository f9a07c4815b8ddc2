/*
 * Presents the chef's note of the draft recipe being created. On resume it reads the current note
 * once from the UGC repository and shows it in the view. On save it trims the text and writes it
 * back. markNoteChanged arms a flag so that the next save also tracks a start-typing event for the
 * chef's note, after which the flag clears. The presenter also acts as a trackable page and
 * supplies its own page event to the tracking layer.
 */
package com.solrilia.kitchenstories.feature.ugc.presentation.chefsnote;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.solrilia.kitchenstories.feature.common.presentation.BasePresenter;
import com.solrilia.kitchenstories.repository.common.model.ugc.DraftRecipe;
import com.solrilia.kitchenstories.repository.ugc.UgcRepositoryApi;
import com.solrilia.kitchenstories.tracking.TrackEvent;
import com.solrilia.kitchenstories.tracking.TrackablePage;
import com.solrilia.kitchenstories.tracking.TrackingApi;
import com.solrilia.kitchenstories.tracking.constants.PropertyValue;
import com.solrilia.kitchenstories.tracking.events.UgcTrackEvent;

import kotlin.coroutines.Continuation;
import io.reactivex.rxkotlin.DisposableKt;
import io.reactivex.Observable;
import kotlin.text.StringsKt;
import io.reactivex.rxkotlin.SubscribersKt;
import kotlin.Unit;

public final class UgcChefsNotePresenter extends BasePresenter<ViewMethods> implements PresenterMethods, TrackablePage {
    private final UgcRepositoryApi ugcRepository;
    private final TrackingApi tracking;
    /**
     * Set by markNoteChanged and cleared by saveChefsNote, so each edit-then-save cycle tracks the
     * start-typing event once.
     */
    private boolean noteChanged;

    public UgcChefsNotePresenter(UgcRepositoryApi ugcRepository, TrackingApi tracking) {
        super();
        this.ugcRepository = ugcRepository;
        this.tracking = tracking;
    }

    private void showNoteInView(String chefsNote) {
        ViewMethods view = getView();
        // When no view is present, the note is simply not shown.
        if (view != null) {
            view.showChefsNote(chefsNote);
        }
    }

    @Override
    public void saveChefsNote(String newNote) {
        // Leading and trailing whitespace is removed, so "  Salt  " is stored as "Salt".
        ugcRepository.setChefsNote(StringsKt.trim((CharSequence) newNote).toString());
        if (noteChanged) {
            noteChanged = false;
            getTrackingApi().track(UgcTrackEvent.INSTANCE.ugcStartTypingNotification(PropertyValue.CHEFS_NOTE));
        }
    }

    @Override
    public void markNoteChanged() {
        noteChanged = true;
    }

    @Override
    protected TrackingApi getTrackingApi() {
        return tracking;
    }

    @Override
    public Object getTrackEvent(Continuation<? super TrackEvent> continuation) {
        return UgcTrackEvent.ugcPage$default(UgcTrackEvent.INSTANCE, 5, null, null, 6, null);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public final void onLifecycleResume() {
        // take(1) reads only the draft's current note and ignores later updates. An error yields
        // an empty note instead of reaching the subscriber.
        Observable<String> chefsNote = ugcRepository.getDraftState().take(1L)
                .map(DraftRecipe::getChefsNote)
                .onErrorReturn(error -> "");
        // onError and onComplete keep their defaults
        DisposableKt.addTo(chefsNote.subscribe(note -> {
            showNoteInView(note);
        }), getDisposables());
    }
}
