/*
 * Singleton for LoginHuawei sign-in whose implementation is loaded by class name at run time. If
 * com.es.login.LoginHuaweiImpl cannot be loaded or created, the exception is swallowed without
 * logging and this base class is used. Its login does nothing and getAppId returns "".
 */
package com.es.login;

public class LoginHuawei {
    private static LoginHuawei instance;

    public static LoginHuawei getInstance() {

        if (instance == null) {

            synchronized (LoginHuawei.class) {
                if (instance == null) {
                    try {
                        Class classImpl = Class.forName("com.es.login.LoginHuaweiImpl");
                        instance = (LoginHuawei) classImpl.newInstance();
                    } catch (Exception e) {
                        instance = new LoginHuawei();
                    }
                }
            }
        }

        return instance;
    }

    public void login() {

    }

    public String getAppId(){
        return "";
    }
}
