/*
 * Mutable wrapper around one User, exposed as a public field.
 */
package app.wrapper.user;

import com.jalrabex.model.User;

public class UserHolder {

    public User user;

    public UserHolder(User user) {
        this.user = user;
    }
}
