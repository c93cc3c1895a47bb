/*
 * Event pairing a Login user with a login flag in public fields.
 */
package com.welvaria.common.event;

import com.welvaria.app.model.Login;

public class LoginEvent {
    public Login user;
    public boolean login;


    public LoginEvent(Login user, boolean login) {
        this.user = user;
        this.login = login;
    }
}
