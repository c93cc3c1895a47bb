package com.welvaria.server;

/** The backend stand-in's endpoints for the older screens: categories, old toy detail, buying, old cart, favourites, wallet, cards (jobs 66-72). */
final class OldRoutes {

    private OldRoutes() {
    }

    static void install(Backend b) {
    }
}
