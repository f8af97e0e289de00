package responses;

import com.google.gson.annotations.SerializedName;

/**
 * The route the server finds for a username before login: the API addresses that serve the
 * user's organisation and which password functions it has turned off.
 */
public class RouteInfo {
    /**
     * Filled by Gson from these JSON names; there are no setters.
     */
    @SerializedName("base_url")
    private String baseUrl;
    @SerializedName("domain_url")
    private String domainUrl;
    /**
     * A flag missing from the JSON stays false, so the function is allowed.
     */
    @SerializedName("password_change_disabled")
    private boolean passwordChangeDisabled;
    @SerializedName("password_recovery_disabled")
    private boolean passwordRecoveryDisabled;

    public String getBaseUrl() {
        return baseUrl;
    }

    public String getDomainUrl() {
        return domainUrl;
    }

    public boolean isPasswordChangeDisabled() {
        return passwordChangeDisabled;
    }

    public boolean isPasswordRecoveryDisabled() {
        return passwordRecoveryDisabled;
    }
}
