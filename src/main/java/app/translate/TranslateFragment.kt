package app.translate

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.language.LanguageViewModel

/** A translation page with a language pair that its swap button exchanges (RouterClickListener code 5). */
class TranslateFragment : Fragment() {
    val viewModel: LanguageViewModel by viewModels()
}
