package app.profile

import android.view.View
import app.R
import app.databinding.ActivityHelpBinding
import app.dialog3.RouterClickListener
import app.listeners.SwitchClickListener
import app.ui2.DialogClickListener
import ui.BaseBindingActivity

/**
 * Help and feedback: the user picks one or more feedback types, writes the feedback and a phone
 * number; RouterClickListener checks the input on submit.
 */
class HelpActivity : BaseBindingActivity<ActivityHelpBinding>(R.layout.activity_help) {
    /** The chosen feedback types, by index (0 function, 1 experience, 2 other). */
    val selectedTypes = LinkedHashSet<Int>()

    private fun typeViews(): List<View?> = listOf(binding?.typeFunction, binding?.typeExperience, binding?.typeOther)

    override fun initViews() {
        binding?.backButton?.setOnClickListener(DialogClickListener(this, 11))
        binding?.typeFunction?.setOnClickListener { toggleType(0) }
        binding?.typeExperience?.setOnClickListener { toggleType(1) }
        binding?.typeOther?.setOnClickListener(SwitchClickListener(this, 8))
        binding?.submitButton?.setOnClickListener(RouterClickListener(this, 6))
    }

    /** Selects or deselects feedback type [type]. */
    fun toggleType(type: Int) {
        if (!selectedTypes.remove(type)) selectedTypes.add(type)
        typeViews().getOrNull(type)?.isSelected = type in selectedTypes
    }
}
