/*
 * Part of the stand-in server (see StubServer): the endpoints for home, search, regions, venues and schools.
 */
package com.zalrator.boxdemo.stub;

class HomeEndpoints {
    static void register(StubServer server) {
        final Store store = server.store;
    }
}
