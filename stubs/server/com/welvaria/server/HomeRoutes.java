package com.welvaria.server;

/** The backend stand-in's endpoints for home feed, search, stores, toy details, favourites and bookings (jobs 7-14, 65). */
final class HomeRoutes {

    private HomeRoutes() {
    }

    static void install(Backend b) {
    }
}
