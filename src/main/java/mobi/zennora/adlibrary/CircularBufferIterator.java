/*
 * Walks a CircularBuffer by offset from its head rather than by array index, and throws
 * ConcurrentModificationException when the buffer's modCount differs from the value taken at
 * construction.
 */
package mobi.zennora.adlibrary;

import java.util.ConcurrentModificationException;
import java.util.Iterator;

class CircularBufferIterator<E> implements Iterator<E> {

    final CircularBuffer queue;

    int cursor; 

    int lastRet; 

    int expectedModCount;

    CircularBufferIterator(CircularBuffer circularQueue) {
        queue = circularQueue;
        cursor = 0;
        lastRet = -1;
        expectedModCount = queue.modCount;
    }

    public boolean hasNext() {
        return cursor != queue.size();
    }

    @SuppressWarnings("unchecked")
    public E next() {
        checkForComodification();
        Object result = queue.elements[(queue.head + cursor) % queue.capacity];
        lastRet = cursor++;
        
        return (E)result;
    }

    /**
     * In both gap-closing branches the elements after the removed one end up one offset lower from
     * head, so cursor steps back to stay on the next unread element. Clearing lastRet makes a
     * second remove before next throw IllegalStateException.
     */
    public void remove() {
        if (lastRet == -1) {
            throw new IllegalStateException();
        }

        checkForComodification();
        int index = (queue.head + lastRet) % queue.capacity;
        if (index >= queue.head) {
            System.arraycopy(queue.elements, queue.head, queue.elements, (queue.head + 1) % queue.capacity, lastRet);
            queue.head = (queue.head + 1) % queue.capacity;
            queue.size--;
        } 
        else {
            System.arraycopy(queue.elements, index + 1, queue.elements, index, queue.size - lastRet - 1);
            queue.tail = (queue.tail - 1) % queue.capacity;
            queue.size--;
        }
        if(lastRet < cursor) {
            cursor--;
        }
        lastRet = -1;
    }

    final void checkForComodification() {
        if (queue.modCount != expectedModCount) {
            throw new ConcurrentModificationException();
        }
    }

}
