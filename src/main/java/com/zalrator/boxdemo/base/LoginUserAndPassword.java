/*
 * Serializable holder with public username and password fields, no accessors.
 */
package com.zalrator.boxdemo.base;

import java.io.Serializable;

public class LoginUserAndPassword implements Serializable {
    public String Username;
    public String password;
}
