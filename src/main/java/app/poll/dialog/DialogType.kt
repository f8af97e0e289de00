/*
 * Two dialog outcomes; SUCCESS gets blue styling and anything else gets red.
 */
package app.poll.dialog

enum class DialogType {
    SUCCESS, ERROR
}
