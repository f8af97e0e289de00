/*
 * Joins ValueHolder and UnaryFunction, consuming T and producing V, with no new members.
 */
package util.typed

import function.UnaryFunction

interface Converter<in T, out V> : ValueHolder<V>, UnaryFunction<T, V>
