/*
 * Stores the signed-in LineManModel's id, name, phone and role as four strings in the private
 * MyPreferences file, and rebuilds a model from them when asked. saveUser writes all four keys.
 * updateUser writes only the fields that are not null, so a partial model leaves the other stored
 * values in place.
 */
package com.quadavio.phclineman.Utilitis;

import android.content.Context;
import android.content.SharedPreferences;

import com.quadavio.phclineman.Models.LineManModel;

public class SharedPreferencesHelper {
    private static final String PREF_NAME = "MyPreferences";
    private SharedPreferences sharedPreferences;
    /**
     * One Editor is created in the constructor and kept for the helper's lifetime. Each save or
     * update applies whatever puts are pending on it.
     */
    private SharedPreferences.Editor editor;

    public SharedPreferencesHelper(Context context) {
        sharedPreferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
    }

    /**
     * A null field here is passed to putString, which removes that key rather than storing
     * anything.
     */
    public void saveUser(LineManModel user) {
        editor.putString("user_id", user.getId());
        editor.putString("user_name", user.getName());
        editor.putString("user_phone", user.getPhone());
        editor.putString("user_role", user.getRole());
        // apply updates memory at once and writes to disk in the background, so a getUser call
        // right after this already sees the new values.
        editor.apply();
    }

    /**
     * Never returns null. With nothing saved, it returns a model built from four nulls, so callers
     * must check getId().
     */
    public LineManModel getUser() {
        String id = sharedPreferences.getString("user_id", null);
        String name = sharedPreferences.getString("user_name", null);
        String phone = sharedPreferences.getString("user_phone", null);
        String role = sharedPreferences.getString("user_role", null);
        return new LineManModel(id, name, phone, role);
    }

    // Method to update user info
    public void updateUser(LineManModel updatedUser) {
        if (updatedUser.getId() != null) {
            editor.putString("user_id", updatedUser.getId());
        }
        if (updatedUser.getName() != null) {
            editor.putString("user_name", updatedUser.getName());
        }
        if (updatedUser.getPhone() != null) {
            editor.putString("user_phone", updatedUser.getPhone());
        }
        if (updatedUser.getRole() != null) {
            editor.putString("user_role", updatedUser.getRole());
        }
        editor.apply();
    }

}
