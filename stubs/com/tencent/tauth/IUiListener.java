// Stand-in for Tencent's QQ SDK: the listener that a login, share or user-info call answers.
package com.tencent.tauth;

public interface IUiListener {

    void onComplete(Object response);

    void onError(UiError uiError);

    void onCancel();
}
