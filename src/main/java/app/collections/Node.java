/*
 * Key/value entry that is also a link in SafeIterableMap's doubly linked list. Key and value are
 * fixed; only next and prev change.
 */
package app.collections;

import java.util.Map;

public final class Node implements Map.Entry {
  public final Object key;
  public Node next;
  public Node prev;
  public final Object value;

  public Node(Object key, Object value) {
    this.key = key;
    this.value = value;
  }

  @Override
  public final boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    if (!(obj instanceof Node)) {
      return false;
    }
    Node node = (Node) obj;
    // Equality and the hash both use key and value, not the links, so equal pairs from different
    // maps match. A null key or value throws here.
    return key.equals(node.key) && value.equals(node.value);
  }

  @Override
  public final Object getKey() {
    return key;
  }

  @Override
  public final Object getValue() {
    return value;
  }

  @Override
  public final int hashCode() {
    return key.hashCode() ^ value.hashCode();
  }

  @Override
  public final Object setValue(Object newValue) {
    // Values can't be replaced through the entry, so an iterated node always shows the value it
    // was created with.
    throw new UnsupportedOperationException("An entry modification is not supported");
  }

  @Override
  public final String toString() {
    return key + "=" + value;
  }
}
