package lib.util.common.time

/**
 * Time arithmetic shared by the date filters.
 */
object TimeUtil {

    /** The time [span] units of [unitMillis] from now, e.g. (-30, one day in ms) is 30 days ago. */
    fun getMillisFromNow(span: Int, unitMillis: Int): Long = System.currentTimeMillis() + span.toLong() * unitMillis
}
