/*
 * Keeps a fixed-capacity FIFO queue over a ring array that overwrites its oldest element once
 * full, so add never fails. head indexes the oldest live element, tail the newest, and size counts
 * live ones; reads walk size slots from head, wrapping modulo capacity. modCount rises on
 * structural changes so CircularBufferIterator can fail fast, while the iterator's own remove
 * edits head, tail and size directly.
 */
package mobi.zennora.adlibrary;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.Queue;

public class CircularBuffer<E> implements Queue<E> {

    Object[] elements;
    int head;
    int tail;
    int capacity;
    int size;
    int modCount;
    
    public CircularBuffer(int capacity) {
        if(capacity < 0) {
            throw new IllegalArgumentException("Illegal Capacity: "+ capacity);
        }
        elements = new Object[capacity];
        this.capacity = capacity;
        head = 0;
        // Java's % keeps the sign, so tail starts at −1 for any capacity above 1, or 0 for
        // capacity 1; either way the first add moves it to index 0.
        tail = (head - 1) % capacity;
        size = 0;
    }
    
    /**
     * Example with capacity 3: after adding a, b and c, tail is 2 and head is (3+3−3)%3 = 0.
     * Adding d writes index 0, keeps size 3 and moves head to (1+3−3)%3 = 1, so the queue reads b,
     * c, d.
     */
    @Override
    public boolean add(E object) {
        modCount++;
        tail = (tail + 1) % capacity;
        elements[tail] = object;
        size = (size + 1) > capacity ? capacity : (size + 1);
        head = (tail + 1 + capacity - size) % capacity;
        return true;
    }

    @Override
    public E element() {
        if (size == 0) {
            throw new NoSuchElementException();
        }
        return (E) elements[head];
    }

    @Override
    public boolean offer(E object) {
        return add(object);
    }

    @Override
    public E peek() {
        return size == 0 ? null : (E) elements[head];
    }

    /**
     * Returns null on empty where remove() throws; modCount rises in both cases.
     */
    @Override
    public E poll() {
        modCount++;
        if (size == 0) {
            return null;
        }
        Object result = elements[head];
        head = (head + 1) % capacity;
        size--;
        return (E)result;
    }

    @Override
    public E remove() {
        modCount++;
        if (size == 0) {
            throw new NoSuchElementException();
        }
        Object result = elements[head];
        head = (head + 1) % capacity;
        size--;
        return (E)result;
    }

    @Override
    public boolean addAll(Collection<? extends E> arg0) {
        for (E e : arg0) {
            add(e);
        }        
        return true;
    }

    /**
     * Only size is reset; stale entries stay in the array but are never read, and the next add
     * recomputes head from tail.
     */
    @Override
    public void clear() {
        modCount++;
        size = 0;
    }

    @Override
    public boolean contains(Object object) {
        // only the live slots from head on are searched, not stale array entries
        int index = head;
        for (int i = 0; i < size; i++) {
            Object element = elements[index];
            if (object == null ? element == null : object.equals(element)) {
                return true;
            }
            index = (index + 1) % capacity;
        }
        return false;
    }

    @Override
    public boolean containsAll(Collection<?> collection) {
        for (Iterator<?> i = collection.iterator(); i.hasNext();) {
            if (contains(i.next()) == false) {
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean isEmpty() {
        return size == 0;
    }

    @Override
    public Iterator<E> iterator() {
        return new CircularBufferIterator(this);
    }

    /**
     * After finding the first match from head, closes the gap one of two ways. If the match sits
     * at or after head in the array, the i elements before it move one slot forward and head
     * advances; otherwise the elements after it move one slot back and tail retreats.
     */
    @Override
    public boolean remove(Object object) {
        modCount++;
        int index = head;
        if(object == null) {
            for(int i = 0; i < size; i++) {
                if(elements[index] == null) {
                    if (index >= head) {
                        System.arraycopy(elements, head, elements, (head + 1) % capacity, i);
                        head = (head + 1) % capacity;
                        size--;
                    } 
                    else {
                        System.arraycopy(elements, index + 1, elements, index, size - i - 1);
                        tail = (tail - 1) % capacity;
                        size--;
                    }
                         
                    return true;
                }
                index++;
                index = index % capacity;
            }
        }
        else {
            for(int i = 0; i < size; i++) {
                if(object.equals(elements[index])) {
                    if (index >= head) {
                        System.arraycopy(elements, head, elements, (head + 1) % capacity, i);
                        head = (head + 1) % capacity;
                        size--;
                    } else {
                        System.arraycopy(elements, index + 1, elements, index, size - i - 1);
                        tail = (tail - 1) % capacity;
                        size--;
                    }

                    return true;
                }
                index++;
                index = index % capacity;
            }
        }
        return false;
    }

    /**
     * The iterator's remove leaves modCount alone, so the loop runs to the end; modCount is then
     * raised by the removal count, which invalidates other open iterators.
     */
    @Override
    public boolean removeAll(Collection<?> collection) {
        boolean result = false;
        int removed = 0;
        for (Iterator<E> i = iterator(); i.hasNext();) {
            if (collection.contains(i.next())) {
                i.remove();
                result = true;
                removed++;
            }
        }
        modCount += removed;
        return result;
    }

    /**
     * Same scheme as removeAll, with the test inverted.
     */
    @Override
    public boolean retainAll(Collection<?> collection) {
        boolean result = false;
        int removed = 0;
        for (Iterator<E> i = iterator(); i.hasNext();) {
            if (collection.contains(i.next()) == false) {
                i.remove();
                result = true;
                removed++;
            }
        }
        modCount += removed;
        return result;
    }

    @Override
    public int size() {
        return size;
    }

    @Override
    public Object[] toArray() {
        Object[] result = new Object[size];
        

        int index = 0;
        for (int i = head; index < size; index++, i++) {
            result[index] = elements[i % capacity];
        }
        return result;
    }

    /**
     * Follows the Collection contract: a too-small array is replaced by a new one of the same
     * component type, and a larger one gets null just past the last element.
     */
    @Override
    public <T> T[] toArray(T[] array) {
        if (array.length < size) {
            array = (T[]) Array.newInstance(array.getClass()
                    .getComponentType(), size);
        }
        int index = 0;
        for(int i = head; index < size; index++, i++) {
            array[index] = (T) elements[i % capacity];
        }
        if (array.length > size) {
            array[size] = null;
        }
        return array;
    }
    
    @Override
    public String toString() {
        StringBuilder buffer = new StringBuilder();
        buffer.append('[');

        int index = 0;
        for(int i = head; index < size; index++, i++) {
            if (index != 0) {
                buffer.append(',').append(' ');
            }
            buffer.append(elements[i % capacity]);
        }
        buffer.append(']');
        return buffer.toString();
    }

}
