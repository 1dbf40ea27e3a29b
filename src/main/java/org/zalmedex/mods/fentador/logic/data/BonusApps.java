/*
 * Keeps BonusApp items in an ArrayList. Its Object-typed lookup and removal methods first check
 * the argument type and return false or -1 for anything that is not a BonusApp. Otherwise they
 * pass the call to typed overloads that run the ArrayList versions.
 */
package org.zalmedex.mods.fentador.logic.data;

import java.util.ArrayList;

public final class BonusApps extends ArrayList<BonusApp> {

    public boolean contains(BonusApp element) {
        return super.contains(element);
    }

    @Override
    public final boolean contains(Object obj) {
        // A null argument also fails this test, so a null reaching the Object overload gives false
        // even if the list holds a null element.
        if (!(obj instanceof BonusApp)) {
            return false;
        }
        return contains((BonusApp) obj);
    }

    public int getSize() {
        return super.size();
    }

    public int indexOf(BonusApp element) {
        return super.indexOf(element);
    }

    @Override
    public final int indexOf(Object obj) {
        if (!(obj instanceof BonusApp)) {
            return -1;
        }
        return indexOf((BonusApp) obj);
    }

    public int lastIndexOf(BonusApp element) {
        return super.lastIndexOf(element);
    }

    @Override
    public final int lastIndexOf(Object obj) {
        if (!(obj instanceof BonusApp)) {
            return -1;
        }
        return lastIndexOf((BonusApp) obj);
    }

    /**
     * Removes by position through remove(int), not by element; an index outside 0 to size-1 throws
     * IndexOutOfBoundsException.
     */
    public BonusApp removeAt(int i) {
        return super.remove(i);
    }

    public final BonusApp removeItemAt(int i) {
        return removeAt(i);
    }

    public boolean remove(BonusApp element) {
        return super.remove(element);
    }

    @Override
    public final boolean remove(Object obj) {
        if (!(obj instanceof BonusApp)) {
            return false;
        }
        return remove((BonusApp) obj);
    }

    @Override
    public final int size() {
        return getSize();
    }
}
