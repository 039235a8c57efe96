/*
 * Holds the signed-in line man's four values, set once by the constructor in the order id, name,
 * phone, role and then only read back.
 */
package com.quadavio.phclineman.Models;

/**
 * The logged-in line man as SharedPreferencesHelper stores him. role "super" may raise a closed
 * ticket's check count.
 */
public class LineManModel {
    private String id;
    private String name;
    private String phone;
    private String role;

    public LineManModel(String id, String name, String phone, String role) {
        this.id = id;
        this.name = name;
        this.phone = phone;
        this.role = role;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getRole() {
        return role;
    }
}
