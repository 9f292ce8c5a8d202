package review;

import holder.ContextHolder;

/**
 * Shared entry point of the update check; managerProvider gives the ReviewManager.
 */
public final class ReviewClient {
    public final ContextHolder managerProvider;

    public ReviewClient(ContextHolder contextHolder) {
        this.managerProvider = contextHolder;
    }
}
