/*
 * Contract for the suggestions use case: callers search by name, observe state and selection,
 * cancel retries, and pick a suggestion by name.
 */
package com.solrilia.kitchenstories.feature.ugc.presentation.common.suggestions;

import com.solrilia.kitchenstories.common.model.Optional;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

public interface SuggestionsUseCaseMethods<T> {
    Observable<SuggestionsState> getState();

    BehaviorSubject<Optional<T>> getSelection();

    void search(String name, boolean debounce);

    void cancel();

    T selectSuggestion(String suggestionName);

    /**
     * Static helper that lets callers omit the debounce argument.
     */
    final class DefaultImpls {
        // debounce defaults to true
        public static void search$default(SuggestionsUseCaseMethods methods, String name, boolean debounce, int mask, Object marker) {
            // Bit 2 of mask marks debounce as omitted, e.g. mask 2 calls search(name, true) and
            // mask 0 passes the given flag; a non-null marker is rejected.
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: search");
            }
            methods.search(name, (mask & 2) != 0 ? true : debounce);
        }
    }
}
