package com.welvaria.server;

/** The backend stand-in's endpoints for community notes, likes, comments, albums, reports, search and topics (jobs 34-44). */
final class NoteRoutes {

    private NoteRoutes() {
    }

    static void install(Backend b) {
    }
}
