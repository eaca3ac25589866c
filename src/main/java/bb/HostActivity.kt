package bb

import androidx.appcompat.app.AppCompatActivity

/** Base of the pages that ask for permissions themselves. */
abstract class HostActivity : AppCompatActivity()
