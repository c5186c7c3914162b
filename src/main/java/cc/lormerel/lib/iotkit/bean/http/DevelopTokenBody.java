/*
 * Holds a developer key and secret pair through plain getters and setters; unlike the work order
 * beans, unset values come back as null rather than "".
 */
package cc.lormerel.lib.iotkit.bean.http;

/**
 *  DevelopTokenBody
 */
public class DevelopTokenBody {

    /**
     * {
     * "developerKey":"<developer-key>",
     * "developerSecret":"<developer-secret>"
     * }
     */

    private String developerKey;
    private String developerSecret;

    public String getDeveloperKey() {
        return developerKey;
    }

    public void setDeveloperKey(String developerKey) {
        this.developerKey = developerKey;
    }

    public String getDeveloperSecret() {
        return developerSecret;
    }

    public void setDeveloperSecret(String developerSecret) {
        this.developerSecret = developerSecret;
    }
}
