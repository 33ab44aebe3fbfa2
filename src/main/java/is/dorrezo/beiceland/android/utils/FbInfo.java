/*
 * Holds the Facebook profile values gathered for a login call as six plain strings, each with a
 * getter and a setter and no other logic.
 */
package is.dorrezo.beiceland.android.utils;

/**
 * What the Facebook profile tells of the user, sent to fbLogin.json.
 */
public class FbInfo {
    /**
     * No field is checked or formatted, and each stays null until its setter runs, so a reader
     * must allow for null in any of them.
     */
    private String fbId;
    private String name;
    private String email;
    private String birthDate;
    private String country;
    private String fbToken;

    public String getFbId() {
        return fbId;
    }

    public void setFbId(String fbId) {
        this.fbId = fbId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getBirthDate() {
        return birthDate;
    }

    public void setBirthDate(String birthDate) {
        this.birthDate = birthDate;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getFbToken() {
        return fbToken;
    }

    public void setFbToken(String fbToken) {
        this.fbToken = fbToken;
    }
}
