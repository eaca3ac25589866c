// Stand-in for the pay/account/push SDK's server environment (com.tools.pay, a vendor SDK that no
// registry serves): which of its back ends the SDK talks to.
package com.tools.pay

enum class Env {
    TEST,
    PRODUCT,
}
