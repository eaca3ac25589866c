/*
 * Forwards each LiveData value, possibly null, to the callback given at construction.
 */
package translator.language

import androidx.lifecycle.Observer
import com.evtalix.translator.domain.model.Language

class LambdaObserver(val callback: (Language?) -> Unit) : Observer<Language?> {
    override fun onChanged(value: Language?) {
        callback(value)
    }
}
