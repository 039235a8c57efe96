/*
 * Holds one ticket. The constructor copies nineteen Strings into fields, and the getters hand them
 * back unchanged with no parsing, so dates, status, priority and counts stay text. Any conversion
 * is left to the caller.
 */
package com.quadavio.phclineman.Models;

/**
 * One support ticket as the ticket list sends it. Every field is kept as the String given; the
 * dates use the pattern "dd-MM-yyyy hh:mm a".
 */
public class TicketModel {
    private String id;
    private String problem;
    private String assign;
    private String location;
    private String createdAt;
    private String status;
    private String endTime;
    private String recharge_id;
    private String user_id;
    private String name;
    private String phone;
    private String priority;
    private String create_by;
    private String check_time;
    private String remark;
    /**
     * Kept as text, so a caller that compares or raises it must parse it first.
     */
    private String check_count;
    private String creator;
    private String closed_by;
    private String closed_at;

    /**
     * All 19 parameters are Strings, in the order the ticket fragments pass them.
     */
    public TicketModel(String id, String problem, String assign, String location, String createdAt,
                       String status, String endTime, String recharge_id, String user_id, String name,
                       String phone, String priority, String create_by, String check_time, String remark,
                       String check_count, String creator, String closed_by, String closed_at) {
        // Arguments are stored as given, nulls included. All nineteen are Strings, so swapping two
        // of them in a call still compiles and goes unnoticed; keep every call in the order of
        // this parameter list.
        this.id = id;
        this.problem = problem;
        this.assign = assign;
        this.location = location;
        this.createdAt = createdAt;
        this.status = status;
        this.endTime = endTime;
        this.recharge_id = recharge_id;
        this.user_id = user_id;
        this.name = name;
        this.phone = phone;
        this.priority = priority;
        this.create_by = create_by;
        this.check_time = check_time;
        this.remark = remark;
        this.check_count = check_count;
        this.creator = creator;
        this.closed_by = closed_by;
        this.closed_at = closed_at;
    }

    /**
     * Each getter returns the stored reference, so a null passed to the constructor comes back as
     * null.
     */
    public String getId() {
        return id;
    }

    public String getProblem() {
        return problem;
    }

    public String getAssign() {
        return assign;
    }

    public String getLocation() {
        return location;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getStatus() {
        return status;
    }

    public String getEndTime() {
        return endTime;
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

    public String getPhone() {
        return phone;
    }

    public String getPriority() {
        return priority;
    }

    public String getCreate_by() {
        return create_by;
    }

    public String getCheck_time() {
        return check_time;
    }

    public String getRemark() {
        return remark;
    }

    public String getCheck_count() {
        return check_count;
    }

    public String getClosed_by() {
        return closed_by;
    }

    public String getClosed_at() {
        return closed_at;
    }
}
