/*
 * Part of the backend stand-in (see Backend): answer cards, reports and the paper lists, computed
 * from the stored student answers. Backend.start() calls register().
 */
package backend;

final class ReportEndpoints {
    private ReportEndpoints() {
    }

    static void register() {
    }
}
