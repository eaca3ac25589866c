package app.profile

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.databinding.ActivityAgreementBinding
import app.ui2.ProductClickListener

/**
 * The service agreement page: its confirm button is enabled only while the "I have read" box is
 * ticked (ProductClickListener code 10), and confirming closes the page.
 */
class AgreementActivity : AppCompatActivity() {
    var binding: ActivityAgreementBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAgreementBinding.inflate(layoutInflater).also { setContentView(it.root) }
        binding?.btnConfirm?.isEnabled = false
        binding?.ivCheck?.setOnClickListener(ProductClickListener(this, 10))
        binding?.btnConfirm?.setOnClickListener { finish() }
    }
}
