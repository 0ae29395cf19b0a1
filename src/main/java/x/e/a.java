package x.e;

/**
 * The collection map that x.v.b caches its reflection lookups in: androidx.collection's ArrayMap.
 */
public class a<K, V> extends androidx.collection.ArrayMap<K, V> {
}
