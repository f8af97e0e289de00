/*
 * Empty interface, covariant in R, that ValueHolder extends.
 */
package util.typed

interface Holder<out R>
