package com.welvaria.server;

/** The backend stand-in's endpoints for profiles, follows and fans, finding friends, blacklist, invites (jobs 49-57). */
final class PeopleRoutes {

    private PeopleRoutes() {
    }

    static void install(Backend b) {
    }
}
