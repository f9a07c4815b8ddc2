/*
 * OkHttp interceptor that adds the preferred language, the test group and a bearer token to each
 * request, then reacts to refused responses. A path matching a needed user-token scheme, or an
 * optional one while a user token is stored, uses the user token. Otherwise, or when that token is
 * empty, it uses the stored access token, fetched first from the authenticate endpoint if none is
 * stored. KitchenPreferences supplies both tokens and keeps each renewed access token. On 401 or
 * 403 an access-token request renews and retries once, while a user-token request that gets 401
 * posts a ForceLogoutEvent.
 */
package com.solrilia.kitchenstories.service.network.interceptor;

import com.solrilia.kitchenstories.event.ForceLogoutEvent;
import java.util.Locale;
import com.solrilia.kitchenstories.service.network.Ultron;
import com.solrilia.kitchenstories.common.util.FieldHelper;
import com.solrilia.kitchenstories.datasource.preferences.KitchenPreferences;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.List;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Converter;
import retrofit2.converter.moshi.MoshiConverterFactory;

import timber.log.Timber;

public class KSInterceptor implements Interceptor {
    private final KitchenPreferences mKitchenPreferences;
    /**
     * Prefix for the authenticate URL. It is joined to "authenticate/" without a separator, so it
     * must end with "/".
     */
    private final String mBaseUrl;
    private final MoshiConverterFactory mMoshiConverterFactory;

    public KSInterceptor(KitchenPreferences kitchenPreferences, String baseUrl, MoshiConverterFactory moshiConverterFactory) {
        mKitchenPreferences = kitchenPreferences;
        mBaseUrl = baseUrl;
        mMoshiConverterFactory = moshiConverterFactory;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Locale prefLocale = mKitchenPreferences.getPreferredLocale();
        String language = prefLocale.getLanguage();

        String testGroup = mKitchenPreferences.getTestGroup().getStringValue();

        // True when the path matches a needed user-token scheme, or an optional one while a user
        // token is stored; it also decides later between renewal and logout.
        boolean jwtUserTokenRequired = false;
        String token = null;

        if (chain.request() != null
                && chain.request().url() != null) {

            List<String> pathSegments = chain.request().url().pathSegments();

            jwtUserTokenRequired = isUserTokenNeeded(pathSegments);

            // A needed scheme takes precedence. An optional scheme counts only when a user token
            // is actually stored.
            if(!jwtUserTokenRequired) {
                jwtUserTokenRequired = isUserTokenOptional(pathSegments)
                        && !FieldHelper.isEmpty(mKitchenPreferences.getJwtUserToken());
            }

            if (jwtUserTokenRequired) {
                token = mKitchenPreferences.getJwtUserToken();
            }
        }

        // This is also reached when a needed scheme has no stored user token. The request then
        // goes out with the access token, but jwtUserTokenRequired stays true, so a 401 logs out
        // instead of renewing.
        if (FieldHelper.isEmpty(token)) {
            token = mKitchenPreferences.getJwtAccessToken();
            if (FieldHelper.isEmpty(token)) {
                token = renewJwtAccessToken(chain);
            }
        }


        request = request.newBuilder().header("Accept-Language", language)
                .header("X-Ultron-Test-Group", testGroup)
                .header("Authorization", "Bearer " + token)
                .build();

        Response response = chain.proceed(request);
        if (response.code() == 403 || response.code() == 401) {
            if (!jwtUserTokenRequired) {
                Timber.w("access token not working, try to renew");
                // The chain takes the next request only once the refused response is closed.
                response.close();
                token = renewJwtAccessToken(chain);
                // It retries only once, and the second response is returned as it comes, even if
                // it is refused again.
                if (!FieldHelper.isEmpty(token)) {
                    request = request.newBuilder()
                            .header("Authorization", "Bearer " + token)
                            .build();
                    response = chain.proceed(request);
                }
            } else {
                // With a user token, only 401 forces a logout, and a 403 goes back to the caller
                // unchanged.
                if(response.code() == 401) {
                    EventBus.getDefault().post(new ForceLogoutEvent());
                }
            }
        }
        return response;
    }

    private boolean isUserTokenNeeded(List<String> pathSegments) {
        return matchUrlScheme(pathSegments, Ultron.USER_TOKEN_NEEDED_SCHEMES);
    }

    private boolean isUserTokenOptional(List<String> pathSegments) {
        return matchUrlScheme(pathSegments, Ultron.USER_TOKEN_OPTIONAL_SCHEMES);
    }

    // Compares the path segments, starting at index 1, against each scheme's segments.
    private boolean matchUrlScheme(List<String> pathSegments, String[][] schemes) {
        // Example: the segments ["v1", "me", "favorites", "x"] against scheme {"me", "favorites"}.
        // At index 1 "me" matches, and at index 2 "favorites" matches and equals the scheme
        // length, so it returns true. Because index stops at size - 1, the path needs at least one
        // segment more than the scheme.
        for (String[] scheme : schemes) {
            if (scheme.length <= pathSegments.size()) {
                for (int index = 1; index < pathSegments.size(); index++) {
                    if (!FieldHelper.equals(pathSegments.get(index), scheme[index - 1])) {
                        break;
                    }
                    if (index == scheme.length) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * synchronized makes concurrent renewals on this interceptor run one at a time, but each
     * caller still sends its own request, since nothing here rechecks the stored token. It returns
     * null and stores nothing when the call fails or the body parses to null.
     */
    private synchronized String renewJwtAccessToken(Chain chain) throws IOException {
        String token = null;

        Request request = new Request.Builder().url(mBaseUrl + "authenticate/")
                .header("Accept", "application/vnd.ajns.kitchenstories+json")
                .post(RequestBody.create(null, new byte[0]))
                .build();

        Response response = chain.proceed(request);
        if (response.isSuccessful()) {
            Converter<ResponseBody, AuthenticationToken> converter =
                    (Converter<ResponseBody, AuthenticationToken>) mMoshiConverterFactory.responseBodyConverter(AuthenticationToken.class, new Annotation[0], null);
            AuthenticationToken authenticationToken = converter.convert(response.body());
            if (authenticationToken != null) {
                mKitchenPreferences.setJwtAccessToken(authenticationToken.access_token);
                token = authenticationToken.access_token;
            }
        }
        response.close();
        return token;
    }

    /**
     * Moshi fills access_token from the JSON key of the same name.
     */
    private static class AuthenticationToken {
        public String access_token;
    }
}
