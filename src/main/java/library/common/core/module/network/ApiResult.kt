/*
 * Failure extends ApiResult<Nothing>, so with out T one Failure value fits a result of any type,
 * and a when over both cases is exhaustive.
 */
package library.common.core.module.network

/**
 * The outcome of one request: Success holds the server's response, Failure the error that kept
 * the request from completing.
 */
sealed class ApiResult<out T> {
    data class Success<out T>(val data: T) : ApiResult<T>()
    data class Failure(val error: Throwable) : ApiResult<Nothing>()
}
