package is.dorrezo.flybuslibrary.android.models;

import dorrezo.jamie.common.json.crm.JsonUserRequest;

/**
 * The credentials that ClientInterface.login sends.
 */
public class Login extends JsonUserRequest {
}
