package app.collections;

/**
 * Base of the live iterators: SafeIterableMap.remove tells each one about a node before unlinking
 * it.
 */
public abstract class NodeRemovalObserver {
    public abstract void onNodeRemoved(Node removed);
}
