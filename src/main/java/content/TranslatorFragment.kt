package content

import androidx.fragment.app.Fragment

/** The voice tab's page: voice conversation translation. */
class TranslatorFragment : Fragment()
