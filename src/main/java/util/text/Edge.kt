/*
 * Open class with no members that extends Link; Path builds on it.
 */
package util.text

open class Edge : Link()
