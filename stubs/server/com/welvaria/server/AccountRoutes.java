package com.welvaria.server;

/** The backend stand-in's endpoints for log in by SMS or voice code, baby profile, WeChat login and binding (jobs 2-5). */
final class AccountRoutes {

    private AccountRoutes() {
    }

    static void install(Backend b) {
    }
}
