/*
 * Open base class with no members; CaseMatcher extends it.
 */
package util.text

open class TextBase
