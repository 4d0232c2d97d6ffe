/*
 * Holds the server endpoints as static strings. Each one is built by appending a path or query
 * prefix to baseUrl, and callers append their own ids or parameters to the end.
 */
package app.config;

import java.io.Serializable;

public class ServerConfig implements Serializable {

    /**
     * The derived URLs below are computed once, when the class initializes. Reassigning baseUrl
     * after that leaves them unchanged.
     */
    public static   String baseUrl = "http://media-host.example/base1/";

    public static final String settingsUrl = baseUrl + "gtsetting11.json";
    public static final String channelUrl = baseUrl + "api/apigtsebelas.php?channel_id=";
    public static final String homeUrl = baseUrl + "api/apigtsebelas.php?home";
    public static final String appDetailsUrl = baseUrl + "api/apigtsebelas.php?app_details";
    public static final String searchUrl = baseUrl + "api/apigtsebelas.php?search=";
    public static final String actorMoviesUrl = baseUrl + "api/apigtsebelas.php?get_actor_movies=";

    public static final String apiBaseUrl = baseUrl + "api/apigtsebelas.php?";
    public static int counter=0;

}
