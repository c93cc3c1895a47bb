package com.welvaria.server;

/** The backend stand-in's endpoints for VIP cards, daily sign-in, points and delivery addresses (jobs 26-33). */
final class VipRoutes {

    private VipRoutes() {
    }

    static void install(Backend b) {
    }
}
