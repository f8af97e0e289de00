/*
 * Holder of V, covariant and without members; Converter extends it.
 */
package util.typed

interface ValueHolder<out V> : Holder<V>
