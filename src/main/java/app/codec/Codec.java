/*
 * Generic conversion contract: encode and decode both map a T to an E.
 */
package app.codec;

public interface Codec<T, E> {
    E encode(T t);
    E decode(T t);
}
