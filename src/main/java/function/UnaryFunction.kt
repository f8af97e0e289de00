package function

/**
 * A function of one argument, from T to V.
 */
interface UnaryFunction<in T, out V> {
    /**
     * Declared in T, out V, so wider inputs or narrower outputs fit.
     */
    fun apply(value: T): V
}
