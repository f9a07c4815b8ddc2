/*
 * Declares the Retrofit endpoints for Home Connect: exchanging an authorization code for an access
 * token, listing home appliances, listing and describing one appliance's available programs, and
 * starting a program. Each method takes a Kotlin Continuation as its last parameter, so it is a
 * suspending call whose Object return is either the result or the coroutine suspension marker. The
 * nested DefaultImpls fills in the default grant type for the token call before delegating to the
 * interface method.
 */
package com.solrilia.kitchenstories.homeconnect;

import com.solrilia.kitchenstories.homeconnect.model.appliances.HomeAppliancesData;
import com.solrilia.kitchenstories.homeconnect.model.auth.AccessTokenResponse;
import com.solrilia.kitchenstories.homeconnect.model.base.HomeConnectApiError;
import com.solrilia.kitchenstories.homeconnect.model.base.HomeConnectApiRequest;
import com.solrilia.kitchenstories.homeconnect.model.base.HomeConnectApiResponse;
import com.solrilia.kitchenstories.homeconnect.model.programs.AvailableProgramDetail;
import com.solrilia.kitchenstories.homeconnect.model.programs.AvailableProgramsData;
import com.solrilia.kitchenstories.homeconnect.model.programs.StartProgramRequest;

import kotlin.coroutines.Continuation;
import retrofit2.Response;
import retrofit2.http.Header;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Field;
import retrofit2.http.POST;
import retrofit2.http.PUT;

/**
 * Main Home Connect REST API service definition
 */
public interface HomeConnectApi {

    /**
     * Sends the four values form-encoded in the POST body; grantType is normally
     * "authorization_code", which DefaultImpls supplies when the caller leaves it out.
     */
    @FormUrlEncoded
    @POST("/security/oauth/token")
    Object postAuthorizationCode(
            @Field("code") String code,
            @Field("client_id") String clientId,
            @Field("client_secret") String clientSecret,
            @Field("grant_type") String grantType,
            Continuation<? super AccessTokenResponse> continuation);


    @GET("/api/homeappliances")
    Object getHomeAppliances(
            Continuation<? super HomeConnectApiResponse<HomeAppliancesData>> continuation);

    /**
     * The language goes in the Accept-Language header on each call, so the caller chooses it per
     * request.
     */
    @GET("/api/homeappliances/{id}/programs/available")
    Object getAvailablePrograms(
            @Path("id") String id,
            @Header("Accept-Language") String language,
            Continuation<? super HomeConnectApiResponse<AvailableProgramsData>> continuation);

    /**
     * Returns the raw Retrofit Response, so an error status arrives as a value carrying its status
     * code rather than as a thrown exception, and callers must check it themselves.
     */
    @PUT("/api/homeappliances/{id}/programs/active")
    Object startProgram(
            @Path("id") String id,
            @Body HomeConnectApiRequest<StartProgramRequest> request,
            Continuation<? super Response<HomeConnectApiError>> continuation);

    /**
     * programKey is a second path segment after the appliance id; the language header works as in
     * getAvailablePrograms.
     */
    @GET("/api/homeappliances/{id}/programs/available/{programKey}")
    Object getAvailableProgramDetail(
            @Path("id") String id,
            @Header("Accept-Language") String language,
            @Path("programKey") String programKey,
            Continuation<? super HomeConnectApiResponse<AvailableProgramDetail>> continuation);

    final class DefaultImpls {
        /**
         * Mask bits mark the parameters whose defaults apply; bit value 8 (1 shifted left 3) is
         * the fourth parameter, grantType. Example: mask 8 sends "authorization_code" whatever
         * grantType was passed, while mask 0 sends the caller's value unchanged.
         */
        public static Object postAuthorizationCode$default(HomeConnectApi homeConnectApi, String code, String clientId, String clientSecret, String grantType, Continuation continuation, int mask, Object handler) {
            // A non-null handler means a super call, which this default-argument bridge rejects.
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: postAuthorizationCode");
            }

            if ((mask & 8) != 0) {
                grantType = "authorization_code";
            }
            return homeConnectApi.postAuthorizationCode(code, clientId, clientSecret, grantType, continuation);
        }
    }
}
