/*
 * Callback that receives the dialog fragment when its single button is clicked.
 */
package app.poll.dialog

import androidx.fragment.app.DialogFragment

interface PollButtonListener {
    fun onPollButtonClick(dialogFragment: DialogFragment)
}
