/*
 * Part of the stand-in server (see StubServer): the endpoints for points mall, wallet, income, agents, partners, settle-in.
 */
package com.zalrator.boxdemo.stub;

class PointsEndpoints {
    static void register(StubServer server) {
        final Store store = server.store;
    }
}
