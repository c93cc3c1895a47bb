package com.welvaria.server;

/** The backend stand-in's endpoints for posting photo and video notes, drafts and note albums (jobs 45-48). */
final class PostRoutes {

    private PostRoutes() {
    }

    static void install(Backend b) {
    }
}
