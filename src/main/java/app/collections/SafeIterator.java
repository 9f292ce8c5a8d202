/*
 * Iterates nodes from a start node up to an end node. Direction 0 follows next; any other value
 * follows prev. When a node is removed it adjusts both its cursor and its end, so it skips the
 * removed node.
 */
package app.collections;

import java.util.Iterator;

public final class SafeIterator extends NodeRemovalObserver implements Iterator {
  public final int direction;
  public Node end;
  public Node next;

  public SafeIterator(Node start, Node end, int direction) {
    super();
    this.direction = direction;
    this.end = end;
    this.next = start;
  }

  @Override
  public final void onNodeRemoved(Node removed) {
    // When the only node left to visit is both cursor and end, removing it simply finishes the
    // iteration.
    if (end == removed && removed == next) {
      next = null;
      end = null;
    }
    // Removal is reported before unlinking, so the end's links are still valid. The end steps one
    // node back toward the start.
    if (end == removed) {
      switch (direction) {
        case 0:
          {
            end = end.prev;
            break;
          }
        default:
          {
            end = end.next;
            break;
          }
      }
    }
    if (next == removed) {
      next = next != end && end != null ? nextOf(next) : null;
    }
  }

  public final Node nextOf(Node node) {
    switch (direction) {
      case 0:
        return node.next;
      default:
        return node.prev;
    }
  }

  @Override
  public final boolean hasNext() {
    return next != null;
  }

  @Override
  public final Object next() {
    Node replaced = next;
    // After returning the end node, or when there is no end, the cursor becomes null and hasNext
    // turns false.
    next = replaced != end && end != null ? nextOf(replaced) : null;
    return replaced;
  }
}
