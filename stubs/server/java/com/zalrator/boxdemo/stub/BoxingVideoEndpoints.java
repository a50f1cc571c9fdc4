/*
 * Part of the stand-in server (see StubServer): the endpoints for boxing videos, notices, news and lecture videos.
 */
package com.zalrator.boxdemo.stub;

class BoxingVideoEndpoints {
    static void register(StubServer server) {
        final Store store = server.store;
    }
}
