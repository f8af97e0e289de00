/*
 * Open class that extends Strand and declares no members of its own.
 */
package util.text

open class Thread : Strand()
