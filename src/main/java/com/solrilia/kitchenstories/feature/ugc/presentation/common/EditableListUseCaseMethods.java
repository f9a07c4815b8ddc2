/*
 * Contract for an editable list whose state is published as wrapped items through a
 * BehaviorSubject. It supports adding, moving, deleting, flagging with undo, and cleanup.
 */
package com.solrilia.kitchenstories.feature.ugc.presentation.common;

import java.util.List;

import io.reactivex.subjects.BehaviorSubject;

public interface EditableListUseCaseMethods<T> {
    BehaviorSubject<List<EditableListItem<T>>> getStateSubject();

    void undoFlagForDeletion();

    void flagItemForDeletion(T item);

    List<T> cleanUpList();

    void addItems(List<? extends T> items);

    void deleteItem(T item);

    void moveItem(T item, int position);
}
