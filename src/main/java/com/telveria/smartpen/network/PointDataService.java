/*
 * Retrofit stroke query: posts a prepared JSON body with the token in the Authorization header and
 * decodes the reply into StrokesResultData.
 */
package com.telveria.smartpen.network;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface PointDataService {

    @POST("qbms/strokeRest/queryComplexStrokeV3s")
    Call<StrokesResultData> queryStrokes(@Header("Authorization") String token, @Body RequestBody body);
}
