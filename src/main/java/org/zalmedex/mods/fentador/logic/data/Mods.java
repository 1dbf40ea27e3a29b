/*
 * Keeps Mod items in an ArrayList whose Object-typed contains, indexOf, lastIndexOf and remove
 * turn away non-Mod arguments with false or -1. Mod arguments are cast and passed to typed
 * overloads that use the ArrayList versions.
 */
package org.zalmedex.mods.fentador.logic.data;

import java.util.ArrayList;

public final class Mods extends ArrayList<Mod> {

    public boolean contains(Mod element) {
        return super.contains(element);
    }

    @Override
    public final boolean contains(Object obj) {
        // A null argument fails the instanceof check, so this overload reports it as absent.
        if (!(obj instanceof Mod)) {
            return false;
        }
        return contains((Mod) obj);
    }

    public int getSize() {
        return super.size();
    }

    public int indexOf(Mod element) {
        return super.indexOf(element);
    }

    @Override
    public final int indexOf(Object obj) {
        if (!(obj instanceof Mod)) {
            return -1;
        }
        return indexOf((Mod) obj);
    }

    public int lastIndexOf(Mod element) {
        return super.lastIndexOf(element);
    }

    @Override
    public final int lastIndexOf(Object obj) {
        if (!(obj instanceof Mod)) {
            return -1;
        }
        return lastIndexOf((Mod) obj);
    }

    /**
     * Takes an index and calls remove(int); an out-of-range index throws
     * IndexOutOfBoundsException.
     */
    public Mod removeAt(int i) {
        return super.remove(i);
    }

    public final Mod removeItemAt(int i) {
        return removeAt(i);
    }

    public boolean remove(Mod element) {
        return super.remove(element);
    }

    @Override
    public final boolean remove(Object obj) {
        if (!(obj instanceof Mod)) {
            return false;
        }
        return remove((Mod) obj);
    }

    @Override
    public final int size() {
        return getSize();
    }
}
