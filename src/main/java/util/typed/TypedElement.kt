package util.typed

/**
 * Marker root of TypedSource, with no members.
 */
interface TypedElement
