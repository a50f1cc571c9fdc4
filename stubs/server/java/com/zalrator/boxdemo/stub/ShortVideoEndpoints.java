/*
 * Part of the stand-in server (see StubServer): the endpoints for short videos.
 */
package com.zalrator.boxdemo.stub;

class ShortVideoEndpoints {
    static void register(StubServer server) {
        final Store store = server.store;
    }
}
