/*
 * Part of the backend stand-in (see Backend): the question bank, the selection cache, papers,
 * answer cards and reports (the qbms/... endpoints). Backend.start() calls register(); each
 * endpoint is added there with Backend.post(path, call -> data) as in AccountEndpoints.
 */
package backend;

final class QuestionEndpoints {
    private QuestionEndpoints() {
    }

    static void register() {
    }
}
