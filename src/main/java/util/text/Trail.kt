/*
 * Open class that extends Course and adds nothing; Trace extends it.
 */
package util.text

open class Trail : Course()
