/*
 * Compares two characters and, when asked, ignores case by comparing their upper-case forms and
 * then the lower-case forms of those.
 */
package util.text

class CaseMatcher : TextBase() {
    companion object {
        @JvmStatic
        fun charsEqual(c1: Char, c2: Char, ignoreCase: Boolean): Boolean {
            if (c1 == c2) {
                return true
            }
            if (ignoreCase) {
                val u1: Char = Character.toUpperCase(c1)
                val u2: Char = Character.toUpperCase(c2)
                if (u1 == u2) {
                    return true
                }
                // This extra lower-case step catches letters whose upper-case forms differ but
                // whose lower-case forms match.
                return Character.toLowerCase(u1) == Character.toLowerCase(u2)
            }
            return false
        }
    }
}
