package app.core;

public class ApiConfig {

    /**
     * Only the exact string "v3" selects the v3 base URL; any other value falls back to apiUrl.
     */
    private static String apiVersion = "v2";

    // Indexed by environmentIndex: 0 is development, 1 and 2 are production.
    private static final Environment[] environments = new Environment[]{
            Environment.DEV,
            Environment.PROD,
            Environment.PROD};

    /**
     * Must stay within 0..2; any other value makes the URL getters throw
     * ArrayIndexOutOfBoundsException.
     */
    private static int environmentIndex = 1;

    /**
     * System property "ssoldot.backend" (e.g. http://127.0.0.1:8080/): when set, it replaces the api,
     * v3 and media base URLs of every environment, so one local server answers them all:
     * v2 endpoints -> backend + "v2/" + path, v3 endpoints -> backend + "v3/" + path (the version is
     * already the first path segment, see NetworkManager.enqueueFull), media -> backend + "media/".
     * It is read on every call, so a test may set it after this class is loaded.
     */
    private static String getBackendUrl() {
        String backend = System.getProperty("ssoldot.backend");
        return backend == null ? null : backend.replaceAll("/+$", "") + "/";
    }

    public static String getApiUrl() {
        if (getBackendUrl() != null) {
            return getBackendUrl();
        }

        if (apiVersion.equals("v3")) {
            return environments[environmentIndex].apiV3Url;
        } else {

            return environments[environmentIndex].apiUrl;
        }
    }

    public static int getEnvironmentIndex() {
        return environmentIndex;
    }

    public static String getMediaUrl() {
        if (getBackendUrl() != null) {
            return getBackendUrl() + "media/";
        }
        return environments[environmentIndex].mediaUrl;
    }

    public static boolean isProduction() {
        // Index 2 also maps to PROD but is not counted here, so this is true for index 1 only.
        return environmentIndex == 1;
    }

    public static void setApiVersion(String _version) {
        apiVersion = _version;
    }

    public static void setEnvironmentIndex(int _i) {
        environmentIndex = _i;
    }

    /**
     * graphqlUrl and graphqlAuthUrl are set but never read inside this class.
     */
    private enum Environment {
        PROD(
                "https://gql.service.example/apis",
                "https://gql.service.example/auth",
                "https://apis-prd.service.example/",
                "https://apis.service.example/",
                "https://cdn-prd.service.example/media/"
        ),
        DEV(
                "https://gql-dev.service.example/apis",
                "https://gql-dev.service.example/auth",
                "https://apis-dev.service.example/",
                "https://apis-v3-dev.service.example/",
                "https://cdn-dev.service.example/media/"
        );

        private String graphqlUrl;
        private String graphqlAuthUrl;
        private String apiUrl;
        private String apiV3Url;
        private String mediaUrl;

        Environment(String _graphqlUrl, String _graphqlAuthUrl, String _apiUrl, String _apiV3Url, String _mediaUrl) {
            graphqlUrl = _graphqlUrl;
            graphqlAuthUrl = _graphqlAuthUrl;
            apiUrl = _apiUrl;
            apiV3Url = _apiV3Url;
            mediaUrl = _mediaUrl;
        }
    }
}
