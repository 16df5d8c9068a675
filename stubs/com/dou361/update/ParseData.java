// Stand-in for the jjdxm update library: the caller's parser of the update check answer.
package com.dou361.update;

import com.dou361.update.bean.Update;

public abstract class ParseData {
    public abstract Update parse(String response);
}
