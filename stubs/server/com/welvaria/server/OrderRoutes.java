package com.welvaria.server;

/** The backend stand-in's endpoints for rental cart and orders, payment, reviews, second-hand purchases (jobs 15-25). */
final class OrderRoutes {

    private OrderRoutes() {
    }

    static void install(Backend b) {
    }
}
