package com.welvaria.server;

/** The backend stand-in's endpoints for notices, comments and mentions, likes, new fans (jobs 58-64). */
final class MessageRoutes {

    private MessageRoutes() {
    }

    static void install(Backend b) {
    }
}
