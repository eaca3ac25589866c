package app.edit

import androidx.fragment.app.Fragment

/** The home tab's page: text translation. */
class TranslationFragment : Fragment()
