// Stands in for the root shell library's CallbackList (not on any registry), written from its
// callers (ui.flash.OutputLines, ProgressTrackingList, StringOnlyList): a list that hands every
// added element to onAddElement, on the thread that adds it.
package com.topjohnwu.superuser;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

public abstract class CallbackList<E> extends AbstractList<E> {
    private final List<E> base = new ArrayList<>();

    protected CallbackList() {
    }

    public abstract void onAddElement(E e);

    @Override
    public E get(int index) {
        return base.get(index);
    }

    @Override
    public int size() {
        return base.size();
    }

    @Override
    public void add(int index, E element) {
        base.add(index, element);
        onAddElement(element);
    }

    @Override
    public E set(int index, E element) {
        return base.set(index, element);
    }

    @Override
    public E remove(int index) {
        return base.remove(index);
    }
}
