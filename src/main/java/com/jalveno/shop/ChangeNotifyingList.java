/*
 * A raw ArrayList that calls onChanged before add(Object) or remove(int) changes it; only these
 * two mutators are overridden.
 */
package com.jalveno.shop;

import java.util.ArrayList;

public abstract class ChangeNotifyingList<S> extends ArrayList {
    @Override
    public boolean add(Object element) {
        onChanged();
        return super.add(element);
    }

    @Override
    public Object remove(int index) {
        onChanged();
        return super.remove(index);
    }

    protected abstract void onChanged();
}
