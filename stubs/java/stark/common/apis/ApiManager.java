// Stand-in for the maker's SDK class stark.common.apis.ApiManager (entry to the maker's server APIs):
// only the speech API, which runs locally on sphinx4.
package stark.common.apis;

/**
 * Gives the API objects.
 */
public class ApiManager {

    private static SpeechApi sSpeechApi;

    public static synchronized SpeechApi speechApi() {
        if (sSpeechApi == null) {
            sSpeechApi = new SpeechApi();
        }
        return sSpeechApi;
    }
}
