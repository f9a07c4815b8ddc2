package com.solrilia.kitchenstories.homeconnect;

import com.solrilia.kitchenstories.homeconnect.model.appliances.HomeAppliancesData;
import com.solrilia.kitchenstories.homeconnect.model.auth.AccessTokenResponse;
import com.solrilia.kitchenstories.homeconnect.model.base.HomeConnectApiError;
import com.solrilia.kitchenstories.homeconnect.model.base.HomeConnectApiRequest;
import com.solrilia.kitchenstories.homeconnect.model.base.HomeConnectApiResponse;
import com.solrilia.kitchenstories.homeconnect.model.programs.AvailableProgramDetail;
import com.solrilia.kitchenstories.homeconnect.model.programs.AvailableProgramsData;
import com.solrilia.kitchenstories.homeconnect.model.programs.StartProgramRequest;

import unnamed.a30;
import unnamed.bs2;
import unnamed.c41;
import unnamed.ex0;
import unnamed.hj;
import unnamed.j01;
import unnamed.la2;
import unnamed.sr0;
import unnamed.x82;
import unnamed.y82;

/**
 * Main Home Connect REST API service definition
 */
public interface HomeConnectApi {

    /**
     * Sends code, client_id, client_secret and grant_type as named fields of a single request to
     * the token path.
     */
    @ex0
    @x82("/security/oauth/token")
    Object postAuthorizationCode(
            @sr0("code") String code,
            @sr0("client_id") String clientId,
            @sr0("client_secret") String clientSecret,
            @sr0("grant_type") String grantType,
            a30<? super AccessTokenResponse> continuation);


    @j01("/api/homeappliances")
    Object getHomeAppliances(
            a30<? super HomeConnectApiResponse<HomeAppliancesData>> continuation);

    /**
     * The language goes in the Accept-Language header on every call. The id fills the path
     * segment.
     */
    @j01("/api/homeappliances/{id}/programs/available")
    Object getAvailablePrograms(
            @la2("id") String id,
            @c41("Accept-Language") String language,
            a30<? super HomeConnectApiResponse<AvailableProgramsData>> continuation);

    @y82("/api/homeappliances/{id}/programs/active")
    Object startProgram(
            @la2("id") String id,
            @hj HomeConnectApiRequest<StartProgramRequest> request,
            a30<? super bs2<HomeConnectApiError>> continuation);

    /**
     * Both id and programKey are path segments. Passing an empty value changes which path is
     * requested.
     */
    @j01("/api/homeappliances/{id}/programs/available/{programKey}")
    Object getAvailableProgramDetail(
            @la2("id") String id,
            @c41("Accept-Language") String language,
            @la2("programKey") String programKey,
            a30<? super HomeConnectApiResponse<AvailableProgramDetail>> continuation);

    final class DefaultImpls {
        /**
         * Each set bit in mask marks an argument the caller left out. Only grantType has a default
         * here.
         */
        public static Object postAuthorizationCode$default(HomeConnectApi homeConnectApi, String code, String clientId, String clientSecret, String grantType, a30 continuation, int mask, Object handler) {
            // A non-null handler means a super call, which this path refuses.
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: postAuthorizationCode");
            }

            // Bit 8 is 1 << 3, the fourth argument, grantType. Other arguments pass through
            // unchanged, even if their bits are set.
            if ((mask & 8) != 0) {
                grantType = "authorization_code";
            }
            return homeConnectApi.postAuthorizationCode(code, clientId, clientSecret, grantType, continuation);
        }
    }
}
