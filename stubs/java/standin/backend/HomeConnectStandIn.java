/*
 * Stand-in for the Home Connect API (the app's com.solrilia.kitchenstories.homeconnect.HomeConnectApi
 * and its OAuth sign-in), served by the local stand-in server. It commands no oven: it holds one
 * oven from homeconnect.json, takes the calls the app makes (authorize, token, appliances,
 * programs, starting a program) and reports the oven's state, with the active program running for
 * its delay plus its duration.
 */
package standin.backend;

import static standin.backend.Json.map;
import static standin.backend.Json.maps;
import static standin.backend.Json.num;
import static standin.backend.Json.obj;
import static standin.backend.Json.str;
import static standin.backend.Routes.empty;
import static standin.backend.Routes.json;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import okhttp3.mockwebserver.MockResponse;

/**
 * Fakes the Home Connect OAuth sign-in and one oven's API over the appliances, programs and
 * options in homeconnect.json. dispatch is synchronized and answers 401 to any api/ call whose
 * bearer token is not one it issued; otherwise it routes the call. Handlers call appliance(),
 * which throws Refused carrying a 404 or 409 answer that dispatch sends back. authorize ties a
 * random code to its client id, and token trades that code (once, same client) or a refresh token
 * (once) for a new pair. start checks the program and each option's min and max, then stores the
 * run until now + (delay + duration) seconds, so delay 60 and duration 300 end 360000 ms later. A
 * duration of 0 gives a run with no end. running() drops a finished run when it is next read.
 */
final class HomeConnectStandIn {

    private static final long TOKEN_SECONDS = 86400;

    private final Map<String, Object> data = Json.resource("homeconnect.json");
    private final Routes routes = new Routes();
    private final SecureRandom random = new SecureRandom();
    /** Authorization codes to the client they were issued to. */
    private final Map<String, String> codes = new HashMap<>();
    private final Set<String> accessTokens = new HashSet<>();
    private final Set<String> refreshTokens = new HashSet<>();
    /** The running program of each appliance, with "started" and "ends" in milliseconds. */
    private final Map<String, Map<String, Object>> active = new HashMap<>();

    HomeConnectStandIn() {
        routes.add("GET", "security/oauth/authorize", this::authorize);
        routes.add("POST", "security/oauth/token", this::token);
        routes.add("GET", "api/homeappliances", c -> obj("data", obj("homeappliances", data.get("appliances"))));
        routes.add("GET", "api/homeappliances/{id}/programs/available", c -> {
            appliance(c);
            return obj("data", obj("programs", data.get("programs")));
        });
        routes.add("GET", "api/homeappliances/{id}/programs/available/{programKey}", c -> {
            appliance(c);
            Map<String, Object> program = program(c.param("programKey"));
            if (program == null) return error(404, "SDK.Error.UnsupportedProgram", "No such program: " + c.param("programKey"));
            return obj("data", obj("key", program.get("key"), "name", program.get("name"), "options", data.get("options")));
        });
        routes.add("PUT", "api/homeappliances/{id}/programs/active", this::start);
        routes.add("GET", "api/homeappliances/{id}/programs/active", c -> {
            Map<String, Object> running = running(str(appliance(c).get("haId")));
            if (running == null) return error(404, "SDK.Error.NoProgramActive", "No program is active");
            return obj("data", obj("key", running.get("key"), "name", running.get("name"), "options", running.get("options")));
        });
    }

    synchronized MockResponse dispatch(Routes.Call call) {
        if (call.path.startsWith("api/") && !accessTokens.contains(call.bearer())) {
            return error(401, "invalid_token", "The access token is missing, unknown or expired");
        }
        try {
            return routes.dispatch(call);
        } catch (Refused e) {
            return e.response;
        }
    }

    /** The sign-in page's answer: straight back to the app's redirect address with a code. */
    private Object authorize(Routes.Call c) {
        String redirect = c.query("redirect_uri");
        String client = c.query("client_id");
        if (redirect == null || redirect.isEmpty() || client == null || client.isEmpty() || !"code".equals(c.query("response_type"))) {
            return json(400, obj("error", "invalid_request", "error_description", "client_id, redirect_uri and response_type=code are required"));
        }
        String code = randomToken();
        codes.put(code, client);
        // the redirect address may have a scheme of the app's own, so it is extended as plain text
        String target = redirect + (redirect.contains("?") ? "&" : "?") + "code=" + code;
        if (c.query("state") != null) target += "&state=" + URLEncoder.encode(c.query("state"), StandardCharsets.UTF_8);
        return empty(302).setHeader("Location", target);
    }

    private Object token(Routes.Call c) {
        Map<String, String> form = c.form();
        String grant = form.getOrDefault("grant_type", "");
        boolean valid;
        if (grant.equals("authorization_code")) {
            String client = codes.remove(form.getOrDefault("code", ""));
            valid = client != null && client.equals(form.get("client_id"));
        } else if (grant.equals("refresh_token")) {
            valid = refreshTokens.remove(form.getOrDefault("refresh_token", ""));
        } else {
            return json(400, obj("error", "unsupported_grant_type", "error_description", "Unknown grant type " + grant));
        }
        if (!valid) return json(400, obj("error", "invalid_grant", "error_description", "The code or refresh token is not valid"));
        String access = randomToken(), refresh = randomToken();
        // Nothing here removes an access token, so a token keeps working past the expires_in it
        // reports, and after a refresh. The real service rejects expired tokens.
        accessTokens.add(access);
        refreshTokens.add(refresh);
        return obj("access_token", access, "refresh_token", refresh, "expires_in", TOKEN_SECONDS, "token_type", "Bearer");
    }

    /** Starts a program after checking the oven's state, the program and each option's limits. */
    private Object start(Routes.Call c) {
        Map<String, Object> appliance = appliance(c);
        Map<String, Object> request = map(c.body().get("data"));
        Map<String, Object> program = program(str(request.get("key")));
        if (program == null) return error(409, "SDK.Error.UnsupportedProgram", "No such program: " + request.get("key"));
        if (running(str(appliance.get("haId"))) != null) {
            return error(409, "SDK.Error.WrongOperationState", "Another program is running");
        }
        long delay = 0, duration = 0;
        for (Map<String, Object> option : maps(request.get("options"))) {
            Map<String, Object> known = null;
            for (Map<String, Object> o : maps(data.get("options"))) if (o.get("key").equals(option.get("key"))) known = o;
            if (known == null) return error(409, "SDK.Error.UnsupportedOption", "No such option: " + option.get("key"));
            Map<String, Object> limits = map(known.get("constraints"));
            double value = num(option.get("value"));
            if (value < num(limits.get("min")) || value > num(limits.get("max"))) {
                return error(409, "SDK.Error.InvalidOptionValue", option.get("key") + " must lie between "
                        + limits.get("min") + " and " + limits.get("max"));
            }
            if ("BSH.Common.Option.StartInRelative".equals(option.get("key"))) delay = (long) value;
            if ("BSH.Common.Option.Duration".equals(option.get("key"))) duration = (long) value;
        }
        long now = System.currentTimeMillis();
        long ends = duration == 0 ? Long.MAX_VALUE : now + (delay + duration) * 1000;
        active.put(str(appliance.get("haId")), obj("key", program.get("key"), "name", program.get("name"),
                "options", request.get("options"), "started", now, "ends", ends));
        return empty(204);
    }

    /** The program the appliance runs now, or null. */
    synchronized Map<String, Object> activeProgram(String applianceId) {
        return running(applianceId);
    }

    private Map<String, Object> running(String applianceId) {
        Map<String, Object> program = active.get(applianceId);
        if (program != null && System.currentTimeMillis() >= (long) num(program.get("ends"))) {
            active.remove(applianceId);
            return null;
        }
        return program;
    }

    private Map<String, Object> appliance(Routes.Call c) {
        for (Map<String, Object> a : maps(data.get("appliances"))) {
            if (a.get("haId").equals(c.param("id"))) {
                if (!Boolean.TRUE.equals(a.get("connected"))) {
                    throw new Refused(error(409, "SDK.Error.HomeAppliance.Connection.Initialization.Timeout", "The appliance is offline"));
                }
                return a;
            }
        }
        throw new Refused(error(404, "SDK.Error.UnknownHomeAppliance", "No such appliance: " + c.param("id")));
    }

    private Map<String, Object> program(String key) {
        for (Map<String, Object> p : maps(data.get("programs"))) if (p.get("key").equals(key)) return p;
        return null;
    }

    private static MockResponse error(int code, String key, String description) {
        return json(code, obj("error", obj("key", key, "description", description)));
    }

    private String randomToken() {
        byte[] bytes = new byte[24];
        random.nextBytes(bytes);
        return Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
    }

    /** A call the oven refuses, with the answer to send. */
    private static final class Refused extends RuntimeException {
        final MockResponse response;

        Refused(MockResponse response) {
            super(null, null, false, false);
            this.response = response;
        }
    }
}
