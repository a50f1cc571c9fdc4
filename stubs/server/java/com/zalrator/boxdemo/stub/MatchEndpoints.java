/*
 * Part of the stand-in server (see StubServer): the endpoints for matches, race albums, famous teachers, recruitment.
 */
package com.zalrator.boxdemo.stub;

class MatchEndpoints {
    static void register(StubServer server) {
        final Store store = server.store;
    }
}
