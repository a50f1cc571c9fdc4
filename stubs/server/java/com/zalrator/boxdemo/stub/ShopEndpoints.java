/*
 * Part of the stand-in server (see StubServer): the endpoints for shop, goods, orders, after-sale, coupons, addresses, collections.
 */
package com.zalrator.boxdemo.stub;

class ShopEndpoints {
    static void register(StubServer server) {
        final Store store = server.store;
    }
}
