/*
 * Does the same forwarding as LambdaObserver, but the observed value and the callback take a
 * non-null Language.
 */
package translator.language

import androidx.lifecycle.Observer
import com.evtalix.translator.domain.model.Language

class LambdaObserverAdapter(val callback: (Language) -> Unit) : Observer<Language> {
    override fun onChanged(value: Language) {
        callback.invoke(value)
    }
}
