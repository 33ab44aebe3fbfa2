/*
 * Credentials sent for login, held as plain public string fields.
 */
package dorrezo.jamie.common.json.crm;

public class JsonUserRequest {

    public String username;
    public String password;
}
