// Stand-in for the jjdxm update library: how the update check is sent (the app only posts).
package com.dou361.update.type;

public enum RequestType {
    post
}
