/*
 * Part of the stand-in server (see StubServer): the endpoints for account, profile, settings, messages.
 */
package com.zalrator.boxdemo.stub;

class AccountEndpoints {
    static void register(StubServer server) {
        final Store store = server.store;
    }
}
