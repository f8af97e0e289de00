/*
 * Interface covariant in R that extends TypedElement and declares no members itself.
 */
package util.typed

interface TypedSource<out R> : TypedElement
