/*
 * Map kept as a doubly linked list of Nodes between head and tail, with a size count. Every
 * iterator() call registers a SafeIterator in a weak map. remove() notifies each registered
 * iterator before unlinking the node, so iteration can go on while nodes are removed. equals,
 * hashCode and toString all walk the list through such iterators.
 */
package app.collections;

import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;

public class SafeIterableMap implements Iterable {
  public Node head;
  /**
   * Weak keys let iterators that are no longer referenced drop out without being unregistered; the
   * Boolean values are only placeholders.
   */
  public final WeakHashMap iterators = new WeakHashMap();
  public Node tail;
  public int size = 0;

  /**
   * Linear scan from head using the stored key's equals. It returns null when the key is absent,
   * and a null key never matches because equals(null) is false.
   */
  public Node find(Object key) {
    for (Node node = head; node != null; node = node.next) {
      if (node.key.equals(key)) {
        return node;
      }
    }
    return null;
  }

  public Object remove(Object obj) {
    Node node = find(obj);
    if (node == null) {
      return null;
    }
    // Iterators are told while the node's prev and next are still intact, so they can step past it
    // along its real neighbours.
    size--;
    // Let live iterators step past the node before it is unlinked
    if (!iterators.isEmpty()) {
      for (Object next : iterators.keySet()) {
        ((NodeRemovalObserver) next).onNodeRemoved(node);
      }
    }
    // The predecessor, or head when the node was first, takes the successor. The successor, or
    // tail when it was last, takes the predecessor. Example: removing B from A<->B<->C sets A.next
    // to C and C.prev to A.
    Node node2 = node.prev;
    if (node2 != null) {
      node2.next = node.next;
    } else {
      head = node.next;
    }
    Node node3 = node.next;
    if (node3 != null) {
      node3.prev = node2;
    } else {
      tail = node2;
    }
    // Clearing the removed node's own links keeps it from pointing back into the list.
    node.next = null;
    node.prev = null;
    return node.value;
  }

  @Override
  public final boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    if (!(obj instanceof SafeIterableMap)) {
      return false;
    }
    SafeIterableMap safeIterableMap = (SafeIterableMap) obj;
    // Sizes are compared first. Then both lists are walked in step, entry by entry, and the maps
    // are equal only when both iterators run out together.
    if (size != safeIterableMap.size) {
      return false;
    }
    Iterator it = iterator();
    Iterator it2 = safeIterableMap.iterator();
    SafeIterator safeIterator;
    while (true) {
      safeIterator = (SafeIterator) it;
      if (!safeIterator.hasNext()) {
        break;
      }
      SafeIterator safeIterator2 = (SafeIterator) it2;
      if (!safeIterator2.hasNext()) {
        break;
      }
      Map.Entry entry = (Map.Entry) safeIterator.next();
      Object next = safeIterator2.next();
      if ((entry == null && next != null) || (entry != null && !entry.equals(next))) {
        return false;
      }
    }
    return (safeIterator.hasNext() || ((SafeIterator) it2).hasNext()) ? false : true;
  }

  @Override
  public final int hashCode() {
    Iterator it = iterator();
    int i = 0;
    while (((SafeIterator) it).hasNext()) {
      // The entry hashes are summed, so order doesn't affect the result and an empty map hashes to
      // 0.
      i += ((Map.Entry) ((SafeIterator) it).next()).hashCode();
    }
    return i;
  }

  @Override
  public final Iterator iterator() {
    // Direction 0 walks from head to tail; an empty map gives a null start, so hasNext is false at
    // once.
    SafeIterator safeIterator = new SafeIterator(head, tail, 0);
    iterators.put(safeIterator, Boolean.FALSE);
    return safeIterator;
  }

  @Override
  public final String toString() {
    StringBuilder sb = new StringBuilder("[");
    Iterator it = iterator();
    while (true) {
      SafeIterator safeIterator = (SafeIterator) it;
      if (!safeIterator.hasNext()) {
        sb.append("]");
        return sb.toString();
      }
      sb.append(((Map.Entry) ((SafeIterator) it).next()).toString());
      // A separator goes only between entries, so two entries print as [a=1, b=2] and an empty map
      // as [].
      if (safeIterator.hasNext()) {
        sb.append(", ");
      }
    }
  }
}
