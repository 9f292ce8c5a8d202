/*
 * A SafeIterableMap that finds nodes through a HashMap index instead of scanning the list.
 */
package app.collections;

import java.util.HashMap;

public final class IndexedSafeIterableMap extends SafeIterableMap {
  public final HashMap index = new HashMap();

  @Override
  public final Node find(Object obj) {
    return (Node) index.get(obj);
  }

  @Override
  public final Object remove(Object obj) {
    // super.remove runs first because it looks the node up through find, and so through this
    // index.
    Object result = super.remove(obj);
    index.remove(obj);
    return result;
  }
}
