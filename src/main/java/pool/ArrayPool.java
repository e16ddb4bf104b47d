/*
 * Synchronized pool of free byte arrays. get removes the first one at least size long, which may
 * be longer, or allocates a new array. put keeps at most eight.
 */
package pool;

import java.util.ArrayDeque;
import java.util.Iterator;

public final class ArrayPool {
  final ArrayDeque<byte[]> free = new ArrayDeque<>();

  public synchronized Object get(int size, Class type) {
    for (Iterator<byte[]> it = free.iterator(); it.hasNext(); ) {
      byte[] array = it.next();
      if (array.length >= size) {
        it.remove();
        return array;
      }
    }
    return new byte[size];
  }

  public synchronized void put(byte[] array) {
    if (free.size() < 8) {
      free.push(array);
    }
  }
}
