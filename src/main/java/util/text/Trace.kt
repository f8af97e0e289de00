/*
 * Final class that extends Trail, so nothing can subclass it further.
 */
package util.text

class Trace : Trail()
