/*
 * Keeps an editable list of items, each wrapped with a deletion flag, and publishes every new list
 * through a BehaviorSubject. addItems seeds the state. Every other change goes through
 * updateState, which does nothing until a state exists and hands its transform a mutable copy of
 * the current list. Flagging marks an item as pending deletion, and undoFlagForDeletion can
 * restore it. Any later flag, delete, move or cleanUpList first drops items still flagged, which
 * makes the pending deletion final.
 */
package com.solrilia.kitchenstories.feature.ugc.presentation.common;

import com.solrilia.kitchenstories.common.util.CollectionsHelperKt;

import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;

import kotlin.jvm.functions.Function1;
import io.reactivex.subjects.BehaviorSubject;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class EditableListUseCase<T> implements EditableListUseCaseMethods<T> {
    /**
     * Holds the latest list; getValue returns null until addItems first publishes.
     */
    private final BehaviorSubject<List<EditableListItem<T>>> stateSubject = BehaviorSubject.create();

    @Override
    public BehaviorSubject<List<EditableListItem<T>>> getStateSubject() {
        return stateSubject;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void undoFlagForDeletion() {
        updateState(previousState -> {
            List<EditableListItem<T>> list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(previousState, 10));
            for (EditableListItem<T> item : previousState) {
                if (item.isFlaggedForDeletion()) {
                    item = item.copy(item.getItem(), false);
                }
                list.add(item);
            }
            return list;
        });
    }

    @Override
    public void flagItemForDeletion(T item) {
        updateState(previousState -> {
            // Dropping earlier flagged items first keeps at most one item flagged. For example,
            // flagging A then B removes A for good and leaves only B restorable.
            removeItemsFlaggedForDeletion(previousState);
            int index = -1;
            for (int i = 0; i < previousState.size(); i++) {
                if (Intrinsics.areEqual(previousState.get(i).getItem(), item)) {
                    index = i;
                    break;
                }
            }
            // Replaces the matching entry in place, so its position is kept for a later undo.
            previousState.set(index, new EditableListItem<>(item, true));
            return previousState;
        });
    }

    @Override
    public List<T> cleanUpList() {
        // Returns null when nothing was published yet. Otherwise it unwraps the remaining items in
        // order, after flagged ones are removed and the cleaned list is republished.
        updateState(previousState -> removeItemsFlaggedForDeletion(previousState));
        List<EditableListItem<T>> state = stateSubject.getValue();
        if (state == null) {
            return null;
        }
        List<T> items = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(state, 10));
        for (EditableListItem<T> item : state) {
            items.add(item.getItem());
        }
        return items;
    }

    @Override
    public void addItems(List<? extends T> items) {
        List<EditableListItem<T>> listItems = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(items, 10));
        for (T item : items) {
            listItems.add(new EditableListItem<>(item, false));
        }
        stateSubject.onNext(listItems);
    }

    @Override
    public void deleteItem(T item) {
        updateState(previousState -> {
            removeItemsFlaggedForDeletion(previousState);
            for (EditableListItem<T> listItem : previousState) {
                if (Intrinsics.areEqual(listItem.getItem(), item)) {
                    previousState.remove(listItem);
                    return previousState;
                }
            }
            // Reached only when no remaining item equals the given one.
            throw new NoSuchElementException("Collection contains no element matching the predicate.");
        });
    }

    @Override
    public void moveItem(T item, int position) {
        updateState(previousState -> {
            removeItemsFlaggedForDeletion(previousState);
            // The moved entry is rebuilt without the deletion flag.
            return CollectionsHelperKt.moveItemTo(previousState, new EditableListItem<>(item, false), position);
        });
    }

    private void updateState(Function1<? super List<EditableListItem<T>>, ? extends List<EditableListItem<T>>> transform) {
        List<EditableListItem<T>> state = stateSubject.getValue();
        if (state != null) {
            // Transforms get a mutable copy, so they can edit it without changing the list the
            // subject last emitted.
            stateSubject.onNext(transform.invoke(CollectionsKt.toMutableList(state)));
        }
    }

    private List<EditableListItem<T>> removeItemsFlaggedForDeletion(List<EditableListItem<T>> list) {
        CollectionsKt.removeAll(list, EditableListItem::isFlaggedForDeletion);
        return list;
    }
}
