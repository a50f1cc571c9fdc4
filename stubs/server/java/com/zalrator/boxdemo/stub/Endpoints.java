/*
 * Part of the stand-in server (see StubServer): registers every API method it answers, the
 * shared ones here and each area's in its own class.
 */
package com.zalrator.boxdemo.stub;

import com.google.gson.JsonObject;

class Endpoints {
    static void register(StubServer server) {
        final Store store = server.store;
        AccountEndpoints.register(server);
        HomeEndpoints.register(server);
        CourseEndpoints.register(server);
        ShortVideoEndpoints.register(server);
        BoxingVideoEndpoints.register(server);
        MatchEndpoints.register(server);
        ShopEndpoints.register(server);
        PointsEndpoints.register(server);


        // Texts the platform publishes by type (rules, agreements, policies): {"info": html}
        server.on("getInfo", call -> {
            JsonObject row = store.find("infos", "type", String.valueOf(call.integer("type", 0)));
            JsonObject data = new JsonObject();
            data.addProperty("info", row == null ? "" : row.get("info").getAsString());
            return data;
        });
    }
}
