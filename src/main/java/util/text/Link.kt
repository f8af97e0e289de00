/*
 * Open class with no members of its own; Edge extends it.
 */
package util.text

open class Link
