/*
 * Sorts a list by copying it to an array, sorting that with the comparator, then writing each
 * element back in order through a ListIterator.
 */
package com.vector.tol.util;

import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.ListIterator;

public class ListUtils {
    public static <E> void sort(List<E> eli, Comparator<? super E> c) {
        Object[] a = eli.toArray();
        Arrays.sort(a, (Comparator)c);
        ListIterator<E> i = eli.listIterator();
        for (int j=0; j<a.length; j++) {
            i.next();
            i.set((E)a[j]);
        }
    }
}
