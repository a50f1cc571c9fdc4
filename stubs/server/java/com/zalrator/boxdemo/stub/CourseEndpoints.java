/*
 * Part of the stand-in server (see StubServer): the endpoints for courses, booking, student tasks, dynamics, parents.
 */
package com.zalrator.boxdemo.stub;

class CourseEndpoints {
    static void register(StubServer server) {
        final Store store = server.store;
    }
}
