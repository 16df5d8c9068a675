// Stand-in for the jjdxm update library: whether a check was started by the app or by the user.
package com.dou361.update.type;

public enum UpdateType {
    autoupdate,
    checkupdate
}
