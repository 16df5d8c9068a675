// Stand-in for the jjdxm update library: hears how an update check ended.
package com.dou361.update.listener;

public interface UpdateListener {
    void noUpdate();

    void onCheckError(int code, String errorMsg);

    void onUserCancel();
}
