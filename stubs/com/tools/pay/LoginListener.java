// Stand-in for the pay/account SDK's login callback (com.tools.pay, not served). Java, so that
// callers may take the user as nullable or not.
package com.tools.pay;

import com.tools.pay.entity.User;

public interface LoginListener {
    void onStart();

    void onSuccess(User user);

    void onError(int code, String messageInfo, String message);
}
