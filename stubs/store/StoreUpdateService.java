package store;

/**
 * Stand-in for the Play Store's update service, which cannot be reached here. The store's version
 * code for a package comes from the system property "store.versionCode.PACKAGE"; none set means
 * the store has nothing newer (0).
 */
public final class StoreUpdateService {
    public static long versionCodeFor(String packageName) {
        String value = System.getProperty("store.versionCode." + packageName);
        return value == null ? 0 : Long.parseLong(value.trim());
    }
}
