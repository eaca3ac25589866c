// Stand-in for the phone-login SDK's agreement web page (com.jywell.phonelogin, not served).
package com.jywell.phonelogin.web

import androidx.appcompat.app.AppCompatActivity

class PhoneLoginWebClientActivity : AppCompatActivity()
