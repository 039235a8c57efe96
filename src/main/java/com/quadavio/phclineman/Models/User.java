/*
 * Holds one customer, set once by the constructor with seven Strings in the order id, recharge_id,
 * user_id, username, name, address, phone.
 */
package com.quadavio.phclineman.Models;

/**
 * One customer from the user list. AddTicketActivity fills the ticket form from it once its
 * recharge id is picked.
 */
public class User {
    private String id;
    private String recharge_id;
    private String user_id;
    private String username;
    private String name;
    private String address;
    private String phone;

    /**
     * recharge_id and user_id are both ids and both Strings, so swapping them in a call still
     * compiles; keep the order of this parameter list.
     */
    public User(String id, String recharge_id, String user_id, String username, String name, String address, String phone) {
        this.id = id;
        this.recharge_id = recharge_id;
        this.user_id = user_id;
        this.username = username;
        this.name = name;
        this.address = address;
        this.phone = phone;
    }

    public String getRecharge_id() {
        return recharge_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public String getPhone() {
        return phone;
    }
}
