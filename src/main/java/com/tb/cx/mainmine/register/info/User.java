package com.tb.cx.mainmine.register.info;

/**
 *说明：登录
 */
public class User extends CodeInfo{
}
