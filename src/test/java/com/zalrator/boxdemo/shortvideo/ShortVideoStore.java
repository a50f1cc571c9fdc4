package com.zalrator.boxdemo.shortvideo;

import com.google.gson.JsonObject;
import com.zalrator.boxdemo.stub.StubServer;

import java.util.List;

/** What the short-video tests read back from the stand-in server's store. */
final class ShortVideoStore {
    private ShortVideoStore() {
    }

    static List<JsonObject> rows(StubServer server, String table, String field, String value) {
        return server.store.where(table, field, value);
    }

    /** The member's mark on a video ("0" like, "1" dislike), or null. */
    static String praise(StubServer server, String videoId, String memberId) {
        for (JsonObject p : rows(server, "videoPraises", "boxingVideoId", videoId)) {
            if (memberId.equals(p.get("memberId").getAsString())) {
                return p.get("praise").getAsString();
            }
        }
        return null;
    }

    static boolean follows(StubServer server, String from, String to) {
        for (JsonObject r : rows(server, "relations", "memberId", from)) {
            if (to.equals(r.get("relationMemberId").getAsString())) {
                return true;
            }
        }
        return false;
    }
}
