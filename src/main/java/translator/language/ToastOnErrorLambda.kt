/*
 * Acts as an error callback that ignores the throwable and shows one fixed string through
 * JsonUtils.showLongRes.
 */
package translator.language

import app.util.JsonUtils
import com.evtalix.translator.R

object ToastOnErrorLambda : Function1<Throwable, Unit> {
    override fun invoke(throwable: Throwable) {
        JsonUtils.showLongRes(R.string.simul_e_speech_not_register)
    }
}
