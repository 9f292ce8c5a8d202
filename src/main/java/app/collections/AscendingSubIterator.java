/*
 * Walks a SafeIterableMap's nodes from head to tail. It reads map.head only when next() is first
 * called. When the node it is standing on is removed, it moves its cursor back to that node's
 * predecessor.
 */
package app.collections;

import java.util.Iterator;

public final class AscendingSubIterator extends NodeRemovalObserver implements Iterator {
  public Node current;
  public boolean beforeStart;
  public final SafeIterableMap map;

  public AscendingSubIterator(SafeIterableMap map) {
    this.map = map;
    beforeStart = true;
  }

  @Override
  public final void onNodeRemoved(Node removed) {
    // Falling back to prev makes the following next() return the removed node's old successor.
    // With no prev, beforeStart is set again and iteration restarts from head.
    if (removed == current) {
      current = current.prev;
      beforeStart = current == null;
    }
  }

  @Override
  public final boolean hasNext() {
    if (beforeStart) {
      return map.head != null;
    }
    Node node = current;
    return node != null && node.next != null;
  }

  @Override
  public final Object next() {
    if (beforeStart) {
      beforeStart = false;
      current = map.head;
    } else {
      Node node = current;
      current = node != null ? node.next : null;
    }
    return current;
  }
}
