/*
 * Shows a one-button result dialog whose message, button text, cancelability and success-or-error
 * styling come from an arguments bundle built by newInstance. onCreateView inflates the layout and
 * applies cancelability and the window background. onViewCreated then reads the bundle into the
 * fields, fills the views and picks the blue or red styling. A click goes through the companion's
 * onButtonClicked, which hands the fragment to the listener, so the listener decides whether to
 * dismiss.
 */
package app.poll.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.wellazo.buddyperformance.R
import androidx.core.content.res.ResourcesCompat

/**
 * Dialog type and listener come in through the constructor. The type is also kept in the
 * arguments bundle; the listener is not restored after the fragment is recreated.
 */
class PollDialogFragment(
    private var dialogType: DialogType,
    val pollButtonClickListener: PollButtonListener
) : DialogFragment() {
    /**
     * The fragment manager recreates the dialog through this constructor, for example after a
     * rotation. The caller's listener is gone then, so the button only dismisses the dialog.
     */
    constructor() : this(DialogType.ERROR, object : PollButtonListener {
        override fun onPollButtonClick(dialogFragment: DialogFragment) = dialogFragment.dismiss()
    })

    /**
     * When a bundle is set, onViewCreated overwrites both fields from it, so values assigned
     * directly beforehand are lost. Without a bundle they stay null and the views show no text.
     */
    var message: String? = null
    var buttonText: String? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.dialog_fragment_poll, container, false)
        // With no arguments the dialog stays cancelable, so the user can cancel it.
        val isCancelable = arguments?.getBoolean(ARG_INFO_POLL_IS_CANCELABLE) ?: true
        setCancelable(isCancelable)
        // The safe calls skip this step when the fragment has no dialog, as happens when it is
        // shown as a plain embedded fragment.
        dialog?.window?.setBackgroundDrawable(
            ResourcesCompat.getDrawable(
                resources,
                R.drawable.dialog_fragment_corner,
                context?.theme
            )
        )
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            message = it.getString(ARG_INFO_POLL_DIALOG_MESSAGE)
            buttonText = it.getString(ARG_INFO_POLL_BUTTON_TEXT)
            // The bundle's type replaces the constructor value, which is how a recreated instance
            // built as ERROR by the no-argument constructor gets its real type back. A bundle
            // without this key makes the cast throw; newInstance always stores it.
            dialogType = it.getSerializable(ARG_INFO_POLL_DIALOG_TYPE) as DialogType
        }
        val button = view.findViewById<AppCompatButton>(R.id.buttonDialog)
        val text = view.findViewById<AppCompatTextView>(R.id.textDialog)
        val image = view.findViewById<AppCompatImageView>(R.id.imageDialog)

        // The helper receives the fragment, not the clicked view, so the listener gets the
        // fragment to dismiss or inspect.
        button.setOnClickListener {
            onButtonClicked(this, it)
        }
        button.text = buttonText
        text.text = message
        // Only SUCCESS takes the blue button and success icon; ERROR falls to the red branch.
        if (dialogType == DialogType.SUCCESS) {
            button.background = ContextCompat.getDrawable(
                requireContext(), R.drawable.dialog_fragment_button_corner_blue
            )
            button.setTextColor(resources.getColor(R.color.text_blue))
            image.setImageResource(R.drawable.ic_success_dialog)
        } else {
            button.background = ContextCompat.getDrawable(
                requireContext(), R.drawable.dialog_fragment_button_corner_red
            )
            button.setTextColor(resources.getColor(R.color.radical_red))
            image.setImageResource(R.drawable.ic_error_dialog)
        }
    }

    companion object {
        private const val ARG_INFO_POLL_DIALOG_MESSAGE =
            "arg_info_poll_dialog_message"
        private const val ARG_INFO_POLL_BUTTON_TEXT =
            "arg_info_poll_button_text"
        private const val ARG_INFO_POLL_IS_CANCELABLE =
            "arg_info_poll_is_cancellable"
        private const val ARG_INFO_POLL_DIALOG_TYPE =
            "arg_info_poll_dialog_type"

        /**
         * Use this factory so that message, button text, cancelability and type travel in the
         * arguments bundle.
         */
        @JvmStatic
        fun newInstance(
            dialogType: DialogType,
            messageText: String,
            buttonText: String,
            isCancellable: Boolean,
            pollButtonClickListener: PollButtonListener
        ): PollDialogFragment {
            // The type goes both to the constructor and into the bundle. The constructor value
            // serves until onViewCreated reads the bundle, and the bundle copy survives
            // recreation, which the listener does not.
            return PollDialogFragment(
                dialogType, pollButtonClickListener
            ).also {
                val bundle = Bundle()
                bundle.putString(ARG_INFO_POLL_DIALOG_MESSAGE, messageText)
                bundle.putString(ARG_INFO_POLL_BUTTON_TEXT, buttonText)
                bundle.putBoolean(ARG_INFO_POLL_IS_CANCELABLE, isCancellable)
                bundle.putSerializable(ARG_INFO_POLL_DIALOG_TYPE, dialogType)
                it.arguments = bundle
            }
        }

        private fun onButtonClicked(selfInstance: PollDialogFragment, view: View) {
            selfInstance.pollButtonClickListener.onPollButtonClick(selfInstance)
        }
    }

}
