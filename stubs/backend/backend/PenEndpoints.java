/*
 * Part of the backend stand-in (see Backend): the smart pen's server calls (firmware check, point
 * upload and download). Backend.start() calls register().
 */
package backend;

final class PenEndpoints {
    private PenEndpoints() {
    }

    static void register() {
    }
}
