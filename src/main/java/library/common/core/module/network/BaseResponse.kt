package library.common.core.module.network

/**
 * The envelope every endpoint answers in: code 0 means success, msg is the server's message and
 * data the payload.
 */
data class BaseResponse<T>(
    val code: Int,
    val count: Int,
    val total: Int,
    val msg: String,
    val data: T
)
