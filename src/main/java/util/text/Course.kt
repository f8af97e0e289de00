package util.text

/**
 * Empty open root of the Trail to Trace branch.
 */
open class Course
