/*
 * Adapts a java.util.List to the small IList interface: DefaultList keeps the list it is given and
 * forwards each call to it, so changes made through either reference show up in both.
 */
package com.solravo.utils;

import java.util.List;

public class AbstractList {
    public interface IList<T> {
        void add(T item);
        void addAll(IList<T> list);
        void addAll(List<T> list);
        void clear();
        T get(int index);
        void remove(int index);
        int size();
    }

    public static class DefaultList<T> implements IList<T> {

        private final List<T> instance;

        public DefaultList(List<T> list) {
            this.instance = list;
        }

        public void add(T item) {
            instance.add(item);
        }

        /**
         * Copies element by element through the source's size and get, so any IList implementation
         * can be the source; a null source adds nothing.
         */
        public void addAll(IList<T> list) {
            if (list == null) {
                return;
            }
            for (int i = 0; i < list.size(); i++) {
                instance.add(list.get(i));
            }
        }

        public void addAll(List<T> list) {
            if (list == null) {
                return;
            }
            instance.addAll(list);
        }

        public void clear() {
            instance.clear();
        }

        /**
         * Range checks come from the backing list, which throws IndexOutOfBoundsException for an
         * index outside 0 to size-1.
         */
        public T get(int index) {
            return instance.get(index);
        }

        public void remove(int index) {
            instance.remove(index);
        }

        public int size() {
            return instance.size();
        }

    }
}
