/*
 * Key type with no methods, used by CacheKey and LoadData.
 */
package load;

public interface Key {
}
